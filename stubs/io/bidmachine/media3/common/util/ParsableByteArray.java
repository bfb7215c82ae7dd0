// Stand-in for BidMachine's media3 copy (not served here): bytes read in order.
package io.bidmachine.media3.common.util;

public class ParsableByteArray {
    public final byte[] data;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }
}
