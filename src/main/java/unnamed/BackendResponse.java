package unnamed;

import java.net.URL;

/**
 * The log backend's answer: the HTTP status, the redirect address for 301, 302 and 307, and how
 * long to wait before the next upload, in milliseconds.
 */
public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
