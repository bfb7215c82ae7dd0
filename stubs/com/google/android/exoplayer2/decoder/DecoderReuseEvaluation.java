// Stand-in for ExoPlayer 2 (not served here): whether a decoder could be reused.
package com.google.android.exoplayer2.decoder;

public class DecoderReuseEvaluation {
    public final int result;

    public DecoderReuseEvaluation(int result) {
        this.result = result;
    }
}
