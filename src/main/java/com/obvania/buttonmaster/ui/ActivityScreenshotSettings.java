/*
 * Builds and runs the screenshot settings screen. onCreate puts row tags into itemTags in display
 * order, SettingsListAdapter2 turns them into ListView rows, and the bind methods fill each row's
 * summary or switch from FeatureSettings.getScreenshotInstance(). A toggle method finds its row by
 * tag, flips the stored preference and rebinds the row, but first checks what that setting needs.
 * The notification row needs SystemWarning on, storage permissions (API 28 and lower only) and no
 * overlay; the centred countdown and the result page need overlay permission; and turning
 * SystemWarning off needs a running accessibility service. When a requirement is missing, a flag
 * records the pending toggle and a permission screen or dialog is shown. onResume or
 * onRequestPermissionsResult then replays the toggle once the requirement holds.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import unnamed.AccessibilityHelper;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BluetoothTypes;
import unnamed.ContextUtils;
import unnamed.FeatureSettings;
import unnamed.PermissionHelper;
import unnamed.PluralRes;
import unnamed.PrefsStore;
import unnamed.SettingsListAdapter2;
import unnamed.CommonCallbacks;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.ListActivityBinding;
import unnamed.ResultContract;
import unnamed.ScreenshotPaths;
import unnamed.SettingsClickListener;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsResultCallback;
import unnamed.SettingsTask;
import unnamed.Strings;

public class ActivityScreenshotSettings extends BaseActivity {

    //region fields

    public ListActivityBinding binding;

    public ListView listView;
    public SettingsListAdapter2 adapter;

    //endregion

    public static void startWithListVisibility(Context context, boolean listVisibility) {
        // onCreate reads the listVisibility extra back, and a missing extra counts as true.
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task.
        Intent starter = new Intent(context, ActivityScreenshotSettings.class);
        starter.putExtra("listVisibility", listVisibility);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Row tags in display order. The adapter builds rows from them, and the toggle methods find
     * rows with findViewWithTag, so the contains checks keep each tag present at most once.
     */
    public final ArrayList<String> itemTags = new ArrayList<>();
    public final ArrayList displayItems = new ArrayList<>();
    public final ArrayList sectionItems = new ArrayList<>();

    /**
     * Set once from the start intent. False leaves out the LIST row and the hide-duration-timer
     * tip.
     */
    public boolean listVisible = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent starter = getIntent();
        if (starter != null) {
            // Defaults to true when the activity is launched without the extra.
            listVisible = starter.getBooleanExtra("listVisibility", true);
        }

        binding = ListActivityBinding.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.root);

        // action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) binding.list;

        // Rows are added in display order. On API 29 and up the bypass row comes first. On API 35
        // and up the tip row comes before it, but only when tips are allowed, the list is visible
        // and SystemWarning is already on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Feature: Hide duration timer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                if (AppPreferences2.instance.canShowTips() && listVisible && FeatureSettings.getScreenshotInstance().shouldShowHideTimerTip()
                        && FeatureSettings.getScreenshotInstance().isSystemWarning()) {
                    itemTags.add("HIDE_DURATION_TIMER_TIP");
                }
            }
            // Bypass system warning
            itemTags.add("BYPASS_WARNING");
        }
        if (listVisible) {
            itemTags.add("LIST");
        }
        // folderType is the null-safe copy of saveFolderType, so the equalsIgnoreCase call below
        // cannot throw on a missing folder type.
        saveFolderType = FeatureSettings.getScreenshotInstance().getFolderType();
        folderType = saveFolderType != null ? saveFolderType : "";
        if (folderType.equalsIgnoreCase("TYPE_DIRECTORY_CUSTOM")) {
            PrefsStore store = FeatureSettings.getScreenshotInstance().store;
            // CustomPath holds a document tree URI string, and without it the pictures path is
            // parsed as the URI. The path resolved from it is what bindFolderSummary shows.
            Uri treeUri = Uri.parse(store.prefs.getString("CustomPath", ScreenshotPaths.picturesPath));
            saveFolderPath = AppHelper.getPathFromTreeUri(this, treeUri);
        } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            saveFolderPath = ScreenshotPaths.getSaveDirectory();
        }
        // These eight rows are added on every API level. HIDE_DURATION_TIMER follows them as the
        // last row on API 35 and up.
        Collections.addAll(itemTags, "SAVE_FOLDER", "FILENAME_FORMAT", "FILE_FORMAT", "COUNTDOWN");
        Collections.addAll(itemTags, "COUNTDOWN_IN_CENTER", "RESULT", "RESULT_NOTIFICATION", "FIX_ARTIFACTS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            itemTags.add("HIDE_DURATION_TIMER");
        }

        // itemTags must hold every row in order by this point. Later changes to it are followed by
        // notifyDataSetChanged in onBypassWarningButtonClick.
        adapter = new SettingsListAdapter2(this, itemTags);
        listView.setAdapter(adapter);
        // itemClickListener is a field initializer, so it is already set when onCreate runs.
        listView.setOnItemClickListener(itemClickListener);

        RelativeLayout root = (RelativeLayout) binding.root;
        CommonCallbacks insetsListener = new CommonCallbacks(28);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    public String saveFolderType;
    /** The saved folder type as SettingsItemClickListener's folder dialog reads it (same value as saveFolderType). */
    public String folderType = "";
    /** The folder dialog's choices: labels (paths) and their types, refilled by the dialog itself. */
    public final ArrayList<String> saveFolderPaths = new ArrayList<>();
    public final ArrayList<String> saveFolderTypes = new ArrayList<>();
    public String saveFolderPath;
    /**
     * Set when the notification toggle has to ask for storage permissions.
     * onRequestPermissionsResult clears it and retries the toggle once none is missing.
     */
    public boolean pendingStoragePermission;
    /**
     * Storage permissions are checked and requested only on API 28 and lower. On newer levels this
     * array is empty.
     */
    public final String[] storagePermissions = Build.VERSION.SDK_INT <= 28 ? BluetoothTypes.STORAGE_PERMISSIONS : new String[0];

    @Override
    public final String getScreenName() {
        return "ScreenshotSettings";
    }

    @Override
    public final void applyPremiumState(boolean isPremium) {
        super.applyPremiumState(isPremium);
        // Rows are redrawn because bindFileNameSummary forces the default date pattern for users
        // who are not premium. The null check covers a call made before onCreate has created the
        // adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout) binding.bannerContainer;
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        SettingsTask task = new SettingsTask(this, 2);
        postDelayed2(1000L, task);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the adapter on destroy drops the list's reference to the adapter that was
        // built with this activity.
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    /**
     * Set when turning SystemWarning off is blocked by the accessibility service. onResume checks
     * the service again and clears the flag.
     */
    public boolean awaitingResultPermission2 = false;

    /**
     * Set while the overlay permission screen is open for the centred countdown. onResume replays
     * the toggle if the permission is now granted.
     */
    public boolean awaitingCountdownPermission = false;

    /**
     * Set while the overlay permission screen is open for the result page. onResume replays
     * onResultButtonClick if the permission is now granted.
     */
    public boolean awaitingResultPermission = false;

    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this, 4);

    /**
     * Registered in a field initializer, which runs before the activity is started, as
     * registerForActivityResult requires. The pending toggle is resumed from onResume, not from
     * this launcher's callback.
     */
    public final ActivityResultLauncher functionPermissionLauncher = registerForActivityResult(
            new ResultContract(2), new CommonCallbacks(27));

    public final ActivityResultLauncher storagePickerLauncher = registerForActivityResult(
            new ResultContract(2), new SettingsResultCallback(this, 3));

    /** SettingsItemClickListener's names for the row actions. */
    public final void toggleBypassWarning() {
        onBypassWarningButtonClick();
    }

    public final void toggleResultPage() {
        onResultButtonClick();
    }

    public final void toggleResultNotification() {
        onResultNotifyButtonClick();
    }

    /**
     * Flips the SystemWarning preference that the bypass row's switch mirrors. Turning it on is
     * immediate. Turning it off needs the accessibility service, otherwise a dialog explains why
     * and the request is remembered. The whole list is refreshed because the notification,
     * file-name, format and folder rows all read this preference.
     */
    public final void onBypassWarningButtonClick() {
        // Nothing happens if the row is not among the views the ListView currently holds, because
        // findViewWithTag searches only those.
        View row = listView.findViewWithTag("BYPASS_WARNING");
        if (row != null) {
            MySwitchButton checkBox = row.findViewById(Ids.checkbox);
            if (checkBox != null) {
                boolean _isChecked = FeatureSettings.getScreenshotInstance().isSystemWarning();
                if (!_isChecked) {
                    checkBox.setChecked(true);
                    FeatureSettings.getScreenshotInstance().store.putBoolean("SystemWarning", true);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        // On API 35 and up, turning SystemWarning on re-adds the timer row just
                        // before the current last row if it is absent. It also adds the tip at the
                        // top under the same conditions as in onCreate, which can now pass because
                        // SystemWarning was just stored as true.
                        if (!itemTags.contains("HIDE_DURATION_TIMER")) {
                            itemTags.add(itemTags.size() - 1, "HIDE_DURATION_TIMER");
                        }
                        if (!itemTags.contains("HIDE_DURATION_TIMER_TIP")) {
                            if (AppPreferences2.instance.canShowTips() && listVisible && FeatureSettings.getScreenshotInstance().shouldShowHideTimerTip()
                                    && FeatureSettings.getScreenshotInstance().isSystemWarning()) {
                                itemTags.add(0, "HIDE_DURATION_TIMER_TIP");
                            }
                        }
                    }
                } else {
                    // Both conditions must hold, so a service that is enabled in settings but not
                    // running still blocks the change.
                    if (!AccessibilityHelper.isServiceEnabled() || !ServiceAppAccessibility.running) {
                        awaitingResultPermission2 = true;

                        AppHelper.showAccessibilityDialog(this, false,
                                getString(Strings.lec_bypass_system_warning_message), null);
                        // Returns without touching the switch or the preference; onResume picks up
                        // the flag when the activity is back in the foreground.
                        return;
                    }
                    checkBox.setChecked(false);
                    FeatureSettings.getScreenshotInstance().store.putBoolean("SystemWarning", false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns the centred countdown off at once. Turning it on needs overlay permission; otherwise
     * the permission requester is launched and onResume calls this method again once the
     * permission is present. On success only this row is redrawn, through bindSwitchRow.
     */
    public final void toggleCountdownInCenter() {
        ListView lv = listView;
        View row = lv.findViewWithTag("COUNTDOWN_IN_CENTER");
        if (row != null) {
            MySwitchButton checkBox = row.findViewById(Ids.checkbox);
            if (checkBox != null) {
                boolean _isChecked = FeatureSettings.getScreenshotInstance().isCountdownInCenter();
                if (_isChecked) {
                    checkBox.setChecked(false);
                    FeatureSettings.getScreenshotInstance().store.putBoolean("CountdownInCenter", false);
                } else {
                    boolean permission = ContextUtils.canDrawOverlays(ActivityScreenshotSettings.this);
                    if (permission) {
                        checkBox.setChecked(true);
                        FeatureSettings.getScreenshotInstance().store.putBoolean("CountdownInCenter", true);
                    } else {
                        Intent intent = ActivityFunctionPermissionRequester.buildFullIntent(ActivityScreenshotSettings.this,
                                16, getString(Strings.lec_nv_button_enable), 2000,
                                getString(Strings.lec_count_down_center_in_screen), -1);
                        functionPermissionLauncher.launch(intent);
                        awaitingCountdownPermission = true;
                        return;
                    }
                }
                bindSwitchRow(row);
            }
        }
    }

    /**
     * The notification toggle is locked while SystemWarning is false. In that case a tip dialog
     * explains which setting unlocks it, and nothing changes.
     */
    public final void onResultNotifyButtonClick() {
        if (!FeatureSettings.getScreenshotInstance().isSystemWarning()) {
            String message = getString(Strings.lec_notify_after_taking_screenshot);
            showLockedSettingsTip(message);
            return;
        }

        ListView lv = listView;
        View row = lv.findViewWithTag("RESULT_NOTIFICATION");
        if (row != null) {
            MySwitchButton checkBox = row.findViewById(Ids.checkbox);
            if (checkBox != null) {
                boolean _isChecked = FeatureSettings.getScreenshotInstance().isResultInNotify();

                if (!_isChecked) {
                    // Only turning notification on needs storage permissions. The request's result
                    // arrives in onRequestPermissionsResult, which calls this method again.
                    if (PermissionHelper.isAnyMissing(storagePermissions)) {
                        pendingStoragePermission = true;
                        requestAppPermissions(false, storagePermissions);
                        return;
                    }
                }

                boolean canNotify = !_isChecked;
                checkBox.setChecked(canNotify);
                FeatureSettings.getScreenshotInstance().store.putBoolean("ResultInNotify", canNotify);

                // When notification is switched on while the result page is also on, a
                // SettingsTask is posted to the row, so it runs after this click has been handled.
                if (!_isChecked) {
                    if (FeatureSettings.getScreenshotInstance().isResultPage()) {
                        row.post(new SettingsTask(this, 3));
                    }
                }

                // bindResultNotifyRow reads the stored value back and turns it off again if a
                // storage permission is missing.
                bindResultNotifyRow(row);
            }
        }
    }

    /**
     * Works like the notification toggle but for the result page, with no SystemWarning lock. Its
     * requirement is overlay permission, checked only on API 29 and up, so below that turning it
     * on needs no permission.
     */
    public final void onResultButtonClick() {
        ListView lv = listView;
        View row = lv.findViewWithTag("RESULT");
        if (row != null) {
            MySwitchButton checkBox = row.findViewById(Ids.checkbox);
            if (checkBox != null) {
                boolean _isChecked = FeatureSettings.getScreenshotInstance().isResultPage();
                boolean canDisplayResult = !_isChecked;
                if (canDisplayResult) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        boolean permissionGranted = ContextUtils.canDrawOverlays(this);
                        if (!permissionGranted) {
                            String overlayText = getString(Strings.lec_screenshot_result_after_taking,
                                            getString(Strings.lec_title_screenshot_list));
                            Intent intent = ActivityFunctionPermissionRequester.buildFullIntent(this,
                                    16, getString(Strings.lec_nv_button_enable), 2000,
                                    overlayText, -1);
                            functionPermissionLauncher.launch(intent);
                            awaitingResultPermission = true;
                            return;
                        }
                    }
                }
                checkBox.setChecked(canDisplayResult);
                FeatureSettings.getScreenshotInstance().store.putBoolean("ResultPage", canDisplayResult);

                // Here !_isChecked means the page was just turned on. If notification is on too, a
                // SettingsTask is posted to run after this click.
                if (!_isChecked) {
                    if (FeatureSettings.getScreenshotInstance().isResultInNotify()) {
                        row.post(new SettingsTask(this, 0));
                    }
                }

                bindResultRow(row);
            }
        }
    }

    /**
     * Builds the text naming what unlocks a locked row: the bypass label, joined with "/" to the
     * hide-duration-timer title on API 35 and up. lockedBy fills both placeholders of the
     * explanation string.
     */
    public final void showLockedSettingsTip(String title) {
        String lockedBy;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            lockedBy = getString(Strings.lec_bypass_system_warning_message) + "/"
                    + getString(Strings.lec_screenshot_hide_duration_timer_title);
        } else {
            lockedBy = getString(Strings.lec_bypass_system_warning_message);
        }
        String message = getString(Strings.lec_locked_setting_explain, lockedBy, lockedBy);
        AlertDialogBuilder dialog = new AlertDialogBuilder();
        dialog.setTitle(title);
        dialog.iconRes = Drawables.ic_help_24;
        dialog.setMessage(message);
        dialog.setPositiveButton(android.R.string.ok, new CommonCallbacks(29));
        dialog.show(getSupportFragmentManager(), "locked settings tip");
    }

    //region others

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared whether or not the service is now ready, so it applies to one return
        // only. The accessibility check is repeated because the user may come back without
        // enabling the service, and the follow-up task runs 500 ms later on the main looper.
        if (awaitingResultPermission2) {
            awaitingResultPermission2 = false;
            if (AccessibilityHelper.isServiceEnabled() && ServiceAppAccessibility.running) {
                new Handler(Looper.getMainLooper()).postDelayed(new SettingsTask(this, 1), 500L);
            }
        }

        // At most one pending overlay toggle is replayed per resume. The countdown flag is checked
        // first, so the result-page flag stays set until a resume with no countdown pending.
        if (awaitingCountdownPermission) {
            awaitingCountdownPermission = false;
            // Overlay permission is read again, and if the user declined, the pending toggle is
            // dropped.
            boolean permission = ContextUtils.canDrawOverlays(this);
            if (permission) {
                toggleCountdownInCenter();
            }
        } else if (awaitingResultPermission) {
            awaitingResultPermission = false;
            boolean permission = ContextUtils.canDrawOverlays(this);
            if (permission) {
                onResultButtonClick();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (data != null) {
                data.getData();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For any requestCode, the retry happens only when a notification toggle is pending and no
        // storage permission is still missing. A denial leaves pendingStoragePermission set.
        if (pendingStoragePermission && !PermissionHelper.isAnyMissing(storagePermissions)) {
            pendingStoragePermission = false;
            onResultNotifyButtonClick();
        }
    }

    //endregion

    //region bind text

    public final void bindSwitchRow(View view) {
        if (view == null) return;

        // The switch shows on only when the preference is on and overlay permission is still
        // granted. A revoked permission therefore shows the row off without changing the stored
        // value.
        final boolean finalChecked = FeatureSettings.getScreenshotInstance().isCountdownInCenter()
                && ContextUtils.canDrawOverlays(ActivityScreenshotSettings.this);

        // hide settings-button
        View btnSettings = view.findViewById(Ids.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }

        view.setOnClickListener(new SettingsClickListener(this, 1));
        MySwitchButton checkBox = view.findViewById(Ids.checkbox);
        checkBox.setChecked(finalChecked);
    }

    public final void bindDurationText(View view) {
        TextView summary = view.findViewById(Ids.text2);
        // The countdown is stored in milliseconds and truncated to whole seconds. For example,
        // 3500 shows 3 through the duration_seconds plural, while anything under 1000, including
        // 0, shows the off label.
        int sec = FeatureSettings.getScreenshotInstance().getCountdown() / 1000;
        if (sec <= 0) {
            summary.setText(Strings.lec_feature_off);
        } else {
            summary.setText(getResources().getQuantityString(PluralRes.duration_seconds, sec, sec));
        }
    }

    public final void bindFileNameSummary(View view) {
        // Shows a live example of the next file name, or the system-default label while
        // SystemWarning is false.
        if (!FeatureSettings.getScreenshotInstance().isSystemWarning()) {
            ((TextView) view.findViewById(Ids.text2)).setText(Strings.lec_use_system_default);
        } else {
            PrefsStore store = FeatureSettings.getScreenshotInstance().store;
            String defaultFormat = ScreenshotPaths.defaultPattern;
            String f = store.prefs.getString("FileNameDatetimeFormat", defaultFormat);
            // Users who are not premium always see the default pattern, whatever is saved.
            // applyPremiumState refreshes the list when the premium state changes.
            if (!isPremium()) {
                f = defaultFormat;
            }
            String prefix = FeatureSettings.getScreenshotInstance().store.prefs.getString("FileNamePrefix", "Screenshot_");
            String suffix = FeatureSettings.getScreenshotInstance().store.prefs.getString("FileNameSuffix", "");
            // Extension code 1 means PNG; any other value gives .jpg.
            String extension = (FeatureSettings.getScreenshotInstance().getFileExtension() == 1 ? ".png" : ".jpg");

            Date now = new Date();
            // Locale.US keeps digits and names in one fixed form whatever the device language. A
            // saved pattern that SimpleDateFormat cannot parse makes this constructor throw
            // IllegalArgumentException. For example, prefix Screenshot_, an empty suffix and code
            // 1 give Screenshot_, then the formatted time, then .png.
            DateFormat format = new SimpleDateFormat(f, Locale.US);
            String filename = new StringBuilder(prefix)
                    .append(format.format(now))
                    .append(suffix).append(extension).toString();
            ((TextView) view.findViewById(Ids.text2)).setText(filename);
        }
    }

    /**
     * Static because it reads only shared settings. It follows the file-name row's rule: the
     * system-default label while SystemWarning is false, otherwise PNG for extension code 1 and
     * JPEG for anything else.
     */
    public static void bindFormatText(View view) {
        if (!FeatureSettings.getScreenshotInstance().isSystemWarning()) {
            ((TextView) view.findViewById(Ids.text2)).setText(Strings.lec_use_system_default);
            return;
        }

        if (FeatureSettings.getScreenshotInstance().getFileExtension() == 1) {
            ((TextView) view.findViewById(Ids.text2)).setText(Strings.lec_image_png);
        } else {
            ((TextView) view.findViewById(Ids.text2)).setText(Strings.lec_image_jpeg);
        }
    }

    /**
     * Shows saveFolderPath as resolved in onCreate; the path is not read from preferences again
     * here.
     */
    public final void bindFolderSummary(View view) {
        if (!FeatureSettings.getScreenshotInstance().isSystemWarning()) {
            ((TextView) view.findViewById(Ids.text2)).setText(Strings.lec_use_system_default);
        } else {
            ((TextView) view.findViewById(Ids.text2)).setText(saveFolderPath);
        }
    }

    /**
     * Binds the notification row. A stored true is reset to false, in preferences too, whenever a
     * storage permission is missing, so a permission revoked outside the app turns the setting
     * off.
     */
    public final void bindResultNotifyRow(View view) {
        if (view == null) return;

        boolean canNotify = FeatureSettings.getScreenshotInstance().isResultInNotify();
        if (canNotify) {
            if (PermissionHelper.isAnyMissing(storagePermissions)) {
                canNotify = false;
                FeatureSettings.getScreenshotInstance().store.putBoolean("ResultInNotify", false);
            }
        }

        // hide settings-button
        View btnSettings = view.findViewById(Ids.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }

        MySwitchButton checkBox = view.findViewById(Ids.checkbox);
        // With SystemWarning on, the row works normally. Otherwise the switch is disabled and
        // drawn checked, and clicks go to listener variant 0 instead of 6; the row itself is not
        // disabled here, so it can still receive clicks.
        if (FeatureSettings.getScreenshotInstance().isSystemWarning()) {
            view.setEnabled(true);
            checkBox.setEnabled(true);
            view.setOnClickListener(new SettingsClickListener(this, 6));
            checkBox.setChecked(canNotify);
        } else {
            checkBox.setEnabled(false);
            view.setOnClickListener(new SettingsClickListener(this, 0));
            checkBox.setChecked(true);
        }
    }

    /**
     * Unlike the notification row, the result row has no lock and no permission check, and it
     * shows the stored preference as is.
     */
    public final void bindResultRow(View view) {
        if (view == null) return;

        boolean canDisplayResult = FeatureSettings.getScreenshotInstance().isResultPage();

        // hide settings-button
        View btnSettings = view.findViewById(Ids.settings_btn);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }

        view.setOnClickListener(new SettingsClickListener(this, 5));
        MySwitchButton checkBox = view.findViewById(Ids.checkbox);
        checkBox.setChecked(canDisplayResult);
    }
    //endregion

}
