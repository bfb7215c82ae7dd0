package unnamed;

import android.text.TextUtils;

/**
 * The app's main settings file (AppSettings): feature switches, first-launch data and UI choices.
 * The one PrefsStore is held under the names its callers use, and each switch is read through
 * every name its callers give it.
 */
public class FeatureSettings2 {

    /** Floating buttons are numbered 1 to 10, as their FloatingBtnSettings files are. */
    public static final int MAX_FLOATING_BUTTONS = 10;

    public final PrefsStore store;
    public final PrefsStore prefs;
    public final PrefsStore settings;
    public final PrefsStore preferences;

    public FeatureSettings2(String name) {
        this.store = new PrefsStore(AppHelper.appContext, name);
        this.prefs = store;
        this.settings = store;
        this.preferences = store;
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    private boolean flag(String key, boolean def) {
        return store.prefs.getBoolean(key, def);
    }

    // Floating buttons, one switch each.

    public boolean isFloatingButtonEnabled(int id) {
        return flag("FloatingBtnEnabled_" + id, false);
    }

    public void setFloatingButtonEnabled(int id, boolean enabled) {
        store.putBoolean("FloatingBtnEnabled_" + id, enabled);
    }

    public boolean isButtonEnabled(int id) {
        return isFloatingButtonEnabled(id);
    }

    public boolean isEnabled(int id) {
        return isFloatingButtonEnabled(id);
    }

    public boolean isFunctionEnabled(int id) {
        return isFloatingButtonEnabled(id);
    }

    public void setFunctionEnabled(int id, boolean enabled) {
        setFloatingButtonEnabled(id, enabled);
    }

    public void setFlag(int id, boolean enabled) {
        setFloatingButtonEnabled(id, enabled);
    }

    public boolean isAnyFloatingButtonEnabled() {
        for (int id = 1; id <= MAX_FLOATING_BUTTONS; id++) {
            if (isFloatingButtonEnabled(id)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFloatingButtonEnabled() {
        return isAnyFloatingButtonEnabled();
    }

    /** The floating button feature is on when any floating button is. */
    public boolean isAvailable() {
        return isAnyFloatingButtonEnabled();
    }

    public boolean isFloatingButtonsEnabled() {
        return isAnyFloatingButtonEnabled();
    }

    // The notification button (it keeps the background service in the foreground).

    public boolean isNotificationEnabled() {
        return flag("NotificationEnabled", false);
    }

    public boolean isEnabled() {
        return isNotificationEnabled();
    }

    public boolean isServiceEnabled() {
        return isNotificationEnabled();
    }

    public boolean isNotificationButtonsEnabled() {
        return isNotificationEnabled();
    }

    // Shake phone.

    public boolean isShakePhoneEnabled() {
        return flag("ShakePhoneEnabled", false);
    }

    public boolean isShakeEnabled() {
        return isShakePhoneEnabled();
    }

    // The volume keys as triggers (AppHelper reads the same keys).

    public boolean isVolumeUpEnabled() {
        return flag("VolumeUpEnabled", false);
    }

    public boolean isVolumeDownEnabled() {
        return flag("VolumeDownEnabled", false);
    }

    // Air gestures: waving over the sensor while the screen is off, or while the phone is in use.

    public boolean isScreenOffGestureEnabled() {
        return flag("AirGestureScreenOffEnabled", false);
    }

    public boolean isScreenOnGestureEnabled() {
        return flag("AirGestureScreenOnEnabled", false);
    }

    public boolean isAirGestureEnabled() {
        return isScreenOffGestureEnabled();
    }

    public boolean isGestureWhenOffEnabled() {
        return isScreenOffGestureEnabled();
    }

    public boolean isAirGestureWhileInUseEnabled() {
        return isScreenOnGestureEnabled();
    }

    public boolean isGestureWhenOnEnabled() {
        return isScreenOnGestureEnabled();
    }

    public boolean isAirGestureActive() {
        return isScreenOffGestureEnabled() || isScreenOnGestureEnabled();
    }

    /** Air gesture while the phone is in use locks it; with the screen off it wakes it. */
    public boolean isGestureLockEnabled() {
        return isScreenOnGestureEnabled();
    }

    public boolean isGestureWakeUpEnabled() {
        return isScreenOffGestureEnabled();
    }

    // Smart flip cover: opening the cover wakes the screen, closing it locks the phone.

    public boolean isFlipOpenEnabled() {
        return flag("FlipCoverOpenEnabled", false);
    }

    public void setFlipOpenEnabled(boolean enabled) {
        store.putBoolean("FlipCoverOpenEnabled", enabled);
    }

    public void setSmartFlipCoverEnabled(boolean enabled) {
        setFlipOpenEnabled(enabled);
    }

    public boolean isFlipCloseEnabled() {
        return flag("FlipCoverCloseEnabled", false);
    }

    public boolean isSmartFlipCoverEnabled() {
        return isFlipOpenEnabled();
    }

    public boolean isFlipCoverEnabled() {
        return isFlipOpenEnabled();
    }

    public boolean isFlipWakeEnabled() {
        return isFlipOpenEnabled();
    }

    public boolean isProximityWakeEnabled() {
        return isFlipOpenEnabled();
    }

    public boolean isSmartFlipCoverWhileInUseEnabled() {
        return isFlipCloseEnabled();
    }

    public boolean isFlipCoverActive() {
        return isFlipCloseEnabled();
    }

    public boolean isFlipLockEnabled() {
        return isFlipCloseEnabled();
    }

    public boolean isProximityOffEnabled() {
        return isFlipCloseEnabled();
    }

    // Quick menu.

    public boolean isNativeOpenEnabled() {
        return flag("QuickMenuNativeOpenEnabled", false);
    }

    /** Folders open inside the floating menu instead of a new menu screen. */
    public boolean isInPlaceMenuEnabled() {
        return isNativeOpenEnabled();
    }

    /** Menus shown in place are redrawn when a toggle they show changes. */
    public boolean isMenuRefreshEnabled() {
        return isNativeOpenEnabled();
    }

    public boolean isSettingsIconVisible() {
        return flag("QuickMenuSettingsIconVisible", true);
    }

    public boolean shouldShowIcon() {
        return isSettingsIconVisible();
    }

    /** The screenshot tips, until the user turns them off. */
    public boolean canShowTips() {
        return flag("ScreenshotTipEnabled", true);
    }

    public boolean isEditEnabled() {
        return isSettingsIconVisible();
    }

    /** Records that a home-screen button was pinned. */
    public void onShortcutCreated() {
        store.putBoolean("HomeButtonUsed", true);
    }

    // Look: night mode (an AppCompatDelegate mode), pure black, colour theme, dynamic colour.

    public int getAppTheme() {
        return store.prefs.getInt("AppTheme", -1);
    }

    public int getNightMode() {
        return getAppTheme();
    }

    public boolean isAutoNight() {
        return flag("AppThemeAutoNight", false);
    }

    public boolean isPureDarkEnabled() {
        return flag("AppThemePureDarkEnabled", false);
    }

    public boolean isPureBlack() {
        return isPureDarkEnabled();
    }

    /** The plain (default, not pure black) theme: the main page's bar then takes the surface colour. */
    public boolean isPrimaryTheme() {
        return isDefaultTheme() && !isPureDarkEnabled();
    }

    /** The user turned the rating request off. */
    public boolean isRatingDisabled() {
        return !flag("RatingEnabled", true);
    }

    /** The colour theme does not apply while pure black is on. */
    public boolean isThemeColorOff() {
        return isPureDarkEnabled();
    }

    public String getThemeColorName() {
        return store.prefs.getString("AppThemeColorName", "");
    }

    public boolean isDefaultTheme() {
        return TextUtils.isEmpty(getThemeColorName());
    }

    public boolean isDynamicColor() {
        return flag("DynamicColorEnabled", false);
    }

    public String getLanguage() {
        return store.prefs.getString("AppLanguage", "");
    }

    /**
     * True when the user agreed to purpose 1 (storing information on the device) in the ads
     * consent form: the IAB TCF consent string in the default preferences starts with '1'.
     */
    public boolean isConsentGiven() {
        android.content.Context context = AppHelper.appContext;
        String consents = context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                .getString("IABTCF_PurposeConsents", "");
        return consents != null && consents.startsWith("1");
    }

    /** The purchase state, from the premium repositories; no setting can grant it. */
    public boolean isPremium() {
        return AppHelper.isPremiumUser();
    }
}
