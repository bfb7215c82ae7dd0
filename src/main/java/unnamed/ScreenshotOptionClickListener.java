package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Row clicks of the screenshot settings list. Kinds 2 (hide duration timer) and 3 (bypass system
 * warning) switch the same warning-bypass setting through the screen; kind 4 switches "fix
 * artifacts" and redraws the list.
 */
public final class ScreenshotOptionClickListener implements View.OnClickListener {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public ScreenshotOptionClickListener(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2:
            case 3:
                this.activity.onBypassWarningButtonClick();
                return;
            case 4: {
                FeatureSettings settings = FeatureSettings.getScreenshotInstance();
                settings.store.putBoolean("FixArtifacts", !settings.isFixArtifacts());
                if (this.activity.adapter != null) {
                    this.activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
        }
    }
}
