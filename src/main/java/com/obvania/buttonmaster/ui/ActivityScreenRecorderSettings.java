/*
 * Shows the screen recorder settings as a ListView of rows. Each row is identified by a string
 * key, such as "RESULT", stored in items in display order. A toggle method finds its row by tag,
 * flips the stored value in ScreenSettings, and calls the matching bind method, which reapplies
 * the switch state and the click listener. Two flows pause a toggle and retry it later. The
 * overlay permission flow uses overlayPermissionPending, which is checked in onResume. The runtime
 * permission flow uses permissionPending, which is checked in onRequestPermissionsResult.
 * onActivityResult stores a folder picked through the storage access framework and refreshes the
 * save-folder row.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;


import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;

import unnamed.PluralRes;
import unnamed.ResourceIds;
import unnamed.AppHelper;
import unnamed.AdController;
import unnamed.StringResourceIds;
import unnamed.SettingsItemClickListener;
import unnamed.BackupListener;
import unnamed.ResolutionOption;
import unnamed.ItemDelayedTask;
import unnamed.ContextUtils;
import unnamed.ScreenSettings;
import unnamed.SettingsListAdapter2;
import unnamed.BluetoothTypes;
import unnamed.ResultContract;
import unnamed.AdHelper;
import unnamed.Logger3;
import unnamed.ActionListener;
import unnamed.RowClickListener;
import unnamed.PermissionHelper;

public class ActivityScreenRecorderSettings extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public BackupListener binding;
    public SettingsListAdapter2 adapter;
    public ListView listView;

    // All item keys in display order; parallel lists for save-folder options
    public final ArrayList<String> items = new ArrayList<>();
    /**
     * Filled only when external storage is mounted, and then with a single DCIM entry paired with
     * the default folder path.
     */
    public final ArrayList<String> saveFolderTypes = new ArrayList<>();
    public final ArrayList<String> saveFolderPaths = new ArrayList<>();

    /**
     * In-memory copies of the "FolderType" and "CustomPath" preferences. They stay null when
     * storage is not mounted, since no SAVE_FOLDER row is added then.
     */
    public String folderType;
    public String customPath;
    /**
     * Set when toggleResultInNotify has to request permissions first; cleared by the single retry
     * in onRequestPermissionsResult.
     */
    public boolean permissionPending;
    /**
     * Set after the overlay permission screen is launched; onResume clears it and retries the
     * countdown toggle once.
     */
    public boolean overlayPermissionPending = false;
    /**
     * The same permission array that ActivityReleaseNote checks with isAnyMissing.
     */
    public final String[] permissions = BluetoothTypes.permissions;
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this, 3);
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ResultContract(2), new ActionListener(24)
    );

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen. FLAG_ACTIVITY_CLEAR_TOP
     * reuses an existing instance and finishes any activities above it.
     */
    public static void launch(Context context, boolean result) {
        Intent intent = new Intent(context, ActivityScreenRecorderSettings.class);
        intent.putExtra("listVisibility", result);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        // After the base class cancels its banner job, ItemDelayedTask code 0 is scheduled one
        // second later.
        postDelayed2(1000L, new ItemDelayedTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Defaults to true, so the "LIST" row is shown when there is no intent or no
        // "listVisibility" extra.
        boolean result = true;
        if(intent != null){
            result = intent.getBooleanExtra("listVisibility", result);
        }

        binding = BackupListener.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.root);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) binding.listView;

        ArrayList<String> items = this.items;
        if (result) {
            items.add("LIST");
        }

        // The SAVE_FOLDER row is added only while external storage is mounted. The folder type
        // defaults to "TYPE_DIRECTORY_DCIM" and the custom path to the default folder.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            folderType = ScreenSettings.getInstance().settings.prefs.getString("FolderType", "TYPE_DIRECTORY_DCIM");
            String val = ScreenRecorderConfig.defaultFolder;
            customPath = ScreenSettings.getInstance().settings.prefs.getString("CustomPath", val);
            ArrayList<String> folderTypes = this.saveFolderTypes;
            // Cleared before refilling, so each parallel list ends with exactly one entry.
            folderTypes.clear();
            ArrayList<String> folderPaths = this.saveFolderPaths;
            folderPaths.clear();
            folderTypes.add("TYPE_DIRECTORY_DCIM");
            folderPaths.add(val);
            items.add("SAVE_FOLDER");
        }

        // The order of adds is the display order. With "LIST" and "SAVE_FOLDER" present there are
        // 11 rows; with neither there are 9.
        java.util.Collections.addAll(items,
                "AUDIO_SOURCE",
                "RESOLUTION",
                "FLOATING_BALL",
                "COUNTDOWN"
        );
        java.util.Collections.addAll(items,
                "COUNTDOWN_IN_CENTER_SCREEN",
                "RESULT",
                "RESULT_IN_NOTIFY",
                "SCREEN_OFF_STOP"
        );

        // Shake-to-stop setting
        items.add("SHAKE_STOP");

        // The adapter gets this same items list, so its rows follow these keys.
        adapter = new SettingsListAdapter2(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new ActionListener(23));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before checking, so returning from the overlay screen retries at
        // most once. Nothing changes if the permission is still not granted.
        if(overlayPermissionPending){
            overlayPermissionPending = false;
            if(ContextUtils.canDrawOverlays(this)){
                toggleCountdownInCenter();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 1000 that carry data are handled; any other result is
        // ignored.
        if(requestCode == 1000
                && resultCode == Activity.RESULT_OK && data != null){
            Uri uri = data.getData();
            if(uri == null){
                return;
            }

            // Keeps only the read and write grant bits from the returned intent.
            int flags = data.getFlags() & (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );

            try {
                // Both grants are required. If only read is granted, for example, a warning is
                // logged and nothing is saved.
                if(flags != (
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )){
                    Logger3.warn("ActivityScreenRecorderSettings", "Folder picker did not grant read/write access");
                    return;
                }
                // Persisting the grant keeps the URI usable after the app restarts. A
                // SecurityException here means the grant cannot be persisted, and the folder is
                // not saved.
                getContentResolver().takePersistableUriPermission(uri, flags);
            } catch (SecurityException e) {
                Logger3.warn("ActivityScreenRecorderSettings", "takePersistableUriPermission fail " + e.getMessage());
                return;
            }

            String displayName = AppHelper.getUriDisplayName(this, uri);
            // Saves the type, the URI as a string and a display name, so updateSaveFolderText can
            // show the name without resolving the URI again.
            ScreenSettings.getInstance().settings.putString("FolderType", "TYPE_DIRECTORY_CUSTOM");
            ScreenSettings.getInstance().settings.putString("CustomPath", uri.toString());
            ScreenSettings.getInstance().settings.putString("record_screen_custom_folder_display_name", displayName);
            customPath = uri.toString();
            folderType = "TYPE_DIRECTORY_CUSTOM";
            View item;
            // The row is found only if it is currently on screen. If it is not, the adapter
            // refresh below redraws it when it is next bound.
            if (this.listView.findViewWithTag("SAVE_FOLDER") != null) {
                item = this.listView.findViewWithTag("SAVE_FOLDER");
                if (item != null) {
                    updateSaveFolderText(item);
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only when isAnyMissing now returns false. Clearing the flag first makes this a
        // one-shot retry.
        if(permissionPending && !PermissionHelper.isAnyMissing(this.permissions)){
            permissionPending = false;
            toggleResultInNotify();
        }
    }

    @Override
    public final String getScreenName() {
        return "ScreenRecordSettings";
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the adapter and drops the ListView reference when the activity is destroyed.
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout) binding.promoContainer;
    }

    /**
     * Turning the setting off always succeeds. Turning it on without overlay permission launches
     * the permission requester instead and returns early, leaving the preference off until
     * onResume retries. Otherwise it stores true and rebinds the row.
     */
    public final void toggleCountdownInCenter() {
        ListView lv = listView;
        View row = lv.findViewWithTag("COUNTDOWN_IN_CENTER_SCREEN");
        if (row == null) return;
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        if (sw == null) return;
        boolean value = ScreenSettings.getInstance().isCountdownInCenter();
        if(value){
            sw.setChecked(false);
            ScreenSettings.getInstance().settings.putBoolean("CountdownInCenter", false);
        }else{
            if(!ContextUtils.canDrawOverlays(this)){
                String text = getString(StringResourceIds.lec_nv_button_enable);
                Intent intent = ActivityFunctionPermissionRequester.buildRequestIntent(
                        17,
                        text,
                        2000,
                        this
                );
                activityLauncher.launch(intent);
                // Set after launching so that the onResume following the permission screen can
                // retry the toggle.
                overlayPermissionPending = true;
                return;
            }else{
                sw.setChecked(true);
                ScreenSettings.getInstance().settings.putBoolean("CountdownInCenter", true);
            }
        }
        bindCountdownInCenterItem(row);
    }

    public final void toggleScreenOffStop() {
        ListView lv = listView;
        View row = lv.findViewWithTag("SCREEN_OFF_STOP");
        if (row == null) return;
        // Reads the stored value and negates it. The switch is then updated by
        // bindScreenOffStopItem rather than set here.
        boolean value = !ScreenSettings.getInstance().settings.prefs.getBoolean("ScreenOffStop", false);
        ScreenSettings.getInstance().settings.putBoolean("ScreenOffStop", value);
        bindScreenOffStopItem(row);
    }

    public final void toggleResultInNotify() {
        ListView lv = listView;
        View row = lv.findViewWithTag("RESULT_IN_NOTIFY");
        if (row == null) return;
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        if (sw == null) return;
        boolean value = ScreenSettings.getInstance().isResultInNotify();
        String[] perm = permissions;
        // Enabling while isAnyMissing is true requests permissions and returns without changing
        // anything. onRequestPermissionsResult calls this again. Disabling never requests.
        if (!value && PermissionHelper.isAnyMissing(perm)) {
            permissionPending = true;
            requestAppPermissions(false, perm);
            return;
        }
        // From here on, value holds the new state, which is applied to both the switch and the
        // preference.
        value = !value;
        sw.setChecked(value);
        ScreenSettings.getInstance().settings.putBoolean("ResultInNotify", value);
        // When the setting is turned on while the result page is also on, ItemDelayedTask code 2
        // is posted to the row's queue. It runs after this toggle and the rebind below finish.
        if(value){
            if(ScreenSettings.getInstance().isResultPage()){
                row.post(new ItemDelayedTask(this, 2));
            }
        }
        bindResultInNotifyItem(row);
    }

    public final void toggleResultPage() {
        ListView lv = listView;
        View row = lv.findViewWithTag("RESULT");
        if (row == null) return;
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        if (sw == null) return;
        // Flips the stored value. toggleResultInNotify applies the same pattern, with task code 1
        // here instead of 2.
        boolean value = ScreenSettings.getInstance().isResultPage();value = !value;
        sw.setChecked(value);
        ScreenSettings.getInstance().settings.putBoolean("ResultPage", value);
        if(value){
            if(ScreenSettings.getInstance().isResultInNotify()){
                row.post(new ItemDelayedTask(this, 1));
            }
        }
        bindResultPageItem(row);
    }

    /** Updates the sub-text of the save-location item. */
    public final void updateSaveFolderText(View row) {
        if (row == null) return;
        String text = null;
        // The comparison ignores case. A custom folder shows its saved display name, or the
        // "choose custom location" text when that name is empty. Any other type shows the
        // recorder's output folder.
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(folderType)) {
            text = ScreenSettings.getInstance().settings.prefs.getString("record_screen_custom_folder_display_name", "");
            if (TextUtils.isEmpty(text)) {
                text = getString(StringResourceIds.lec_choose_custom_save_location);
            }
        }else{
            text = ScreenRecorderConfig.getOutputFolder();
        }
        // Assumes the row contains a text2 view.
        TextView tv = row.findViewById(ResourceIds.text2);
        tv.setText(text);
    }


    public final void updateResolutionText(View row) {
        // -1000 is the fallback when no resolution has been saved.
        int savedValue = ScreenSettings.getInstance().settings.prefs.getInt("Resolution", -1000);
        ArrayList<ResolutionOption> resolutions = ScreenRecorderConfig.getSupportedResolutions(getResources().getConfiguration().orientation);
        String text = null;
        // text takes each option's label in turn and stops at the first value equal to the saved
        // one. If nothing matches, the last option's label is shown. If the list is empty, text
        // stays null.
        for(int option = 0; option < resolutions.size(); ++option){
            ResolutionOption res = resolutions.get(option);
            int val = res.value;
            text = res.label;
            if(val == savedValue){
                break;
            }
        }
        TextView tv = row.findViewById(ResourceIds.text2);
        tv.setText(text);
    }

    public final void updateDurationText(View row) {
        TextView tv = row.findViewById(ResourceIds.text2);
        int saved = ScreenSettings.getInstance().getCountdownMillis();
        // Integer division truncates: 2500 ms shows 2 seconds, and anything under 1000 ms shows
        // "off".
        int seconds = saved / 1000;
        if(seconds <= 0){
            tv.setText(StringResourceIds.lec_feature_off);
        }else{
            Resources res = getResources();
            String text = res.getQuantityString(PluralRes.duration_seconds, seconds, seconds);
            tv.setText(text);
        }
    }

    /**
     * Static, so it resolves strings through AppHelper.appContext rather than this activity.
     * Values 0 to 3 map to their audio sources, 1 (microphone) is the default when unset, and any
     * other value shows "no sound".
     */
    public static void updateAudioSourceText(View row) {
        TextView tv = row.findViewById(ResourceIds.text2);
        int saved = ScreenSettings.getInstance().settings.prefs.getInt("AudioSource", 1);
        String text;
        switch (saved){
            case 0:
                text = AppHelper.appContext.getResources().getString(StringResourceIds.lec_audio_source_no_sound);
                break;
            case 1:
                text = AppHelper.appContext.getResources().getString(StringResourceIds.lec_audio_source_mic);break;
            case 2:
                text = AppHelper.appContext.getResources().getString(StringResourceIds.lec_internal_audio);
                break;
            case 3:
                text = AppHelper.appContext.getResources().getString(StringResourceIds.lec_internal_audio_mic);break;
            default:
                text = AppHelper.appContext.getResources().getString(StringResourceIds.lec_audio_source_no_sound);
                break;
        }
        tv.setText(text);
    }

    public static void updateRecordButtonText(View row) {
        TextView tv = row.findViewById(ResourceIds.text2);
        int saved = ScreenSettings.getInstance().getFloatingButtonType();
        // Types 1 to 4 each have their own label. Any other value, including 0, shows the
        // invisible-button text.
        if(saved == 1){
            tv.setText(StringResourceIds.lec_record_screen_button_visible);
        }else if(saved == 2){
            tv.setText(StringResourceIds.lec_record_screen_button_stop);
        }else if(saved == 3){
            tv.setText(StringResourceIds.lec_record_screen_button_pause_resume);
        }else if(saved == 4){
            tv.setText(StringResourceIds.lec_record_screen_button_duration);
        }else{
            tv.setText(StringResourceIds.lec_record_screen_button_invisible);
        }
    }

    public final void bindCountdownInCenterItem(View row) {
        if (row == null) return;
        boolean value = ScreenSettings.getInstance().isCountdownInCenter();
        // The switch shows on only when the preference is on and overlay permission is held.
        // Unlike bindResultInNotifyItem, the stored preference is left unchanged.
        value = value && ContextUtils.canDrawOverlays(this);
        View btnSettings = row.findViewById(ResourceIds.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }
        // Each bind method installs a RowClickListener with its own code. Rebinding replaces the
        // previous listener.
        row.setOnClickListener(new RowClickListener(this, 4));
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        sw.setChecked(value);
    }

    public final void bindShakeStopItem(View row) {
        if (row == null) return;
        boolean value = ScreenSettings.getInstance().isShakeStop();
        View btnSettings = row.findViewById(ResourceIds.settings_btn);
        if(btnSettings != null){
            // The settings button is shown and clickable only while shake-to-stop is on; its
            // listener is removed when it is off.
            if(value){
                btnSettings.setVisibility(View.VISIBLE);
                btnSettings.setOnClickListener(new RowClickListener(this, 2));
            }else{
                btnSettings.setVisibility(View.GONE);
                btnSettings.setOnClickListener(null);
            }
        }
        row.setOnClickListener(new RowClickListener(this, 3));
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        sw.setChecked(value);
        // Keeping the switch unfocusable stops it from taking focus inside the ListView row, where
        // a focusable child would block row item clicks.
        sw.setFocusable(false);
    }

    public final void bindScreenOffStopItem(View row) {
        if (row == null) return;
        // The preference defaults to off when it has never been set.
        boolean value = ScreenSettings.getInstance().settings.prefs.getBoolean("ScreenOffStop", false);
        View btnSettings = row.findViewById(ResourceIds.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }
        row.setOnClickListener(new RowClickListener(this, 0));
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        sw.setChecked(value);
    }

    public final void bindResultInNotifyItem(View row) {
        if (row == null) return;
        boolean value = ScreenSettings.getInstance().isResultInNotify();
        String[] perm = permissions;
        // If it is stored on while isAnyMissing returns true, the preference is reset to false
        // and the switch shows off.
        if (value && PermissionHelper.isAnyMissing(perm)) {
            ScreenSettings.getInstance().settings.putBoolean("ResultInNotify", false);
            value = false;
        }
        View btnSettings = row.findViewById(ResourceIds.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }
        row.setOnClickListener(new RowClickListener(this, 5));
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        sw.setChecked(value);
    }

    public final void bindResultPageItem(View row) {
        if (row == null) return;
        // Shows the stored value as is; no permission is checked for this row.
        boolean value = ScreenSettings.getInstance().isResultPage();
        View btnSettings = row.findViewById(ResourceIds.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }
        row.setOnClickListener(new RowClickListener(this, 1));
        MySwitchButton sw = row.findViewById(ResourceIds.checkbox);
        sw.setChecked(value);
    }
}
