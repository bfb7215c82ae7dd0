// Stand-in for the zMaticoo ad SDK (not served here): the full-screen ad activity; a() tells whether its bottom inset handling is on.
package com.zmaticoo.sdk.flow.components;

import android.app.Activity;

public class AdActivity extends Activity {
    // Whether the ad content is kept above the navigation bar.
    protected boolean applyBottomInsets = true;

    public boolean a() {
        return applyBottomInsets;
    }
}
