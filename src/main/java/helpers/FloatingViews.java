package helpers;

import android.content.Context;

import unnamed.ContextRegistry;

/**
 * Hides the floating buttons while the screen is captured, and shows them again after.
 */
public final class FloatingViews {
    private FloatingViews() {
    }

    public static void setShown(Context context, boolean shown) {
        if (shown) {
            ContextRegistry.sendFinishScreenshot(context);
        } else {
            ContextRegistry.sendForceHideIcon(context);
        }
    }
}
