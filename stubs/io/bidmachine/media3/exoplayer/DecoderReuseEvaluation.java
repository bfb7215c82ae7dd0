// Stand-in for BidMachine's media3 copy (not served here): whether a decoder could be reused.
package io.bidmachine.media3.exoplayer;

public class DecoderReuseEvaluation {
    public final int result;

    public DecoderReuseEvaluation(int result) {
        this.result = result;
    }
}
