// Stand-in for the Unity Ads SDK (not served here): the ad web view container; b() applies window insets to the ad view.
package com.unity3d.ads.adplayer;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    /** Passes the insets on unchanged: the ad view lays itself out inside the system bars. */
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
