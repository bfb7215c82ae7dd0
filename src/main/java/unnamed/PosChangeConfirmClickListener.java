package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityFloatingBallPosChangeConfirm;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Buttons of the "keep the new floating button position?" dialog. Both store the "don't show
 * next time" switch (checked means no more confirmations) and close the screen; Yes keeps the
 * position the button was dragged to (CHANGE_BUTTON_POS), No moves it back (RETURN_BUTTON_POS).
 */
public final class PosChangeConfirmClickListener implements CancelListener2 {
    public final ActivityFloatingBallPosChangeConfirm activity;
    public final MySwitchButton checkbox;

    public PosChangeConfirmClickListener(ActivityFloatingBallPosChangeConfirm activity, MySwitchButton checkbox) {
        this.activity = activity;
        this.checkbox = checkbox;
    }

    /** Yes: the new position stays. */
    public void onConfirm() {
        finish("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_POS");
    }

    /** No: the button goes back to where it was. */
    public void onCancel() {
        finish("com.obvania.buttonmaster.free.FloatingBallBuilder.action.RETURN_BUTTON_POS");
    }

    private void finish(String action) {
        AppSettingsHub.getSettingsFor(OverlaySettings.settingsHub, 0, 3).prefs
                .putBoolean("UpdatePositionConfirmDlg", !checkbox.isChecked());
        Intent intent = new Intent(action);
        intent.putExtra("fromFbButtonId", activity.buttonId);
        BroadcastQueue.from(AppHelper.appContext).send(intent);
        activity.finish();
    }
}
