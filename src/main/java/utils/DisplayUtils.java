package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen measures for ad slots.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The screen size in pixels: the real size, with the system bars, when real is set, else the
     * size apps can use. swap puts the longer side in x; rotation (-1 for the current one) 1 or 3
     * means landscape for that.
     */
    public static Point getScreenSize(Context context, boolean real, boolean swap, int rotation) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (real) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        Point size = new Point(metrics.widthPixels, metrics.heightPixels);
        if (swap) {
            int r = rotation >= 0 ? rotation : windowManager.getDefaultDisplay().getRotation();
            boolean landscape = r == 1 || r == 3;
            int longSide = Math.max(size.x, size.y);
            int shortSide = Math.min(size.x, size.y);
            size.set(landscape ? longSide : shortSide, landscape ? shortSide : longSide);
        }
        return size;
    }

    /** Large and extra-large screens (600 dp and wider, as tablets). */
    public static boolean isLargeScreen(Context context) {
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
