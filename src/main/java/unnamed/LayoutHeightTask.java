/*
 * Deferred action whose behaviour is chosen by kind, which the constructor sets. Kind 0 applies a
 * dp height to an AdSlotController that is still LOADING and then asks it to load; kind 1 removes
 * an id from a ButtonRegistry's pendingIds while holding the registry's lock. Both return Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutHeightTask implements Function0 {
    /**
     * 0 from the AdSlotController constructor, 1 from the ButtonRegistry one; invoke casts target
     * accordingly.
     */
    public final int kind;
    public final Object target;
    public final int size;

    public LayoutHeightTask(AdSlotController adSlotController, int i) {
        this.kind = 0;
        this.target = adSlotController;
        this.size = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdSlotController adSlotController = (AdSlotController) this.target;
                int i = this.size;
                Unit unit = Unit.INSTANCE;
                // Outside LOADING nothing changes; the state is only turned into a string.
                if (adSlotController.state != AdSlotState.LOADING) {
                    Objects.toString(adSlotController.state);
                } else {
                    // Resets the retry count and cancels the queued timeoutRunnable before
                    // resizing, so that timeout does not run after the size arrives.
                    adSlotController.retryCount = 0;
                    adSlotController.handler.removeCallbacks(adSlotController.timeoutRunnable);
                    // Density falls back to 1.0 when the activity is gone or lacks resources or
                    // metrics, so size is then used unchanged as pixels.
                    float f = 1.0f;
                    Activity activity = (Activity) adSlotController.activityRef.get();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null) {
                            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                            if (displayMetrics != null) {
                                f = displayMetrics.density;
                            }
                        }
                    }
                    // Convert the requested dp height to pixels.
                    int i2 = (int) (i * f);
                    // The cast truncates: size 50 at density 2.75 gives 137.5, stored as 137.
                    adSlotController.heightPx = i2;
                    View view = adSlotController.containerView;
                    if (view != null) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Layout params are reassigned only when the height differs, avoiding a
                        // needless setLayoutParams call.
                        if (layoutParams != null && layoutParams.height != i2) {
                            layoutParams.height = i2;
                            view.setLayoutParams(layoutParams);
                        }
                    }
                    adSlotController.requestLoad();
                }
                return unit;
            default:
                ButtonRegistry buttonRegistry = (ButtonRegistry) this.target;
                int i3 = this.size;
                // getClass() throws NullPointerException if the registry has no listener, before
                // the lock is taken.
                buttonRegistry.listener.getClass();
                synchronized (buttonRegistry) {
                    buttonRegistry.pendingIds.remove(i3);
                }
                return Unit.INSTANCE;
        }
    }

    public LayoutHeightTask(ButtonRegistry buttonRegistry, int i, ErrorCode errorCode) {
        this.kind = 1;
        this.target = buttonRegistry;
        this.size = i;
    }
}
