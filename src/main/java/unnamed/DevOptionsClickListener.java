/*
 * Both handlers run saveChoice first and finish last. The opt-out is therefore stored, and the
 * helper closed, even when the developer settings screen cannot be opened.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * The buttons of the developer options warning. Both keep "don't show again" when it is checked;
 * confirming then opens the developer options, and the helper closes either way.
 */
public final class DevOptionsClickListener {
    public final ActivityPerformActionHelper helper;
    public final MySwitchButton checkbox;
    public final AlertDialogBuilder dialog;

    public DevOptionsClickListener(ActivityPerformActionHelper helper, MySwitchButton checkbox, AlertDialogBuilder dialog) {
        this.helper = helper;
        this.checkbox = checkbox;
        this.dialog = dialog;
    }

    /**
     * Only a checked box writes the flag. An unchecked one leaves the stored value untouched
     * rather than setting it back to true.
     */
    private void saveChoice() {
        if (checkbox.isChecked()) {
            SettingsProvider.getInstance().store.putBoolean("DevOptionsGuideEnabled", false);
        }
    }

    public void onConfirm() {
        saveChoice();
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            // NEW_TASK starts the settings screen in its own task, which matters because the
            // helper finishes right after.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            helper.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This runs when the system has no developer settings screen to start. A short toast
            // then reports the function as unsupported.
            AppHelper.showShortToast(helper, helper.getString(StringResourceIds.lec_msg_not_support_function));
        }
        helper.finish();
    }

    public void onCancel() {
        saveChoice();
        helper.finish();
    }
}
