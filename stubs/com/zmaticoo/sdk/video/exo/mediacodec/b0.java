// Stand-in for the zMaticoo ad SDK (not served here): orders decoders by the score a0 gives them,
// the member unnamed/ComparatorAdapter (kind 13) calls.
package com.zmaticoo.sdk.video.exo.mediacodec;

public final class b0 {
    private b0() {
    }

    /** Higher score first. */
    public static int a(a0 scorer, Object lhs, Object rhs) {
        return Integer.compare(scorer.a(rhs), scorer.a(lhs));
    }
}
