// Stand-in for the Smaato ad SDK (not served here): fills macros into VAST URLs; a encodes the
// values it puts in.
package com.smaato.sdk.video.vast.tracking.macro;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MacroInjector {
    /** Encodes text for a URL query. */
    public static class Encoder {
        public String encodeQueryString(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public final Encoder a = new Encoder();
}
