package unnamed;

import android.view.View;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Row clicks of the screenshot settings screen, by kind: 0 and 6 the "result in notification" row
 * (0 is its locked state, where the screen shows the tip), 1 the countdown position, 5 the result
 * page row. The edge panel settings screen (ActivityEdgePanelSettings) passes itself with kinds
 * 0 to 4: 0 the swipe sensitivity tip, 1 the trigger colour row (colour picker, dialog id 100),
 * 2 and 3 the auto hide / auto show settings buttons (app pickers), 4 the separate position tip;
 * the tips as ActivityButtonSettings shows them.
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
        if (activity instanceof ActivityEdgePanelSettings) {
            onEdgePanelClick((ActivityEdgePanelSettings) activity);
            return;
        }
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

    private void onEdgePanelClick(ActivityEdgePanelSettings edge) {
        if (kind == 0) {
            AppHelper.showInfoDialog(edge, "swipe sensitivity tip dlg", edge.getString(StringResourceIds.lec_swipe_sensitivity),
                    edge.getString(StringResourceIds.lec_swipe_sensitivity_tip));
        } else if (kind == 1 && !edge.isPremium()) {
            DialogUtil.showPremiumDialog(edge, "edge_gesture_trigger_color", edge.getString(StringResourceIds.lec_trigger_color));
        } else if (kind == 1) {
            CoroutineLauncher.launch(LifecycleScopes.of(edge), null, null, new EdgePanelSettingsLambda(edge, null, 1), 3);
        } else if (kind == 2) {
            ActivityEdgePanelSettings.refreshSideState(edge);
        } else if (kind == 3) {
            ActivityEdgePanelSettings.refreshTriggerState(edge);
        } else if (kind == 4) {
            AppHelper.showInfoDialog(edge, edge.getString(StringResourceIds.lec_separate_pos_on_rotation),
                    edge.getString(StringResourceIds.lec_separate_pos_on_rotation), edge.getString(StringResourceIds.lec_separate_pos_on_rotation_desc));
        }
    }
}
