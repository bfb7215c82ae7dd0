/*
 * Handles a click on a button-settings row. Depending on kind, it either launches the action
 * picker through the activity's colorPickerLauncher or, outside custom mode, opens PremiumActivity
 * with a source name derived from the row position. Each listener holds the activity, row position
 * and item it was built for.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

public final class ButtonActionClickListener implements View.OnClickListener {
    /**
     * Kind 0 puts the picker behind custom mode. Any other value always opens the picker directly.
     */
    public final int kind;
    public final ButtonItem item;
    public final int position;
    public final ActivityButtonSettings activity;

    public ButtonActionClickListener(ActivityButtonSettings activityButtonSettings, int i, ButtonItem buttonItem, int i2) {
        this.kind = i2;
        this.activity = activityButtonSettings;
        this.position = i;
        this.item = buttonItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                ActivityButtonSettings activityButtonSettings2 = this.activity;
                if (activityButtonSettings2.isCustomMode()) {
                    androidx.activity.result.ActivityResultLauncher activityLauncher2 = activityButtonSettings2.colorPickerLauncher;
                    String str2 = ActivityPickerAction.TAG;
                    activityLauncher2.launch(ActionFactory.create(activityButtonSettings2, activityButtonSettings2.buttonType, this.position, 4000, this.item, -1L));
                    return;
                } else {
                    int i2 = this.position;
                    // Maps the position to the source name passed to PremiumActivity. The two
                    // group checks come first, so a position in either group gets that name even
                    // if it also equals a listed code. For example, 2031 outside both groups gives
                    // volume_up_long_press, and a position matching nothing gives unknown.
                    String str3 = ButtonActionStore.isSecondGroup(i2) ? "keycode_double_tap" : ButtonActionStore.isThirdGroup(i2) ? "keycode_double_long_press" : i2 == 2029 ? "volume_up_double_tap" : i2 == 2030 ? "volume_down_double_tap" : i2 == 2031 ? "volume_up_long_press" : i2 == 2032 ? "volume_down_long_press" : i2 == 2036 ? "swipe_up_left" : i2 == 2037 ? "swipe_up_right" : i2 == 2038 ? "swipe_down_left" : i2 == 2039 ? "swipe_down_right" : "unknown";
                    try {
                        Intent intent = new Intent(activityButtonSettings2, (Class<?>) PremiumActivity.class);
                        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing
                        // PremiumActivity instance is brought forward instead of a new one being
                        // stacked.
                        intent.setFlags(131072);
                        intent.putExtra("KEY_IS_COFFEE_MODE", false);
                        intent.putExtra("KEY_SOURCE_NAME", str3);
                        activityButtonSettings2.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        AppHelper.showLongToastNoCancel(activityButtonSettings2, activityButtonSettings2.getString(StringResourceIds.lec_msg_not_support_function));
                        return;
                    }
                }
            default:
                ActivityButtonSettings activityButtonSettings = this.activity;
                androidx.activity.result.ActivityResultLauncher activityLauncher = activityButtonSettings.colorPickerLauncher;
                String str = ActivityPickerAction.TAG;
                activityLauncher.launch(ActionFactory.create(activityButtonSettings, activityButtonSettings.buttonType, this.position, 4000, this.item, -1L));
                return;
        }
    }
}
