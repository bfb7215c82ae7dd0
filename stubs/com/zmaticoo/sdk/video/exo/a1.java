// Stand-in for the zMaticoo ad SDK's player copy (not served here): restores playback parameters from a Bundle.
package com.zmaticoo.sdk.video.exo;

import android.os.Bundle;

import com.zmaticoo.sdk.video.exo.l;

public final class a1 {
    private a1() {
    }

    public static l a(Bundle bundle) {
        return new l(bundle);
    }
}
