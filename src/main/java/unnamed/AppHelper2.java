package unnamed;

import android.view.View;
import android.view.WindowManager;

/** Overlay windows: adding and removing a view without letting a refused window crash the caller. */
public final class AppHelper2 {
    private AppHelper2() {
    }

    /** False when the window manager refuses the view (no overlay permission, bad token). */
    public static boolean addViewToWindow(WindowManager windowManager, View view, WindowManager.LayoutParams params) {
        return ResultHelper.addView(windowManager, view, params);
    }

    /** Removes a view that is attached to a window; a null or detached view is ignored. */
    public static void removeViewFromWindow(WindowManager windowManager, View view) {
        if (windowManager == null || view == null || !view.isAttachedToWindow()) {
            return;
        }
        try {
            windowManager.removeViewImmediate(view);
        } catch (RuntimeException e) {
            Logger3.error("AppHelper2", "removeView failed: " + e.getMessage());
        }
    }
}
