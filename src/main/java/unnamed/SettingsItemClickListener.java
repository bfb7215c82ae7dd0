/*
 * Routes item clicks from several settings lists to the screen that owns them: type picks one
 * branch of onItemClick, and target is cast to that branch's screen or fragment. Rows are told
 * apart by the clicked view's tag: a ListItemViewHolder label for type 0 and a String key for
 * types 1 to 4, matched without regard to case. A match does one of three things: it flips a
 * boolean in a settings store and rebinds the row, it hands the toggle to a method on the screen,
 * or it opens a dialog whose listener handles the chosen value. Any other type records the clicked
 * position as the selection in a fragment's adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state beyond its two final fields. Every row in the list must carry the tag shape that
 * the chosen branch expects.
 */
public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Branch selector: 0 is fake screen-off settings, 1 lock screen settings, 2 lock touch screen
     * settings, 3 screen recorder settings and 4 screenshot settings. Any other value treats
     * target as an ItemSelectionFragment.
     */
    public final int type;
    /**
     * Must be an instance of the class that the type branch casts to, or the first line of that
     * branch throws ClassCastException.
     */
    public final Object target;

    public SettingsItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    /**
     * Only view and position are read. Cases 1 to 4 ignore a tag that is not a String, while case
     * 0 casts the tag and so requires a ListItemViewHolder. In cases 0, 1, 3 and 4 the key checks
     * are independent ifs, so each tag is compared against every key, but because the keys differ
     * at most one of them acts.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0:
                ActivityFakeScreenOffSettings fakeScreenOffSettingsActivity = (ActivityFakeScreenOffSettings) this.target;
                // Rows here are identified by the holder's label rather than by a String tag, and
                // the holder gives direct access to the row's checkBox.
                final ListItemViewHolder listItemViewHolder = (ListItemViewHolder) view.getTag();
                // There are three outcomes. If the flag is already on, it is turned off and the
                // adapter is refreshed. If it is off and function 18 still needs a permission,
                // only the permission request starts. If it is off and nothing is missing, it is
                // turned on and the adapter is refreshed. This flag lives in the lock screen
                // settings store, while the other rows in this branch use the fake screen-off
                // store.
                if ("ON_OFF".equalsIgnoreCase(listItemViewHolder.label)) {
                    if (ScreenSettings.getLockScreenSettings().isFingerprintSupportEnabled()) {
                        ScreenSettings.getLockScreenSettings().store.putBoolean("FingerprintSupportEnabled", false);
                        // The adapter's onMode is kept equal to the stored flag on both the off
                        // path and the on path.
                        fakeScreenOffSettingsActivity.adapter.onMode = false;
                        fakeScreenOffSettingsActivity.adapter.notifyDataSetChanged();
                    } else if (ActivityFunctionPermissionRequester.isPermissionNeeded(18)) {
                        // Nothing is stored or refreshed on this path, so the switch stays off
                        // until a later click reaches the enabling branch.
                        fakeScreenOffSettingsActivity.activityLauncher.launch(
                                ActivityFunctionPermissionRequester.buildRequestIntent(18, fakeScreenOffSettingsActivity.getString(StringResourceIds.lec_nv_button_enable), 10000, fakeScreenOffSettingsActivity));

                    } else {
                        ScreenSettings.getLockScreenSettings().store.putBoolean("FingerprintSupportEnabled", true);
                        fakeScreenOffSettingsActivity.adapter.onMode = true;
                        fakeScreenOffSettingsActivity.adapter.notifyDataSetChanged();

                        // Only the enabling path records the eligible action; the disabling path
                        // above does not.
                        ActivityMainPage.maybeShowInterstitial();
                    }
                }
                if ("CLOCK".equalsIgnoreCase(listItemViewHolder.label)) {
                    // The checkbox's current state decides the direction. Only the disable path
                    // unchecks the box itself; the enable path writes the store and leaves the
                    // row's look to bindClockItem. STOP_ACTION_VOLUME_KEY and
                    // STOP_ACTION_DOUBLE_TAP_SCREEN below follow the same pattern with their own
                    // keys.
                    if (listItemViewHolder.checkBox.isChecked()) {
                        listItemViewHolder.checkBox.setChecked(false);
                        Device.getFakeScreenOffSettings().store.putBoolean("ClockEnabled", false);
                        fakeScreenOffSettingsActivity.bindClockItem(listItemViewHolder);
                    } else {
                        Device.getFakeScreenOffSettings().store.putBoolean("ClockEnabled", true);
                        fakeScreenOffSettingsActivity.bindClockItem(listItemViewHolder);
                    }
                }
                if ("STOP_ACTION_VOLUME_KEY".equalsIgnoreCase(listItemViewHolder.label)) {
                    // Same shape as CLOCK, except that the bind method is static and takes only
                    // the holder.
                    if (listItemViewHolder.checkBox.isChecked()) {
                        listItemViewHolder.checkBox.setChecked(false);
                        Device.getFakeScreenOffSettings().store.putBoolean("VolumeKeyUnlockEnabled", false);
                        ActivityFakeScreenOffSettings.bindVolumeKeyItem(listItemViewHolder);
                    } else {
                        Device.getFakeScreenOffSettings().store.putBoolean("VolumeKeyUnlockEnabled", true);
                        ActivityFakeScreenOffSettings.bindVolumeKeyItem(listItemViewHolder);
                    }
                }
                if ("STOP_ACTION_DOUBLE_TAP_SCREEN".equalsIgnoreCase(listItemViewHolder.label)) {
                    if (listItemViewHolder.checkBox.isChecked()) {
                        listItemViewHolder.checkBox.setChecked(false);
                        Device.getFakeScreenOffSettings().store.putBoolean("DoubleTapUnlockEnabled", false);
                        ActivityFakeScreenOffSettings.bindDoubleTapItem(listItemViewHolder);
                    } else {
                        Device.getFakeScreenOffSettings().store.putBoolean("DoubleTapUnlockEnabled", true);
                        ActivityFakeScreenOffSettings.bindDoubleTapItem(listItemViewHolder);
                    }
                }
                if ("STOP_ACTION_BIOMETRIC".equalsIgnoreCase(listItemViewHolder.label)) {
                    // Unlike the rows above, the direction here comes from the stored flag rather
                    // than from the checkbox.
                    if (Device.getFakeScreenOffSettings().isBiometricUnlockEnabled()) {
                        // A single editor writes the flag and removes BiometricUnlockAPI27Enabled,
                        // and apply() commits both together. The enable path below does the same,
                        // so both directions clear that key.
                        Device.getFakeScreenOffSettings().store.preferences.edit().putBoolean("BiometricUnlockEnabled", false)
                                .remove("BiometricUnlockAPI27Enabled").apply();
                        boolean biometricEnabled = Device.getFakeScreenOffSettings().isBiometricUnlockEnabled();
                        // The box is set from the flag read back after the write, not from a
                        // literal, so it shows whatever isBiometricUnlockEnabled now reports.
                        listItemViewHolder.checkBox.setChecked(biometricEnabled);
                        listItemViewHolder.checkBox.setFocusable(false);

                    } else {
                        Context appContext = AppHelper.appContext;
                        // 0 means a biometric is enrolled and usable
                        if (androidx.biometric.BiometricManager.from(fakeScreenOffSettingsActivity).canAuthenticate() == 0) {
                            Device.getFakeScreenOffSettings().store.preferences.edit().putBoolean("BiometricUnlockEnabled", true)
                                    .remove("BiometricUnlockAPI27Enabled").apply();
                            // Enabling refreshes the whole adapter instead of setting this row's
                            // box, so the checkbox state comes from the adapter's own binding.
                            fakeScreenOffSettingsActivity.adapter.notifyDataSetChanged();
                        } else {
                            AlertDialogBuilder fdb = DialogFactory.create(false);

                            fdb.setTitle(
                                    StringResourceIds.lec_title_biometric_none_enrolled
                            );
                            fdb.setMessage(
                                    StringResourceIds.lec_msg_biometric_none_enrolled
                            );
                            fdb.setNegativeButton(android.R.string.cancel, new DialogDismissListener(fdb, 0));
                            // Nothing is stored on this path. The positive button hands off to
                            // SettingsNavigationListener variant 2, and cancel dismisses through
                            // DialogDismissListener.
                            fdb.setPositiveButton(StringResourceIds.lec_nv_button_go_to_settings,
                                    new SettingsNavigationListener(fakeScreenOffSettingsActivity, 2), true);
                            fdb.show(fakeScreenOffSettingsActivity.getSupportFragmentManager(), "biometric tips");
                        }
                    }
                }
                // Shows a tip dialog and changes no setting here.
                if ("LOCK_TIMEOUT".equalsIgnoreCase(listItemViewHolder.label)) {
                    AlertDialogBuilder adb = new AlertDialogBuilder();

                    adb.setTitle(StringResourceIds.lec_title_speed_up_screen_lock);
                    adb.iconResId = DrawableIds2.ic_boost_24;
                    String speedUpText = fakeScreenOffSettingsActivity.getString(StringResourceIds.lec_alternate_lock_method_speed_up);
                    // Keeps only the text after the first blank line. For example, "Speed
                    // up\n\nUse a shorter timeout" gives indexOf 8, so the message starts at index
                    // 10 with "Use a shorter timeout". If there is no "\n\n" (indexOf -1), or it
                    // sits at index 0, the whole string is used.
                    final int indexOf = speedUpText.indexOf("\n\n");
                    adb.setMessageText(indexOf > 0 ? TextUtils.substring(speedUpText, indexOf + 2, speedUpText.length()) : speedUpText);
                    adb.setNegativeButton(android.R.string.cancel, new InsetsListener(19));
                    adb.setPositiveButton(StringResourceIds.lec_nv_button_settings,
                            new SettingsNavigationListener(fakeScreenOffSettingsActivity, 1), true);
                    adb.show(fakeScreenOffSettingsActivity.getSupportFragmentManager(), "alternative lock tips");
                    // Both returns end case 0; every key above falls through to the final one.
                    return;
                }
                return;
            case 1:
                ActivityLockScreenSettings lockScreenSettingsActivity = (ActivityLockScreenSettings) this.target;
                // From here on, rows are identified by a String tag; any other tag, including
                // null, is ignored.
                Object lockTag = view.getTag();
                if (lockTag instanceof String) {
                    String lockKey = (String) lockTag;
                    if (lockKey.equalsIgnoreCase("VIBRATE")) {
                        // The row is looked up again in listView by its exact tag. findViewWithTag
                        // compares with equals, so the tag must be spelled exactly VIBRATE even
                        // though the click check ignores case. Nothing changes if the row is not
                        // among the list's current views or has no MySwitchButton checkbox.
                        View viewWithTag = lockScreenSettingsActivity.listView.findViewWithTag("VIBRATE");
                        if (viewWithTag != null) {
                            MySwitchButton mySwitchButton = viewWithTag.findViewById(ResourceIds.checkbox);
                            if (mySwitchButton != null) {
                                // In this branch the switch is set in both directions before the
                                // store is written, and the row is rebound afterwards.
                                if (mySwitchButton.isChecked()) {
                                    mySwitchButton.setChecked(false);
                                    ScreenSettings.getLockScreenSettings().store.putBoolean("VibrateEnabled", false);
                                } else {
                                    mySwitchButton.setChecked(true);
                                    ScreenSettings.getLockScreenSettings().store.putBoolean("VibrateEnabled", true);
                                }
                                lockScreenSettingsActivity.bindVibrateRow(viewWithTag);
                            }
                        }
                    }
                    // Same lookup, toggle and rebind as VIBRATE, applied to the lock sound flag.
                    if (lockKey.equalsIgnoreCase("LOCK_SOUND_EFFECT")) {
                        View viewWithTag2 = lockScreenSettingsActivity.listView.findViewWithTag("LOCK_SOUND_EFFECT");
                        if (viewWithTag2 != null) {
                            MySwitchButton mySwitchButton2 = viewWithTag2.findViewById(ResourceIds.checkbox);
                            if (mySwitchButton2 != null) {
                                if (mySwitchButton2.isChecked()) {
                                    mySwitchButton2.setChecked(false);
                                    ScreenSettings.getLockScreenSettings().store.putBoolean("SoundEffectEnabled", false);
                                } else {
                                    mySwitchButton2.setChecked(true);
                                    ScreenSettings.getLockScreenSettings().store.putBoolean("SoundEffectEnabled", true);
                                }
                                lockScreenSettingsActivity.bindLockSoundRow(viewWithTag2);
                            }
                        }
                    }
                    if (lockKey.equalsIgnoreCase("UNLOCK_SOUND_EFFECT")) {
                        View viewWithTag3 = lockScreenSettingsActivity.listView.findViewWithTag("UNLOCK_SOUND_EFFECT");
                        if (viewWithTag3 != null) {
                            MySwitchButton mySwitchButton3 = viewWithTag3.findViewById(ResourceIds.checkbox);
                            if (mySwitchButton3 != null) {
                                if (mySwitchButton3.isChecked()) {
                                    mySwitchButton3.setChecked(false);
                                    // This flag goes through setUnlockSoundEnabled rather than a
                                    // raw store write. ServiceBackground is enabled or disabled in
                                    // the same step, so the service state follows the switch.
                                    ScreenSettings.getLockScreenSettings().setUnlockSoundEnabled(false);
                                    ServiceBackground.setServiceEnabled(lockScreenSettingsActivity, false);
                                } else {
                                    mySwitchButton3.setChecked(true);
                                    ScreenSettings.getLockScreenSettings().setUnlockSoundEnabled(true);
                                    ServiceBackground.setServiceEnabled(lockScreenSettingsActivity, true);
                                }
                                lockScreenSettingsActivity.bindUnlockSoundRow(viewWithTag3);
                            }
                        }
                    }
                    if (lockKey.equalsIgnoreCase("NOTE")) {
                        // NOTE and RETURN_HOME_LOCK hand the whole toggle to the activity.
                        lockScreenSettingsActivity.toggleNote();
                    }
                    if (lockKey.equalsIgnoreCase("RETURN_HOME_LOCK")) {
                        lockScreenSettingsActivity.toggleReturnHomeLock();
                    }
                    if (lockKey.equalsIgnoreCase("FINGERPRINT")) {
                        // Opens the fake screen-off settings screen and changes no setting here.
                        Intent intent = new Intent(lockScreenSettingsActivity, ActivityFakeScreenOffSettings.class);
                        intent.setFlags(335544320);
                        lockScreenSettingsActivity.startActivity(intent);
                    }
                }
                return;
            case 2:
                ActivityLockTouchScreenSettings lockTouchScreenSettingsActivity = (ActivityLockTouchScreenSettings) this.target;
                Object touchTag = view.getTag();
                if (touchTag instanceof String) {
                    String touchKey = (String) touchTag;
                    // Several keys return at once, so clicks on those rows do nothing here. Only
                    // the incoming call, countdown and long-press rows act.
                    if (touchKey.equalsIgnoreCase("KEEP_SCREEN_ON")) {
                        return;
                    }
                    if (touchKey.equalsIgnoreCase("RESULT")) {
                        return;
                    }
                    if (touchKey.equalsIgnoreCase("AUTO_UNLOCK_INCOMING_CALL")) {
                        lockTouchScreenSettingsActivity.toggleIncomingCallUnlock();
                    } else if (touchKey.equalsIgnoreCase("COUNTDOWN")) {
                        // The stored countdown is divided by 1000.0f before it reaches the dialog,
                        // so 3000 becomes 3.0f.
                        CountdownSettingsDialog.showEditDialog(lockTouchScreenSettingsActivity.getSupportFragmentManager(), FeatureSettings.getLockTouchSettings().getCountdown() / 1000.0f, new SettingsDialogListener(lockTouchScreenSettingsActivity));
                    } else if (touchKey.equalsIgnoreCase("LONG_PRESS_TIMEOUT")) {
                        LongPressDialogFragment longPressDialogFragment = new LongPressDialogFragment();
                        // Unlike the countdown, the long-press timeout is passed undivided, as a
                        // long under the "time" argument.
                        long longPressTimeout = FeatureSettings.getLockTouchSettings().getLongPressTimeout();
                        Bundle bundle = new Bundle();
                        bundle.putLong("time", longPressTimeout);
                        longPressDialogFragment.setArguments(bundle);
                        // The listener is assigned after the arguments are set and before show(),
                        // so it is already in place when the dialog appears.
                        longPressDialogFragment.onTimeSetListener = new SettingsDialogListener(lockTouchScreenSettingsActivity);
                        longPressDialogFragment.show(lockTouchScreenSettingsActivity.getSupportFragmentManager(), "long press settings dlg");
                    } else if (touchKey.equalsIgnoreCase("VIDEO_PLAYBACK_STOP")) {
                        return;
                    } else {
                        if (touchKey.equalsIgnoreCase("BK_HARDWARE_BUTTONS")) {
                            return;
                        }
                        if (touchKey.equalsIgnoreCase("LIST_ITEM_UNLOCK_FLOATING_BUTTON")) {
                            return;
                        }
                        if (touchKey.equalsIgnoreCase("LIST_ITEM_UNLOCK__DOUBLE_TAP")) {
                            return;
                        }
                    }
                }
                return;
            case 3:
                ActivityScreenRecorderSettings screenRecorderSettingsActivity = (ActivityScreenRecorderSettings) this.target;
                Object recorderTag = view.getTag();
                if (recorderTag instanceof String) {
                    String recorderKey = (String) recorderTag;
                    if (recorderKey.equalsIgnoreCase("RESULT")) {
                        // These rows hand their toggles to the activity.
                        screenRecorderSettingsActivity.toggleResultPage();
                    }
                    if (recorderKey.equalsIgnoreCase("RESULT_IN_NOTIFY")) {
                        screenRecorderSettingsActivity.toggleResultInNotify();
                    }
                    if (recorderKey.equalsIgnoreCase("COUNTDOWN")) {
                        // The millis value is cast to float before the division, so fractions
                        // survive: 1500 becomes 1.5f.
                        CountdownSettingsDialog.showEditDialog(screenRecorderSettingsActivity.getSupportFragmentManager(), ((float) ScreenSettings.getRecordScreenSettings().getCountdownMillis()) / 1000.0f, new RecorderChoiceListener(screenRecorderSettingsActivity, 0));
                    }
                    if (recorderKey.equalsIgnoreCase("COUNTDOWN_IN_CENTER_SCREEN")) {
                        screenRecorderSettingsActivity.toggleCountdownInCenter();
                    }
                    if (recorderKey.equalsIgnoreCase("AUDIO_SOURCE")) {
                        final String[] audioSources;
                        // The stored audio source is used directly as the checked position, so the
                        // entry order must match the stored values: 0 is no sound and 1 is
                        // microphone, followed by the two internal audio entries on API 29 and up.
                        int audioSource = ScreenSettings.getRecordScreenSettings().getAudioSource();
                        // Internal audio capture needs Android 10
                        if (Build.VERSION.SDK_INT >= 29) {
                            audioSources = new String[]{screenRecorderSettingsActivity.getString(
                                    StringResourceIds.lec_audio_source_no_sound), screenRecorderSettingsActivity.getString(StringResourceIds.lec_audio_source_mic), screenRecorderSettingsActivity.getString(
                                    StringResourceIds.lec_internal_audio), screenRecorderSettingsActivity.getString(StringResourceIds.lec_internal_audio_mic)};
                        } else {
                            audioSources = new String[]{screenRecorderSettingsActivity.getString(
                                    StringResourceIds.lec_audio_source_no_sound), screenRecorderSettingsActivity.getString(StringResourceIds.lec_audio_source_mic)};
                        }
                        AlertDialogBuilder adb2 = DialogFactory.create(true);
                        adb2.setChoiceItems(audioSources, audioSource, new RecorderChoiceListener(screenRecorderSettingsActivity, 2), true, null, null);
                        adb2.setTitle(StringResourceIds.lec_audio_source);
                        adb2.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(25));
                        adb2.show(screenRecorderSettingsActivity.getSupportFragmentManager(), "audio source chooser dlg");
                    }
                    if (recorderKey.equalsIgnoreCase("RESOLUTION")) {
                        // An unset resolution reads as -1000. The loop keeps the last option whose
                        // value equals the saved one. With no match, the last option is
                        // preselected: three options and no match give index 2. An empty list
                        // gives -1 and an empty label array.
                        int savedResolution = ScreenSettings.getRecordScreenSettings().store.preferences.getInt("Resolution", -1000);
                        // The offered options depend on the current screen orientation.
                        List<ResolutionOption> resolutions = ScreenRecorderConfig.getSupportedResolutions(screenRecorderSettingsActivity.getResources().getConfiguration().orientation);
                        String[] resolutionLabels = new String[resolutions.size()];
                        int selectedIndex = -1;
                        for (int index = 0; index < resolutions.size(); index++) {
                            ResolutionOption resolution = resolutions.get(index);
                            if (resolution.value == savedResolution) {
                                selectedIndex = index;
                            }
                            resolutionLabels[index] = resolution.label;
                        }
                        if (selectedIndex == -1) {
                            selectedIndex = resolutions.size() - 1;
                        }
                        AlertDialogBuilder adb3 = DialogFactory.create(true);
                        // ActionHandler3 variant 14 receives the same list, whose order matches
                        // resolutionLabels.
                        adb3.setSingleChoiceItems(resolutionLabels, selectedIndex, new ActionHandler3(14, screenRecorderSettingsActivity, resolutions));
                        adb3.setTitle(StringResourceIds.lec_video_resolution);
                        adb3.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(25));
                        adb3.show(screenRecorderSettingsActivity.getSupportFragmentManager(), "resolution chooser dlg");
                    }
                    if (recorderKey.equalsIgnoreCase("SAVE_FOLDER")) {
                        // folderType is matched against saveFolderTypes without regard to case.
                        // The index found becomes the checked position in saveFolderPaths, so the
                        // two lists must stay in the same order.
                        ArrayList<String> folderTypes = screenRecorderSettingsActivity.saveFolderTypes;
                        int selectedIndex = 0;
                        // Falls back to the first entry when the saved type is not listed
                        while (true) {
                            if (selectedIndex >= folderTypes.size()) {
                                selectedIndex = 0;
                                break;
                            }
                            if (screenRecorderSettingsActivity.folderType.equalsIgnoreCase(folderTypes.get(selectedIndex))) {
                                break;
                            }
                            selectedIndex++;
                        }
                        final String[] folderPaths = (String[]) screenRecorderSettingsActivity.saveFolderPaths.toArray(new String[0]);
                        AlertDialogBuilder adb4 = DialogFactory.create(true);
                        // Variant 13 receives the builder itself rather than a list.
                        adb4.setSingleChoiceItems(folderPaths, selectedIndex, new ActionHandler3(13, screenRecorderSettingsActivity, adb4));
                        adb4.setTitle(StringResourceIds.lec_save_folder);
                        adb4.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(25));
                        adb4.show(screenRecorderSettingsActivity.getSupportFragmentManager(), "folder path chooser dlg");
                    }
                    if (recorderKey.equalsIgnoreCase("SCREEN_OFF_STOP")) {
                        screenRecorderSettingsActivity.toggleScreenOffStop();
                    }
                    if (recorderKey.equalsIgnoreCase("SHAKE_STOP")) {
                    }
                    if (recorderKey.equalsIgnoreCase("RESET_SHARING")) {
                        // The share target is cleared before the dialog appears, so the reset
                        // holds however the dialog is closed; the dialog only reports it.
                        ScreenSettings.getRecordScreenSettings().setShareTarget(null);

                        AlertDialogBuilder adb5 = new AlertDialogBuilder();
                        adb5.setTitle(
                                StringResourceIds.lec_nv_button_reset_sharing_app
                        );
                        adb5.iconResId = DrawableIds2.ic_reset_settings_24;
                        adb5.setMessage(
                                StringResourceIds.lec_reset_sharing_app
                        );
                        adb5.setNegativeButton(android.R.string.ok, new ActionListener(25));
                        adb5.show(screenRecorderSettingsActivity.getSupportFragmentManager(), "Reset sharing preference dlg");
                    }
                    if (recorderKey.equalsIgnoreCase("FLOATING_BALL")) {
                        // Titles and tips are parallel five-entry arrays, and disabledItems has
                        // the same length. The stored mode becomes the checked index, so it must
                        // lie between 0 and 4.
                        int floatingButtonMode = ScreenSettings.getRecordScreenSettings().getFloatingButtonMode();
                        String[] modeTitles = new String[]{screenRecorderSettingsActivity.getString(StringResourceIds.lec_record_screen_button_invisible),
                                screenRecorderSettingsActivity.getString(
                                        StringResourceIds.lec_record_screen_button_visible), screenRecorderSettingsActivity.getString(
                                StringResourceIds.lec_record_screen_button_stop), screenRecorderSettingsActivity.getString(
                                StringResourceIds.lec_record_screen_button_pause_resume), screenRecorderSettingsActivity.getString(
                                StringResourceIds.lec_record_screen_button_duration)};
                        String[] modeTips = new String[]{screenRecorderSettingsActivity.getString(StringResourceIds.lec_record_screen_button_invisible_tip),
                                screenRecorderSettingsActivity.getString(
                                        StringResourceIds.lec_record_screen_button_visible_tip), screenRecorderSettingsActivity.getString(
                                StringResourceIds.lec_record_screen_button_stop_tip), screenRecorderSettingsActivity.getString(
                                StringResourceIds.lec_record_screen_button_pause_resume_tip), screenRecorderSettingsActivity.getString(
                                StringResourceIds.lec_record_screen_button_info_tip)};
                        AlertDialogBuilder adb6 = DialogFactory.create(true);
                        RecorderChoiceListener recorderChoiceListener = new RecorderChoiceListener(screenRecorderSettingsActivity, 1);

                        adb6.itemTitles = modeTitles;
                        adb6.itemDescriptions = modeTips;
                        adb6.choiceListener = recorderChoiceListener;

                        adb6.checkedIndex = floatingButtonMode;
                        adb6.closeOnSelect = true;
                        adb6.disabledItems = new boolean[]{false, false, false, false, false};

                        adb6.setTitle(StringResourceIds.lec_record_screen_button_mode);
                        adb6.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(25));
                        adb6.show(screenRecorderSettingsActivity.getSupportFragmentManager(), "resolution chooser dlg");
                    }
                    if (recorderKey.equalsIgnoreCase("LIST")) {
                        // Opens the media browser on the recorder's output folder.
                        ActivityMediaBrowser.startForRecordings(screenRecorderSettingsActivity, ScreenRecorderConfig.getOutputFolder(), "", true, false);
                    }
                    return;
                }
                return;
            case 4:
                ActivityScreenshotSettings screenshotSettingsActivity = (ActivityScreenshotSettings) this.target;
                Object screenshotTag = view.getTag();
                if (screenshotTag instanceof String) {
                    String screenshotKey = (String) screenshotTag;
                    if (screenshotKey.equalsIgnoreCase("BYPASS_WARNING")) {
                        screenshotSettingsActivity.toggleBypassWarning();
                    }
                    if (screenshotKey.equalsIgnoreCase("RESET_SHARING")) {
                        // Same reset flow as the recorder's RESET_SHARING, but applied to the
                        // screenshot settings and with ActionListener(29) on the button.
                        FeatureSettings.getScreenshotSettings().setShareTarget(null);
                        AlertDialogBuilder adb8 = new AlertDialogBuilder();
                        adb8.setTitle(StringResourceIds.lec_nv_button_reset_sharing_app);
                        adb8.iconResId = DrawableIds2.ic_reset_settings_24;
                        adb8.setMessage(StringResourceIds.lec_reset_sharing_app);
                        adb8.setNegativeButton(android.R.string.ok, new ActionListener(29));
                        adb8.show(screenshotSettingsActivity.getSupportFragmentManager(), "Reset sharing preference dlg");
                    }
                    if (screenshotKey.equalsIgnoreCase("RESULT")) {
                        screenshotSettingsActivity.toggleResultPage();
                    }
                    if (screenshotKey.equalsIgnoreCase("RESULT_NOTIFICATION")) {
                        screenshotSettingsActivity.toggleResultNotification();
                    }
                    if (screenshotKey.equalsIgnoreCase("COUNTDOWN")) {
                        // Same seconds conversion as the recorder countdown; the value is handed
                        // to SettingsChoiceListener variant 2.
                        CountdownSettingsDialog.showEditDialog(screenshotSettingsActivity.getSupportFragmentManager(), ((float) FeatureSettings.getScreenshotSettings().getCountdownMillis()) / 1000.0f, new SettingsChoiceListener(screenshotSettingsActivity, 2));
                    }
                    if (screenshotKey.equalsIgnoreCase("COUNTDOWN_IN_CENTER")) {
                        screenshotSettingsActivity.toggleCountdownInCenter();
                    }
                    if (screenshotKey.equalsIgnoreCase("SAVE_FOLDER")) {
                        // Both lists belong to the activity and are cleared and refilled in place
                        // on each click. This keeps labels and types parallel and stops repeated
                        // clicks from adding duplicates.
                        final ArrayList<String> folderLabels = screenshotSettingsActivity.saveFolderPaths;
                        ArrayList<String> screenshotFolderTypes = screenshotSettingsActivity.saveFolderTypes;
                        boolean customCapture = FeatureSettings.getScreenshotSettings().isCustomCaptureEnabled();
                        final String[] folderOptions;
                        if (customCapture) {
                            screenshotFolderTypes.clear();
                            folderLabels.clear();
                            // Pictures and DCIM are offered only when external storage reports
                            // "mounted"; otherwise neither entry is listed.
                            if ("mounted".equals(Environment.getExternalStorageState())) {
                                screenshotFolderTypes.add("TYPE_DIRECTORY_PICTURES");
                                folderLabels.add(ScreenshotPaths.picturesPath);
                                screenshotFolderTypes.add("TYPE_DIRECTORY_DCIM");
                                folderLabels.add(ScreenshotPaths.dcimPath);
                            }
                            // The custom entry appears only if some activity resolves
                            // OPEN_DOCUMENT_TREE. A query that throws counts as no activity.
                            Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                            treeIntent.addCategory("android.intent.category.DEFAULT");
                            boolean canPickTree = false;
                            try {
                                canPickTree = !screenshotSettingsActivity.getPackageManager().queryIntentActivities(treeIntent, 65536).isEmpty();
                            } catch (Exception ignored) {
                            }
                            if (canPickTree) {
                                screenshotFolderTypes.add("TYPE_DIRECTORY_CUSTOM");
                                // The custom label reads as the current location when custom is
                                // already chosen, and as a prompt to choose one otherwise.
                                if (screenshotSettingsActivity.folderType.equalsIgnoreCase("TYPE_DIRECTORY_CUSTOM")) {
                                    folderLabels.add(screenshotSettingsActivity.getString(StringResourceIds.lec_custom_save_location));
                                } else {
                                    folderLabels.add(screenshotSettingsActivity.getString(StringResourceIds.lec_choose_custom_save_location));
                                }
                            }
                            // Falls back to index 0 when folderType is absent. That includes an
                            // empty list, which happens when storage is unmounted and no tree
                            // picker exists.
                            int folderIndex = 0;
                            while (true) {
                                if (folderIndex >= screenshotFolderTypes.size()) {
                                    folderIndex = 0;
                                    break;
                                } else if (screenshotSettingsActivity.folderType.equalsIgnoreCase(screenshotFolderTypes.get(folderIndex))) {
                                    break;
                                } else {
                                    folderIndex++;
                                }
                            }
                            if (FeatureSettings.getScreenshotSettings().isCustomCaptureEnabled()) {
                                folderOptions = (String[]) folderLabels.toArray(new String[0]);
                            } else {
                                folderOptions = new String[]{screenshotSettingsActivity.getString(StringResourceIds.lec_use_system_default)};
                                folderIndex = 0;
                            }
                            AlertDialogBuilder adb9 = DialogFactory.create(true);
                            // SettingsChoiceListener variant 1 handles the chosen folder.
                            adb9.setSingleChoiceItems(folderOptions, folderIndex, new SettingsChoiceListener(screenshotSettingsActivity, 1));
                            adb9.setTitle(StringResourceIds.lec_save_folder);
                            adb9.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(29));
                            adb9.show(screenshotSettingsActivity.getSupportFragmentManager(), "folder path chooser dlg");
                        } else {
                            // Without custom capture the folder can't be changed here; a
                            // locked-setting tip named after the row is shown instead.
                            screenshotSettingsActivity.showLockedSettingsTip(screenshotSettingsActivity.getString(StringResourceIds.lec_save_folder));
                        }
                    }
                    if (screenshotKey.equalsIgnoreCase("FILE_FORMAT")) {
                        if (!FeatureSettings.getScreenshotSettings().isCustomCaptureEnabled()) {
                            screenshotSettingsActivity.showLockedSettingsTip(screenshotSettingsActivity.getString(StringResourceIds.lec_file_format));
                        } else {
                            // The stored format is used as the checked index: 0 is JPEG and 1 is
                            // PNG, which matches the ".png" choice for format 1 in the file name
                            // samples below.
                            int fileFormat = FeatureSettings.getScreenshotSettings().getFileFormat();
                            final String[] formatOptions;
                            if (FeatureSettings.getScreenshotSettings().isCustomCaptureEnabled()) {
                                formatOptions = new String[]{"JPEG", "PNG"};
                            } else {
                                formatOptions = new String[]{screenshotSettingsActivity.getString(StringResourceIds.lec_use_system_default)};
                                fileFormat = 0;
                            }
                            AlertDialogBuilder adb10 = DialogFactory.create(true);
                            adb10.setSingleChoiceItems(formatOptions, fileFormat, new SettingsChoiceListener(screenshotSettingsActivity, 0));
                            adb10.setTitle(StringResourceIds.lec_file_format);
                            adb10.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(29));
                            adb10.show(screenshotSettingsActivity.getSupportFragmentManager(), "file extension chooser dlg");
                        }
                    }
                    if (screenshotKey.equalsIgnoreCase("FILENAME_FORMAT")) {
                        if (!FeatureSettings.getScreenshotSettings().isCustomCaptureEnabled()) {
                            screenshotSettingsActivity.showLockedSettingsTip(screenshotSettingsActivity.getString(StringResourceIds.lec_filename_format));
                        } else if (screenshotSettingsActivity.isPremium()) {
                            // Defaults apply when the keys are unset: the default pattern, the
                            // prefix "Screenshot_" and an empty suffix. Any format other than 1
                            // yields ".jpg".
                            String datetimeFormat = FeatureSettings.getScreenshotSettings().store.preferences.getString("FileNameDatetimeFormat", ScreenshotPaths.defaultPattern);
                            String prefix = FeatureSettings.getScreenshotSettings().store.preferences.getString("FileNamePrefix", "Screenshot_");
                            String suffix = FeatureSettings.getScreenshotSettings().store.preferences.getString("FileNameSuffix", "");
                            String extension = FeatureSettings.getScreenshotSettings().getFileFormat() == 1 ? ".png" : ".jpg";
                            Date date = new Date();
                            ArrayList fileNameSamples = new ArrayList();
                            // Builds one sample per entry in ScreenshotPaths.patterns, all from
                            // the same Date, so sample positions match pattern positions.
                            // selectedPattern becomes the position of the stored pattern and stays
                            // 0 if none matches.
                            int patternIndex = 0;
                            int selectedPattern = 0;
                            // One sample file name per supported date pattern
                            while (true) {
                                String[] patterns = ScreenshotPaths.patterns;
                                if (patternIndex >= patterns.length) {
                                    break;
                                }
                                if (patterns[patternIndex].equals(datetimeFormat)) {
                                    selectedPattern = patternIndex;
                                }
                                // Locale.US keeps the sample's digits and names the same whatever
                                // the device locale.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patterns[patternIndex], Locale.US);
                                // The default pattern's sample is marked with the lec_default
                                // string in parentheses. For example, prefix "Screenshot_", date
                                // text D, an empty suffix and format 0 give "Screenshot_D.jpg"
                                // followed by that label.
                                if (ScreenshotPaths.defaultPattern.equals(patterns[patternIndex])) {
                                    StringBuilder sampleBuilder = CommonHelpers.newStringBuilder(prefix);
                                    sampleBuilder.append(simpleDateFormat.format(date));
                                    sampleBuilder.append(suffix);
                                    sampleBuilder.append(extension);
                                    fileNameSamples.add(AppHelper.formatLocalized(screenshotSettingsActivity, "%1$s (%2$s)", sampleBuilder.toString(), screenshotSettingsActivity.getString(
                                            StringResourceIds.lec_default)));
                                } else {
                                    StringBuilder sb = CommonHelpers.newStringBuilder(prefix);
                                    sb.append(simpleDateFormat.format(date));
                                    sb.append(suffix);
                                    sb.append(extension);
                                    fileNameSamples.add(sb.toString());
                                }
                                patternIndex++;
                            }
                            AlertDialogBuilder adb11 = DialogFactory.create(true);
                            // The samples' order matches ScreenshotPaths.patterns, so the checked
                            // position and the one handed to SettingsChoiceListener variant 4
                            // index that array.
                            adb11.setSingleChoiceItems((CharSequence[]) fileNameSamples.toArray(new String[0]), selectedPattern, new SettingsChoiceListener(screenshotSettingsActivity, 4));
                            adb11.setTitle(StringResourceIds.lec_filename_format);
                            adb11.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionListener(29));
                            adb11.show(screenshotSettingsActivity.getSupportFragmentManager(), "file name format chooser dlg");
                        } else {
                            DialogUtil.showPremiumDialog(screenshotSettingsActivity, "screenshot_filename_format", screenshotSettingsActivity.getString(
                                    StringResourceIds.lec_filename_format));
                        }
                    }
                    if (screenshotKey.equalsIgnoreCase("LIST")) {
                        ActivityMediaBrowser.startForScreenshots(screenshotSettingsActivity, ScreenshotPaths.getSaveDirectory(), null, true, false);
                    }
                    return;
                }
                return;
            default:
                ItemSelectionFragment itemSelectionFragment = (ItemSelectionFragment) this.target;
                // Clicks are ignored while the view or the fragment's adapter is null.
                if (!(view == null || itemSelectionFragment.adapter == null)) {
                    itemSelectionFragment.adapter.selectedPosition = position;
                    // Confirm is enabled exactly when position >= 0, and notifyDataSetChanged
                    // makes the list redraw with the new selectedPosition.
                    itemSelectionFragment.setConfirmEnabled(position >= 0);
                    itemSelectionFragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
