/*
 * Click handler that closes a MenuPositioningActivity. Action 0 returns the frame centre and the
 * current screen orientation as a successful result, and any other action cancels. The activity
 * and the action code are fixed at construction, so each listener instance stands for one kind of
 * button.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;

import kotlin.Pair;

public final class ActivityActionListener implements View.OnClickListener {
    public final int action;
    public final MenuPositioningActivity activity;

    public ActivityActionListener(MenuPositioningActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MenuPositioningActivity activity = this.activity;

        switch (action) {
            case 0:
                int i = MenuPositioningActivity.DEFAULT_MODE;
                Intent intent = new Intent();
                Pair pair = activity.getFrameCenter();
                float floatValue = ((Number) pair.getFirst()).floatValue();
                float floatValue2 = ((Number) pair.getSecond()).floatValue();
                // The float centre is truncated toward zero into whole pixels, so (120.7, 45.2)
                // becomes Point(120, 45).
                Point point = new Point((int) floatValue, (int) floatValue2);
                activity.validateFromType();
                intent.putExtra("extra_position", point);
                intent.putExtra("extra_orientation", activity.getResources().getConfiguration().orientation);
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED, so the position and
                // orientation extras are sent only on this path. The result has to be set before
                // finish() for the caller to receive it.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            default:
                int i2 = MenuPositioningActivity.DEFAULT_MODE;
                activity.setResult(0);
                activity.finish();
                return;
        }
    }
}
