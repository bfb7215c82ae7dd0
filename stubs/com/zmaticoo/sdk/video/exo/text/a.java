// Stand-in for the zMaticoo ad SDK's player copy (not served here): restores a text cue from a Bundle.
package com.zmaticoo.sdk.video.exo.text;

import android.os.Bundle;

import com.zmaticoo.sdk.video.exo.l;

public final class a {
    private a() {
    }

    public static l a(Bundle bundle) {
        return new l(bundle);
    }
}
