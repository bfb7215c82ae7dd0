package unnamed;

import android.app.Activity;
import android.view.View;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * The "pause in apps" switch of the air gesture (kind 1, screen-on gesture) and flip cover (kind 2)
 * settings. An on switch turns the pause off; an off switch needs the accessibility service (to see
 * the foreground app) and then opens the app picker, whose result turns the pause on.
 */
public final class ButtonClickAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ButtonClickAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MySwitchButton toggle = (MySwitchButton) view;
        if (toggle.isChecked()) {
            if (kind == 1) {
                GestureFeedbackView.getInstance().store.putBoolean("AirGestureScreenOnStopInAppsEnabled", false);
            } else {
                SettingsProvider.getInstance().prefs.putBoolean("StopInApps", false);
            }
            toggle.setChecked(false);
            return;
        }
        if (!AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
            int title = kind == 1 ? StringResourceIds.lec_title_air_gesture : StringResourceIds.lec_smart_flip_cover;
            AppHelper.promptEnableAccessibility(activity, false, activity.getString(title), null);
            return;
        }
        if (kind == 1) {
            ((ActivityAirGestureSettings) activity).openStopInAppsPicker(false);
        } else {
            ((ActivityFlipCoverSettings) activity).openAppPicker(false);
        }
    }
}
