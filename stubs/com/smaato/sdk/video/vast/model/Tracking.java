// Stand-in for the Smaato ad SDK (not served here): a VAST tracking URL.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public final String url;

    public Tracking(String url) {
        this.url = url;
    }
}
