package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * The two switch rows of the position settings dialog (mode 3): kind 0 whether a moved button asks
 * before its new position is kept (one setting for all buttons, "UpdatePositionConfirmDlg"), kind 1
 * whether the button vibrates when its position is updated ("VibratePositionUpdate", per button).
 * The switch and the stored value flip together.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final FloatingBallPositionDialog dialog;
    public final int kind;

    public ToggleClickListener(FloatingBallPositionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        BindingHolder row = (BindingHolder) (kind == 0 ? dialog.binding.listener : dialog.binding.pendingRestore);
        MySwitchButton switchButton = (MySwitchButton) row.switchButton;
        boolean enabled = !switchButton.isChecked();
        switchButton.setChecked(enabled);
        if (kind == 0) {
            AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.putBoolean("UpdatePositionConfirmDlg", enabled);
        } else {
            AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, dialog.buttonId, 2).prefs.putBoolean("VibratePositionUpdate", enabled);
        }
    }
}
