package unnamed;

/**
 * One upload to the log backend: where to send it, the API key if any, and the log batch.
 */
public final class BackendRequest {
    public final Object url;
    public final Object apiKey;
    public final Object body;

    public BackendRequest(Object url, Object body, Object apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }

    /** The same request sent to another address, as after a redirect. */
    public BackendRequest withUrl(Object newUrl) {
        return new BackendRequest(newUrl, body, apiKey);
    }
}
