/*
 * A click listener that flips a MySwitchButton. Every actionId ends in toggle(); actionId only
 * chooses which screen class's static constant is read first.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityFloatingBallPosChangeConfirm;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class SwitchToggleListener implements View.OnClickListener {

    public final int actionId;
    public final MySwitchButton switchButton;

    public SwitchToggleListener(MySwitchButton switchButton, int actionId) {
        this.actionId = actionId;
        this.switchButton = switchButton;
    }

    @Override
    public void onClick(View v) {
        // Each branch reads its constant into a local, then toggles the same switch.
        switch (actionId) {
            case 0:
                int a = ActivityCustomDialog.NONE;
                switchButton.toggle();
                return;

            case 1:
                int b = ActivityFloatingBallPosChangeConfirm.DEFAULT_VALUE;
                switchButton.toggle();
                return;

            case 2:
            // actionId 2 and any unknown value share this branch.
            default:
                int c = ActivityPerformActionHelper.RESULT_REQUEST_CODE;
                switchButton.toggle();
        }
    }
}
