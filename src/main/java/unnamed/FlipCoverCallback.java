/*
 * Settings-screen callbacks for the flip-cover feature, each bound to an
 * ActivityFlipCoverSettings. A countdown change stores a delay in milliseconds and updates its
 * label. Confirming the turn-on dialog clears the air-gesture screen preferences, marks the chosen
 * cover action enabled and starts the proximity service when the feature is active. An activity
 * result either saves the apps in which to stop or toggles one cover action.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One callback object serves several handlers, and `mode` picks the branch in each method. In
 * onCountdownChanged, 0 means the wake-up delay and anything else the lock delay. In
 * onConfirm, 4 means close-cover and anything else open-cover. In onActivityResult, 2
 * means the app list and anything else the function toggle.
 */
public final class FlipCoverCallback implements CountdownListener, ActivityResultCallback, CancelListener2 {

    /**
     * mode is set once in the constructor, so every call on one instance takes the same branch;
     * the class comment lists what each value selects.
     */
    public final int mode;
    /**
     * Every branch uses this activity's bindings, strings and enable and disable methods.
     */
    public final ActivityFlipCoverSettings settings;


    public FlipCoverCallback(ActivityFlipCoverSettings activityFlipCoverSettings, int i) {
        this.mode = i;
        this.settings = activityFlipCoverSettings;
    }

    @Override
    public void onCountdownChanged(float f) {
        int i = this.mode;
        ActivityFlipCoverSettings activityFlipCoverSettings = this.settings;
        switch (i) {
            case 0:
                int i2 = ActivityFlipCoverSettings.NONE;
                // f is in seconds and is stored as milliseconds. The float-to-int cast truncates,
                // so 2.5 stores 2500 and 0.0004 stores 0.
                SettingsProvider.getInstance().prefs.putInt((int) (1000.0f * f), "WakeUpDelay");
                ScreenBindings screenBindings = activityFlipCoverSettings.binding;
                // A positive delay is shown in the lec_second text with one decimal, e.g. 1.5
                // shows as 1.5; zero or a negative value shows the feature-off string instead.
                if (f > 0.0f) {
                    ((TextView) ((ItemViewBinding) screenBindings.wakeUpDelayItem).bufferInfo).setText(activityFlipCoverSettings.getString(StringResourceIds.lec_second, AppHelper.formatLocalized(activityFlipCoverSettings, "%.1f", Float.valueOf(f))));
                    return;
                } else {
                    ((TextView) ((ItemViewBinding) screenBindings.wakeUpDelayItem).bufferInfo).setText(StringResourceIds.lec_feature_off);
                    return;
                }
            default:
                int i3 = ActivityFlipCoverSettings.NONE;
                // Same conversion as the wake-up branch, stored under LockDelay instead.
                SettingsProvider.getInstance().prefs.putInt((int) (1000.0f * f), "LockDelay");
                ScreenBindings screenBindings2 = activityFlipCoverSettings.binding;
                if (f > 0.0f) {
                    ((TextView) ((ItemViewBinding) screenBindings2.lockDelayItem).bufferInfo).setText(activityFlipCoverSettings.getString(StringResourceIds.lec_second, AppHelper.formatLocalized(activityFlipCoverSettings, "%.1f", Float.valueOf(f))));
                } else {
                    ((TextView) ((ItemViewBinding) screenBindings2.lockDelayItem).bufferInfo).setText(StringResourceIds.lec_feature_off);
                }
                // View visibility 0 is VISIBLE and 8 is GONE, so a 1.5 second delay shows the hint
                // and a 2.0 second delay hides it.
                ScreenBindings screenBindings3 = activityFlipCoverSettings.binding;
                // Delays shorter than two seconds show an extra hint
                if (f < 2.0f) {
                    ((TextView) ((ItemViewBinding) screenBindings3.lockDelayItem).muxerHolder).setVisibility(0);
                    return;
                } else {
                    ((TextView) ((ItemViewBinding) screenBindings3.lockDelayItem).muxerHolder).setVisibility(8);
                    return;
                }
        }
    }

    /** The positive button of the turn-on dialog (AlertDialogBuilder calls onConfirm). */
    public void onConfirm() {
        int i = this.mode;
        ActivityFlipCoverSettings activityFlipCoverSettings = this.settings;
        switch (i) {
            case 4:
                int i2 = ActivityFlipCoverSettings.NONE;
                FeatureSettings2 featureSettings2 = AppPreferences2.settings;
                PrefsStore prefsStore = featureSettings2.prefs;
                // Turning on a cover action here always clears both air-gesture screen preferences
                // first, whatever they held.
                prefsStore.putBoolean("AirGestureScreenOnEnabled", false);
                prefsStore.putBoolean("AirGestureScreenOffEnabled", false);
                // The toast and possible interstitial appear only while the switch is still off,
                // so an already-on action shows neither. The switch is set only after this test;
                // setting it first would make the test always see it on and skip the toast.
                if (!((MySwitchButton) ((ItemViewBinding) activityFlipCoverSettings.binding.flipCloseCoverItem).codec).isChecked()) {
                    AppHelper.showLongToast(activityFlipCoverSettings, activityFlipCoverSettings.getString(StringResourceIds.lec_function_turn_on, activityFlipCoverSettings.getString(StringResourceIds.lec_title_flip_close_cover)));
                    ActivityMainPage.maybeShowInterstitial(activityFlipCoverSettings, true);
                }
                ((MySwitchButton) ((ItemViewBinding) activityFlipCoverSettings.binding.flipCloseCoverItem).codec).setChecked(true);
                prefsStore.putBoolean("FlipCoverCloseEnabled", true);
                // The proximity service starts only when the feature as a whole is enabled.
                // Window-state tracking through accessibility starts only when the settings ask
                // for that service.
                if (ServiceProximitySensor.isFeatureEnabled()) {
                    ServiceProximitySensor.startFeature(activityFlipCoverSettings);
                    if (SettingsProvider.getInstance().needsAccessibilityService()) {
                        boolean z = ServiceAppAccessibility.running;
                        AccessibilityHelper.startWindowStateChange();
                    }
                }
                // This runs last so group visibility is worked out from the switch and preferences
                // just updated.
                activityFlipCoverSettings.refreshGroupVisibility();
                return;
            default:
                int i3 = ActivityFlipCoverSettings.NONE;
                FeatureSettings2 featureSettings22 = AppPreferences2.settings;
                featureSettings22.prefs.putBoolean("AirGestureScreenOnEnabled", false);
                featureSettings22.prefs.putBoolean("AirGestureScreenOffEnabled", false);
                // Open-cover mirrors the close-cover branch, using its own switch and title
                // string.
                if (!((MySwitchButton) ((ItemViewBinding) activityFlipCoverSettings.binding.flipOpenCoverItem).codec).isChecked()) {
                    AppHelper.showLongToast(activityFlipCoverSettings, activityFlipCoverSettings.getString(StringResourceIds.lec_function_turn_on, activityFlipCoverSettings.getString(StringResourceIds.lec_title_flip_open_cover)));
                    ActivityMainPage.maybeShowInterstitial(activityFlipCoverSettings, true);
                }
                ((MySwitchButton) ((ItemViewBinding) activityFlipCoverSettings.binding.flipOpenCoverItem).codec).setChecked(true);
                // Unlike close-cover, which writes its key directly, open-cover goes through
                // setFlipOpenEnabled.
                featureSettings22.setFlipOpenEnabled(true);
                if (ServiceProximitySensor.isFeatureEnabled()) {
                    ServiceProximitySensor.startFeature(activityFlipCoverSettings);
                    if (SettingsProvider.getInstance().needsAccessibilityService()) {
                        boolean z2 = ServiceAppAccessibility.running;
                        AccessibilityHelper.startWindowStateChange();
                    }
                }
                activityFlipCoverSettings.refreshGroupVisibility();
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.mode;
        ActivityFlipCoverSettings activityFlipCoverSettings = this.settings;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 2:
                int i2 = ActivityFlipCoverSettings.NONE;
                Intent intent = activityResult.getData();
                // -1 is Activity.RESULT_OK. A cancelled result, or one without data, leaves the
                // stored list and the switches as they were.
                if (activityResult.getResultCode() == -1 && intent != null) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("selectedList");
                    // A missing selectedList extra stores an empty set, replacing any earlier list
                    // instead of keeping it.
                    if (stringArrayListExtra == null) {
                        SettingsProvider.getInstance().prefs.putStringSet("StopInAppsList", new HashSet());
                    } else {
                        SettingsProvider.getInstance().prefs.putStringSet("StopInAppsList", new HashSet(stringArrayListExtra));
                    }
                    // StopInApps is turned on for any returned list, even an empty one, and
                    // window-state tracking starts at once.
                    SettingsProvider.getInstance().prefs.putBoolean("StopInApps", true);
                    boolean z = ServiceAppAccessibility.running;
                    AccessibilityHelper.startWindowStateChange();
                    // The switch and its button change only when the switch is off; a row that is
                    // already on stays as it is.
                    if (!((MySwitchButton) ((FormComponents) activityFlipCoverSettings.binding.stopInAppsItem).toggle).isChecked()) {
                        ((MySwitchButton) ((FormComponents) activityFlipCoverSettings.binding.stopInAppsItem).toggle).setChecked(true);
                        ((MaterialButton) ((FormComponents) activityFlipCoverSettings.binding.stopInAppsItem).button).setVisibility(0);
                    }
                    if (ServiceProximitySensor.isFeatureEnabled()) {
                        ServiceProximitySensor.startFeature(activityFlipCoverSettings);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = ActivityFlipCoverSettings.NONE;
                Intent intent2 = activityResult.getData();
                if (activityResult.getResultCode() == -1 && intent2 != null) {
                    // The function extra names the cover action: 10 is close-cover and 11 is
                    // open-cover. The -1 default or any other code does nothing.
                    int intExtra = intent2.getIntExtra("function", -1);
                    if (intExtra == 10) {
                        // The result toggles the action by its switch state: a switch that is on
                        // gets disabled, and one that is off gets enabled.
                        if (((MySwitchButton) ((ItemViewBinding) activityFlipCoverSettings.binding.flipCloseCoverItem).codec).isChecked()) {
                            activityFlipCoverSettings.disableFlipCloseCover();
                            return;
                        } else {
                            activityFlipCoverSettings.enableFlipCloseCover();
                            return;
                        }
                    } else if (intExtra == 11) {
                        if (((MySwitchButton) ((ItemViewBinding) activityFlipCoverSettings.binding.flipOpenCoverItem).codec).isChecked()) {
                            activityFlipCoverSettings.disableFlipOpenCover();
                            return;
                        } else {
                            activityFlipCoverSettings.enableFlipOpenCover();
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
