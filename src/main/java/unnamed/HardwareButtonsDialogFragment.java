/*
 * Shows a dialog of switches, one row per hardware key the device reports, each preset from the
 * lock-touch-screen preference store. onCreate inflates the layout, reveals only the rows whose
 * keys exist and keeps them in fields. saveKeySettings later reads the switches in those non-null
 * fields back into the same preference keys. In edit mode that save runs from onDestroy. onResume
 * enables or disables both buttons by the activity's background-restriction state.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public class HardwareButtonsDialogFragment extends AlertDialogBuilder implements View.OnClickListener {
    /**
     * Each key-group field stays null unless onCreate found that key on the device, and
     * saveKeySettings uses null to skip the key.
     */
    public View backKeyGroup;
    public View cameraKeyGroup;
    /**
     * Taken from the "editMode" argument and false when there are no arguments; it picks the
     * button labels and decides whether onDestroy saves.
     */
    public boolean editMode;
    public View homeKeyGroup;
    public View recentAppsKeyGroup;
    /**
     * Root of the inflated layout, also given to the dialog as its custom view; all key rows are
     * looked up inside it.
     */
    public View dialogView;
    public View volumeKeyGroup;

    @Override
    public final void onClick(View paramView)
    {
        MySwitchButton localMySwitchButton;
        // Clicks arrive for the whole row, so the switch is found inside it and flipped; a row
        // with no checkbox view is ignored.
        if ((localMySwitchButton = (MySwitchButton)paramView.findViewById(ViewIds.checkbox)) == null) {
            return;
        }
        localMySwitchButton.toggle();
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        BaseBundle localArguments = getArguments();
        if (localArguments != null) {
            this.editMode = localArguments.getBoolean("editMode", false);
        }
        // Inflated with no parent because the view goes into the dialog rather than into a
        // container.
        this.dialogView = getActivity().getLayoutInflater().inflate(LayoutRes.dialog_main_lock_hardware_buttons_settings, null);
        setTitleRes(Strings.lec_lock_hardware_button);
        this.customView = this.dialogView;
        // In edit mode the negative button reads close and saving is left to onDestroy; otherwise
        // it is a plain cancel, and the positive button carries the enable label with its own
        // HardwareButtonsClickHandler.
        if (this.editMode) {
            setNegativeButton(Strings.lec_nv_button_close, new HardwareButtonsClickHandler(this));
        } else {
            setNegativeButton(android.R.string.cancel, new HardwareButtonsClickHandler(this));
        }
        if (this.editMode) {
            setPositiveButton(-1, null, true);
        } else {
            setPositiveButton(Strings.lec_nv_button_enable, new HardwareButtonsClickHandler(this), true);
        }
        // Home, back and recent-apps rows need both a permanent menu key and the key itself;
        // volume and camera rows need only their own key, so a device without a permanent menu key
        // shows at most those two rows.
        boolean hasPermanentMenuKey = ViewConfiguration.get(AppHelper.appContext).hasPermanentMenuKey();
        if (hasPermanentMenuKey && (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)))
        {
            // 0 is View.VISIBLE, and the fragment is the row's click listener, so a tap anywhere
            // on the row toggles its switch; the switch starts from the stored "KeyAppHome" value,
            // false if never saved, the same key saveKeySettings writes.
            this.homeKeyGroup = dialogView.findViewById(ViewIds.home_key_group);
            this.homeKeyGroup.setVisibility(0);
            this.homeKeyGroup.setOnClickListener(this);
            ((TextView)this.homeKeyGroup.findViewById(ViewIds.text1)).setText(Strings.lec_home_screen);
            ((MySwitchButton)this.homeKeyGroup.findViewById(ViewIds.checkbox)).setChecked(FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("KeyAppHome", false));
        }
        if (hasPermanentMenuKey && (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)))
        {
            this.backKeyGroup = dialogView.findViewById(ViewIds.back_key_group);
            this.backKeyGroup.setVisibility(0);
            this.backKeyGroup.setOnClickListener(this);
            ((TextView)this.backKeyGroup.findViewById(ViewIds.text1)).setText(Strings.lec_key_back);
            ((MySwitchButton)this.backKeyGroup.findViewById(ViewIds.checkbox)).setChecked(FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("KeyBack", false));
        }
        if (hasPermanentMenuKey && (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_APP_SWITCH)))
        {
            this.recentAppsKeyGroup = dialogView.findViewById(ViewIds.recent_apps_key_group);
            this.recentAppsKeyGroup.setVisibility(0);
            this.recentAppsKeyGroup.setOnClickListener(this);
            ((TextView)this.recentAppsKeyGroup.findViewById(ViewIds.text1)).setText(Strings.lec_key_recent_apps);
            ((MySwitchButton)this.recentAppsKeyGroup.findViewById(ViewIds.checkbox)).setChecked(FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("KeyAppSwitch", false));
        }
        // Either volume key is enough, and both share the single "KeyVolumeKey" preference.
        if ((KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_VOLUME_UP)) || (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_VOLUME_DOWN)))
        {
            this.volumeKeyGroup = dialogView.findViewById(ViewIds.volume_key_group);
            this.volumeKeyGroup.setVisibility(0);
            this.volumeKeyGroup.setOnClickListener(this);
            ((TextView)this.volumeKeyGroup.findViewById(ViewIds.text1)).setText(Strings.volume_key);
            ((MySwitchButton)this.volumeKeyGroup.findViewById(ViewIds.checkbox)).setChecked(FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("KeyVolumeKey", false));
        }
        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_CAMERA))
        {
            this.cameraKeyGroup = dialogView.findViewById(ViewIds.camera_key_group);
            this.cameraKeyGroup.setVisibility(0);
            this.cameraKeyGroup.setOnClickListener(this);
            ((TextView)this.cameraKeyGroup.findViewById(ViewIds.text1)).setText(Strings.camera_key);
            ((MySwitchButton)this.cameraKeyGroup.findViewById(ViewIds.checkbox)).setChecked(FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("KeyCamera", false));
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Saving on destroy happens only in edit mode; otherwise nothing is written here.
        if (this.editMode) {
            saveKeySettings();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Checked on every resume, so a restriction change made while the dialog was in the
        // background is reflected on both buttons when it returns.
        if (WindowUtils.isBackgroundRestricted(getActivity())) {
            setButtonEnabled(false);
        } else {
            setButtonEnabled(true);
        }
    }

    /** Enables or disables both dialog buttons (called from onResume, once the dialog is shown). */
    public final void setButtonEnabled(boolean enabled)
    {
        // getDialog() can be null before the dialog exists, which fails instanceof, so the method
        // then does nothing.
        if (getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Writes each shown row's switch state to its preference key and skips rows whose field is
     * null. It then always sets "LockHardwareButtons" to true and rebinds the host's
     * "BK_HARDWARE_BUTTONS" row.
     */
    public final void saveKeySettings()
    {
        boolean bool;
        if (this.homeKeyGroup != null)
        {
            bool = ((MySwitchButton)this.homeKeyGroup.findViewById(ViewIds.checkbox)).isChecked();
            FeatureSettings.getLockTouchScreenInstance().store.putBoolean("KeyAppHome", bool);
        }
        if (this.backKeyGroup != null)
        {
            bool = ((MySwitchButton)this.backKeyGroup.findViewById(ViewIds.checkbox)).isChecked();
            FeatureSettings.getLockTouchScreenInstance().store.putBoolean("KeyBack", bool);
        }
        if (this.recentAppsKeyGroup != null)
        {
            bool = ((MySwitchButton)this.recentAppsKeyGroup.findViewById(ViewIds.checkbox)).isChecked();
            FeatureSettings.getLockTouchScreenInstance().store.putBoolean("KeyAppSwitch", bool);
        }
        if (this.volumeKeyGroup != null)
        {
            bool = ((MySwitchButton)this.volumeKeyGroup.findViewById(ViewIds.checkbox)).isChecked();
            FeatureSettings.getLockTouchScreenInstance().store.putBoolean("KeyVolumeKey", bool);
        }
        if (this.cameraKeyGroup != null)
        {
            bool = ((MySwitchButton)this.cameraKeyGroup.findViewById(ViewIds.checkbox)).isChecked();
            FeatureSettings.getLockTouchScreenInstance().store.putBoolean("KeyCamera", bool);
        }
        FeatureSettings.getLockTouchScreenInstance().store.putBoolean("LockHardwareButtons", true);
        // Requires the host activity to be ActivityLockTouchScreenSettings, otherwise the cast
        // throws ClassCastException.
        ActivityLockTouchScreenSettings localActivityLockTouchScreenSettings = (ActivityLockTouchScreenSettings)getActivity();
        // The row is rebound only when the list view currently holds a view with that tag.
        if (localActivityLockTouchScreenSettings.listView.findViewWithTag("BK_HARDWARE_BUTTONS") != null)
        {
            View localView = localActivityLockTouchScreenSettings.listView.findViewWithTag("BK_HARDWARE_BUTTONS");
            if (localView != null) {
                localActivityLockTouchScreenSettings.bindHardwareButtonsRow(localView);
            }
        }
    }

    public static final int NO_ACTION = 0;
}
