package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFlashLight;

/**
 * Clicks on the flashlight screen: kind 0 (the screen) switches the light, kind 1 (close)
 * finishes, kind 2 (the install group) opens the store page of the flashlight app.
 */
public final class FlashLightClickListener implements View.OnClickListener {
    public final ActivityFlashLight activity;
    public final int kind;

    public FlashLightClickListener(ActivityFlashLight activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (activity.torchOn) {
                    activity.turnOffTorch();
                } else {
                    activity.turnOnTorch();
                }
                return;
            case 1:
                activity.finish();
                return;
            default:
                AnalyticsUtil.logEvent("bm_click_btn_flashlight_install", null);
                Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.obvania.flashlight&referrer=utm_source%3DBM");
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                    // No store or browser on the device: nothing to open.
                }
        }
    }
}
