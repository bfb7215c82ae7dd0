// Stand-in for the Ogury ads SDK (not served here): its interstitial screen's window insets handler.
package com.ogury.ad.interstitial.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class InterstitialActivity {
    /** Passes the insets on unchanged: the ad view lays itself out inside the system bars. */
    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
