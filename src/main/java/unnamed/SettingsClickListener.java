package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Row clicks of the screenshot settings screen, by kind: 0 and 6 the "result in notification" row
 * (0 is its locked state, where the screen shows the tip), 1 the countdown position, 5 the result
 * page row. The edge panel settings screen (ActivityEdgePanelSettings) passes itself with kinds
 * 0 to 4 for its tip and settings buttons; those rows do nothing yet (see C-notes).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public SettingsClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!(activity instanceof ActivityScreenshotSettings)) {
            return;
        }
        ActivityScreenshotSettings settings = (ActivityScreenshotSettings) activity;
        switch (kind) {
            case 0:
            case 6:
                settings.onResultNotifyButtonClick();
                break;
            case 1:
                settings.toggleCountdownInCenter();
                break;
            case 5:
                settings.onResultButtonClick();
                break;
            default:
                break;
        }
    }
}
