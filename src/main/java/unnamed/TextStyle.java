package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * The ad SDK's one-time start-up, called from the first screens (ActivityAppMainEntry,
 * ActivityAppIntro) right after they touch OverlayController.initialized, with a done and a
 * failure callback (both no-op suppliers there). The ad SDK (Appodeal) is not served: the first
 * call marks the SDK as initialized and reports done; later calls do nothing, as the SDK's own
 * initialize does once started.
 */
public final class TextStyle {
    private TextStyle() {
    }

    public static void apply(Activity activity, Function0 onInitialized, Function0 onFailed) {
        if (activity == null || !OverlayController.initialized.compareAndSet(false, true)) {
            return;
        }
        if (onInitialized != null) {
            onInitialized.invoke();
        }
    }
}
