// Stand-in for the zMaticoo ad SDK's player copy (not served here): a value restored from a Bundle.
package com.zmaticoo.sdk.video.exo;

import android.os.Bundle;

public class l {
    /** The bundle the value was restored from. */
    public final Bundle state;

    public l(Bundle state) {
        this.state = state;
    }
}
