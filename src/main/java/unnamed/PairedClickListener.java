package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Click on a settings row's help icon, paired with its title. Kind 6 is the fix-artifacts row of
 * the screenshot settings: a tip explains the option.
 */
public final class PairedClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityScreenshotSettings activity;
    public final String title;

    public PairedClickListener(int kind, ActivityScreenshotSettings activity, String title) {
        this.kind = kind;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        TipsClickListener.showTip(this.activity, this.title,
                this.activity.getString(StringResourceIds.lec_fix_screenshot_artifacts_explain));
    }
}
