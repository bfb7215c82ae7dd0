package unnamed;

import android.view.View;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;

/**
 * Delayed steps of two settings screens, by screen and kind:
 * - ActivityFunctionPermissionRequester 0: after scrolling to the first required row, the pulse
 *   highlight is switched off again (later rebinds do not pulse); 1: after the banner job ended,
 *   the root is laid out again.
 * - ActivityFlipCoverSettings 0: after the banner job ended, the root is laid out again; 1 and 2:
 *   back from the accessibility prompt, the flip-open (1) or flip-close (2) switch is tapped again
 *   once the service is on.
 */
public final class DelayedRunnable implements Runnable {
    public final Object activity;
    public final int kind;

    public DelayedRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity instanceof ActivityFunctionPermissionRequester) {
            ActivityFunctionPermissionRequester requester = (ActivityFunctionPermissionRequester) activity;
            if (kind == 0) {
                requester.highlightEnabled = false;
            } else if (requester.binding != null) {
                requester.binding.root.requestLayout();
            }
            return;
        }
        ActivityFlipCoverSettings settings = (ActivityFlipCoverSettings) activity;
        if (settings.isFinishing() || settings.binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                settings.binding.root.requestLayout();
                return;
            case 1:
            case 2: {
                if (!AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    return;
                }
                ItemViewBinding row = (ItemViewBinding) (kind == 1 ? settings.binding.flipOpenRow : settings.binding.flipCloseRow);
                new FlipCoverClickListener(settings, kind == 1 ? 6 : 8).onClick((View) row.codec);
                return;
            }
            default:
                return;
        }
    }
}
