package unnamed;

import android.content.Context;

/** Shows a floating button again after a screen that hid it closes. */
public final class FloatingButtonLauncher {
    private FloatingButtonLauncher() {
    }

    public static void show(int fbButtonId, boolean show, Context context) {
        if (context == null || fbButtonId <= 0) {
            return;
        }
        FloatingBallController.dispatchResult(fbButtonId, show, context);
    }
}
