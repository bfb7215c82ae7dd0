package unnamed;

import android.widget.RelativeLayout;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

/**
 * Delayed and dialog steps of the physical buttons screen, by kind: 0 after the banner job ended,
 * the root is laid out again; 1 the accessibility request was declined, so the settings launch
 * remembered for onResume is dropped.
 */
public final class DialogAction implements Runnable {
    public final ActivityPhysicalBtnSettings activity;
    public final int kind;

    public DialogAction(ActivityPhysicalBtnSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.pendingButtonLaunch = false;
            activity.pendingLaunchArgs = null;
            return;
        }
        if (activity.binding != null) {
            ((RelativeLayout) activity.binding.root).requestLayout();
        }
    }
}
