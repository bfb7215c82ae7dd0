// Stand-in for the zMaticoo ad SDK's player copy (not served here): restores ad playback state from a Bundle.
package com.zmaticoo.sdk.video.exo.source.ads;

import android.os.Bundle;

import com.zmaticoo.sdk.video.exo.l;

public final class a {
    private a() {
    }

    public static l a(Bundle bundle) {
        return new l(bundle);
    }
}
