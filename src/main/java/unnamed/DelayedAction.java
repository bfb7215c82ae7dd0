/*
 * The run method picks the activity's list by screen number and finds the row whose tag equals the
 * key. It then upper-cases the key and calls that activity's bind method for it. A missing list, a
 * row not yet in the list, or a key with no case leaves the row as it is.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Posted by SettingsListAdapter2 just after a row is built: once the row is laid out in the list,
 * it is found by its key tag and its state is bound again, as ItemDelayedTask does for the screen
 * recorder. Screen 0 is the lock screen settings, 1 the lock touch screen settings, 2 the
 * screenshot settings.
 */
public final class DelayedAction implements Runnable {
    public final Object activity;
    public final String key;
    public final int screen;

    public DelayedAction(Object activity, String key, int screen) {
        this.activity = activity;
        this.key = key;
        this.screen = screen;
    }

    @Override
    public void run() {
        // Any screen number other than 0 or 1 is treated as the screenshot settings. The activity
        // must therefore be of the class its number names, or the cast throws ClassCastException.
        ListView list = screen == 0 ? ((ActivityLockScreenSettings) activity).listView
                : screen == 1 ? ((ActivityLockTouchScreenSettings) activity).listView
                : ((ActivityScreenshotSettings) activity).listView;
        // The lookup matches the key as given, not the upper-cased form, so the row's tag must
        // equal the key exactly. A row that is not attached yet returns null.
        View row = list == null ? null : list.findViewWithTag(key);
        if (row == null) {
            return;
        }
        // Locale.ROOT keeps the upper-casing free of locale rules such as the Turkish dotless i.
        // For example, "vibrate" becomes "VIBRATE" and reaches bindVibrateRow.
        String k = key.toUpperCase(java.util.Locale.ROOT);
        if (screen == 0) {
            ActivityLockScreenSettings a = (ActivityLockScreenSettings) activity;
            switch (k) {
                case "VIBRATE": a.bindVibrateRow(row); break;
                case "LOCK_SOUND_EFFECT": a.bindLockSoundRow(row); break;
                case "UNLOCK_SOUND_EFFECT": a.bindUnlockSoundRow(row); break;
                case "NOTE": a.bindNoteRow(row); break;
                case "RETURN_HOME_LOCK": a.bindReturnHomeRow(row); break;
                default: break;
            }
        } else if (screen == 1) {
            ActivityLockTouchScreenSettings a = (ActivityLockTouchScreenSettings) activity;
            switch (k) {
                case "KEEP_SCREEN_ON": a.bindKeepScreenOnRow(row); break;
                case "AUTO_UNLOCK_INCOMING_CALL": a.bindIncomingCallRow(row); break;
                case "LIST_ITEM_UNLOCK_FLOATING_BUTTON": a.bindFloatingButtonRow(row); break;
                case "LIST_ITEM_UNLOCK__DOUBLE_TAP": a.bindDoubleTapRow(row); break;
                case "VIDEO_PLAYBACK_STOP": a.bindVideoPlaybackRow(row); break;
                case "COUNTDOWN": a.bindDurationRow(row); break;
                case "LONG_PRESS_TIMEOUT": a.bindLongPressTimeoutRow(row); break;
                case "BK_HARDWARE_BUTTONS": a.bindHardwareButtonsRow(row); break;
                case "RESULT": a.bindResultRow(row); break;
                case "SYS_NOTIFICATION": a.bindNotificationPanelRow(row); break;
                default: break;
            }
        } else {
            ActivityScreenshotSettings a = (ActivityScreenshotSettings) activity;
            switch (k) {
                // The same key can stand for different rows on different screens. RESULT and
                // COUNTDOWN here go to the screenshot activity's own bind methods, not to the lock
                // touch screen's.
                case "RESULT": a.bindResultRow(row); break;
                case "RESULT_NOTIFICATION": a.bindResultNotifyRow(row); break;
                case "SAVE_FOLDER": a.bindFolderSummary(row); break;
                case "COUNTDOWN": a.bindDurationText(row); break;
                case "COUNTDOWN_IN_CENTER": a.bindSwitchRow(row); break;
                // The file format summary is bound by a static method, so this case passes only
                // the row and no activity.
                case "FILE_FORMAT": ActivityScreenshotSettings.bindFormatText(row); break;
                case "FILENAME_FORMAT": a.bindFileNameSummary(row); break;
                default: break;
            }
        }
    }
}
