/*
 * Callback bound to an ActivityQuickSettings: run opens quick settings through the accessibility
 * service when that service reports it is running, and onActivityResult applies an edited
 * ButtonItem returned by another activity. A successful result must carry both a buttonItem
 * parcelable and a launchFromType extra before the item is passed to the activity's item manager
 * and the switch states are refreshed.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;

public final class QuickSettingsCallback implements ActivityResultCallback, CancelListener2
{
    public final int id;
    public final ActivityQuickSettings activity;

    public QuickSettingsCallback(ActivityQuickSettings mActivity, int id)
    {
        this.id = id;
        this.activity = mActivity;
    }

    public void run()
    {
        // id is stored, but every value takes the default branch.
        switch (id)
        {
            default -> {
                int saveCase = ActivityQuickSettings.SAVE_CASE;
                // When the service is not running, run does nothing.
                if (ServiceAppAccessibility.running)
                    ServiceAppAccessibility.openQuickSettings(activity);
            }
        }
    }

    @Override
    public void onActivityResult(Object result)
    {
        result = (ActivityResult) result;

        int saveCase = ActivityQuickSettings.SAVE_CASE;
        Intent data = ((ActivityResult) result).getData();

        // Any result code other than RESULT_OK, or a result without an Intent, leaves the activity
        // unchanged.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && data != null)
        {
            ButtonItem buttonItem = (ButtonItem) data.getParcelableExtra("buttonItem");
            // -1 is the fallback when the extra is absent, and it is also the value rejected just
            // below.
            int launchFromType = data.getIntExtra("launchFromType", -1);

            if (buttonItem == null || launchFromType == -1)
                return;

            activity.itemManager.updateItem(buttonItem);

            // Refreshing after the update lets the switches show the changed item.
            activity.refreshSwitchStates();
        }
    }
}
