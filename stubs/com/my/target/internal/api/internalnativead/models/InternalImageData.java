// Stand-in for the myTarget ad SDK (not served here): an image of a native ad.
package com.my.target.internal.api.internalnativead.models;

public class InternalImageData {
    public final String url;

    public InternalImageData(String url) {
        this.url = url;
    }
}
