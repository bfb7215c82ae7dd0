package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * OK of the Advanced tab's "dynamic colour: restart the app" dialog (ClickDispatcher2 kind 13,
 * created with kind 6): flips the dynamic colour setting, shows it on the row's switch and starts
 * the app again from its launcher screen, so that the new colours apply everywhere.
 */
public final class RestartAppListener {
    public final int kind;
    public final FragmentAdvancedSettings fragment;
    public final View row;

    public RestartAppListener(int kind, FragmentAdvancedSettings fragment, View row) {
        this.kind = kind;
        this.fragment = fragment;
        this.row = row;
    }

    public void onConfirm() {
        boolean enabled = !AppPreferences2.features.isDynamicColor();
        AppPreferences2.features.putBoolean("DynamicColorEnabled", enabled);
        ((MySwitchButton) row.findViewById(ResourceIds.checkbox)).setChecked(enabled);
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            activity.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        }
        activity.finishAffinity();
    }
}
