// Stand-in for the AppLovin SDK (not served here): e() shows a loaded bitmap in an image view, as
// unnamed/DispatchRunnable2 (kind 4) calls it.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.l;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void e(l sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
