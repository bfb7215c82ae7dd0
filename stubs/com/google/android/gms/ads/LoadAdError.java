// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here).
// Called members only. No ad service is reached: every load reports "no fill" (code 3) on the
// main thread, so the app runs as it does when no ad is available.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The stand-in's answer to every load, delivered on the main thread. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> target) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> target.accept(error));
    }
}
