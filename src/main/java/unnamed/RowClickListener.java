package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/**
 * Clicks on the screen recorder settings rows: 0 stop when the screen turns off, 1 result page,
 * 2 the shake sensitivity button, 3 stop on shake, 4 countdown in the screen centre, 5 result in
 * the notification.
 */
public final class RowClickListener implements View.OnClickListener {
    public final ActivityScreenRecorderSettings activity;
    public final int kind;

    public RowClickListener(ActivityScreenRecorderSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.toggleScreenOffStop();
                return;
            case 1:
                activity.toggleResultPage();
                return;
            case 2:
                showSensitivityDialog();
                return;
            case 3: {
                ScreenSettings settings = ScreenSettings.getRecordScreenSettings();
                settings.store.putBoolean("ShakeStop", !settings.isShakeStop());
                activity.bindShakeStopItem(v);
                return;
            }
            case 4:
                activity.toggleCountdownInCenter();
                return;
            default:
                activity.toggleResultInNotify();
        }
    }

    /** A slider from 0 to 100; higher values stop the recording on lighter shakes. */
    private void showSensitivityDialog() {
        ScreenSettings settings = ScreenSettings.getRecordScreenSettings();
        SeekBar seekBar = new SeekBar(activity);
        seekBar.setMax(100);
        seekBar.setProgress(settings.getShakeStopSensitivityProgress());
        int padding = (int) (AppHelper.getDensity() * 24f);
        seekBar.setPadding(padding, padding, padding, padding);
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.lec_stop_recording_shake_phone)
                .setView(seekBar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.store.putInt(seekBar.getProgress(), "ShakeStopSensitivityProgress"))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
