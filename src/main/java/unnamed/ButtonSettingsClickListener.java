/*
 * Click handler for a button on the button-settings screen. A user who is not premium, by either
 * the activity's isPremium check or the premium flag passed in, is sent to PremiumActivity with
 * extras naming the feature and the source. Anyone else gets the action picker launched through
 * the activity's colorPickerLauncher, with a request code that is chosen from featureCode.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

public final class ButtonSettingsClickListener implements View.OnClickListener {

    public final ActivityButtonSettings activity;
    public final boolean premium;
    public final int featureCode;
    public final ActivityButtonSettings settings;


    public ButtonSettingsClickListener(ActivityButtonSettings activity, boolean premium, int featureCode, ActivityButtonSettings settings) {
        this.activity = activity;
        this.premium = premium;
        this.featureCode = featureCode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
        ActivityButtonSettings activity = this.activity;
        // Both must be false to block the feature, so premium set to true lets the picker open
        // even when the activity reports no premium status.
        if (!activity.isPremium() && !premium) {
            String featureName = activity.getString(StringResourceIds.lec_title_button_on_notification);
            try {
                Intent intent = new Intent(activity, PremiumActivity.class);
                intent.setFlags(131072);
                intent.putExtra("KEY_IS_COFFEE_MODE", false);
                // The feature name extra is only added when the string resource is not empty.
                if (featureName.length() != 0) {
                    intent.putExtra("KEY_FEATURE_NAME", featureName);
                }

                intent.putExtra("KEY_SOURCE_NAME", "notification_button");
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                AppHelper.showLongToastNoCancel(activity, activity.getString(StringResourceIds.lec_msg_not_support_function));
                return;
            }

        } else {
            // Map the feature code to the picker request code.
            int requestCode;
            // Codes 20 to 22 map to 2013 to 2015 and codes 29 to 32 map to 2022 to 2025, so 21
            // gives 2014 and 30 gives 2023. Every other code, such as 25, falls back to 2009.
            switch (featureCode) {
                case 20:
                    requestCode = 2013;
                    break;
                case 21:
                    requestCode = 2014;
                    break;
                case 22:
                    requestCode = 2015;
                    break;
                default:
                    switch (featureCode) {
                        case 29:
                            requestCode = 2022;
                            break;
                        case 30:
                            requestCode = 2023;
                            break;
                        case 31:
                            requestCode = 2024;
                            break;
                        case 32:
                            requestCode = 2025;
                            break;
                        default:
                            requestCode = 2009;
                            break;
                    }
            }

            ActivityResultLauncher launcher = activity.colorPickerLauncher;
            String tag = ActivityPickerAction.TAG;
            // The picker intent is built from settings, the activity's current buttonType and the
            // chosen request code, and then started through the launcher.
            launcher.launch(ActionFactory.create(settings, activity.buttonType, requestCode, 4000, null, -1L));
        }
    }
}
