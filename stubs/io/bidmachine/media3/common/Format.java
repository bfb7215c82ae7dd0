// Stand-in for BidMachine's media3 copy (not served here): a media format.
package io.bidmachine.media3.common;

public class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
