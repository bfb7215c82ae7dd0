package unnamed;

import android.text.TextUtils;

/**
 * Settings of the screen recorder, the lock screen and the display (fake screen off). The three
 * groups use distinct keys and share one preferences file, so every accessor (getInstance,
 * getRecordScreenSettings, recordSettings, getLockScreenSettings, lockSettings,
 * getDisplaySettings) reads the same values. store and settings are the same file.
 */
public final class ScreenSettings {
    private static volatile ScreenSettings instance;
    private static final Object lock = new Object();

    public final PrefsStore store;
    public final PrefsStore settings;

    private ScreenSettings() {
        store = new PrefsStore(AppHelper.appContext, "ScreenSettingMgr");
        settings = store;
    }

    public static ScreenSettings getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ScreenSettings();
                }
            }
        }
        return instance;
    }

    public static ScreenSettings getRecordScreenSettings() {
        return getInstance();
    }

    public static ScreenSettings recordSettings() {
        return getInstance();
    }

    public static ScreenSettings getLockScreenSettings() {
        return getInstance();
    }

    public static ScreenSettings lockSettings() {
        return getInstance();
    }

    public static ScreenSettings getDisplaySettings() {
        return getInstance();
    }

    // --- screen recorder ---

    /** The countdown before recording starts, in milliseconds; 0 starts at once. */
    public int getCountdownMillis() {
        return store.prefs.getInt("Countdown", 3000);
    }

    public boolean hasCountdown() {
        return getCountdownMillis() > 0;
    }

    public boolean isCountdownEnabled() {
        return hasCountdown();
    }

    /** Whether a recording starts through the countdown (which shows a notification or overlay). */
    public boolean getRecordConfig() {
        return hasCountdown();
    }

    public boolean getRecordSettings() {
        return hasCountdown();
    }

    public boolean getRecordMode() {
        return hasCountdown();
    }

    public boolean isCountdownInCenter() {
        return store.prefs.getBoolean("CountdownInCenter", true);
    }

    /** 0 no sound; 1, 2 and 3 record sound (microphone, device sound, both). */
    public int getAudioSource() {
        return store.prefs.getInt("AudioSource", 1);
    }

    /** The resolution key (see ScreenRecorderConfig), -1000 for the best the device supports. */
    public int getResolution() {
        return store.prefs.getInt("Resolution", -1000);
    }

    public int getFrameRate() {
        return store.prefs.getInt("FrameRate", 30);
    }

    public int getBitRate() {
        return store.prefs.getInt("BitRate", 40000000);
    }

    public boolean isResultPage() {
        return store.prefs.getBoolean("ResultPage", true);
    }

    /** With nothing stored this is the opposite of isResultPage. */
    public boolean isResultInNotify() {
        return store.prefs.getBoolean("ResultInNotify", !isResultPage());
    }

    public boolean isShakeStop() {
        return store.prefs.getBoolean("ShakeStop", false);
    }

    /** Shake sensitivity, 0 to 100; higher stops on lighter shakes. */
    public int getShakeStopSensitivityProgress() {
        return store.prefs.getInt("ShakeStopSensitivityProgress", 50);
    }

    public boolean isShowTouchesEnabled() {
        return store.prefs.getBoolean("ShowTouches", false);
    }

    public boolean isFloatingControlEnabled() {
        return getFloatingButtonType() != 0;
    }

    /** The recording control shown while recording: 0 none, 2 floating button, 3 timer, 4 panel. */
    public int getFloatingButtonType() {
        return store.prefs.getInt("FloatingButtonType", 2);
    }

    public int getFloatingButtonMode() {
        return store.prefs.getInt("FloatingButtonMode", 0);
    }

    public int getPanelMode() {
        return getFloatingButtonType();
    }

    /** Stores the app that recordings are shared to, as "package,activity"; null clears it. */
    public void saveShareApp(OptionItem shareItem) {
        if (shareItem == null || TextUtils.isEmpty(shareItem.packageName) || TextUtils.isEmpty(shareItem.className)) {
            store.putString("ShareApp", null);
            return;
        }
        store.putString("ShareApp", TextUtils.join(",", new String[] {shareItem.packageName, shareItem.className}));
    }

    public void setShareTarget(OptionItem shareItem) {
        saveShareApp(shareItem);
    }

    // --- lock screen ---

    public boolean isBackgroundServiceEnabled() {
        return store.prefs.getBoolean("BackgroundServiceEnabled", false);
    }

    /** Turns the lock screen's background service on or off. */
    public void setEnabled(boolean enabled) {
        store.putBoolean("BackgroundServiceEnabled", enabled);
    }

    /** Locks through the background service instead of accessibility or device admin. */
    public boolean isDirectLockEnabled() {
        return isBackgroundServiceEnabled();
    }

    public boolean isDoubleTapLockEnabled() {
        return store.prefs.getBoolean("DoubleTapUnlockEnabled", false);
    }

    public boolean isSoundEffectEnabled() {
        return store.prefs.getBoolean("SoundEffectEnabled", false);
    }

    public boolean isLockSoundEnabled() {
        return isSoundEffectEnabled();
    }

    public boolean isUnlockSoundEffectEnabled() {
        return store.prefs.getBoolean("UnLockSoundEffectEnabled", false);
    }

    public void setUnlockSoundEffectEnabled(boolean enabled) {
        store.putBoolean("UnLockSoundEffectEnabled", enabled);
    }

    public void setUnlockSoundEnabled(boolean enabled) {
        setUnlockSoundEffectEnabled(enabled);
    }

    public boolean isVibrateEnabled() {
        return store.prefs.getBoolean("VibrateEnabled", false);
    }

    public boolean isFingerprintSupportEnabled() {
        return store.prefs.getBoolean("FingerprintSupportEnabled", false);
    }

    public boolean isNoteEnabled() {
        return store.prefs.getBoolean("NoteEnable", false);
    }

    // --- display ---

    public boolean isFakeScreenOffShowing() {
        return store.prefs.getBoolean("FakeScreenOffShowing", false);
    }
}
