package unnamed;

/**
 * Settings kept apart from the main file (AppFTSettingMgr): first-time flags such as "Intro" and
 * the tip dialogs, flip cover options, stop-in-apps list and the saved screen-off timeout. One
 * instance, reached through the getters its callers use.
 */
public final class SettingsProvider {

    private static volatile SettingsProvider defaultInstance;

    public final PrefsStore store;
    public final PrefsStore prefs;
    public final PrefsStore preferences;
    public final PrefsStore settings;

    private SettingsProvider() {
        store = new PrefsStore(AppHelper.appContext, "AppFTSettingMgr");
        prefs = store;
        preferences = store;
        settings = store;
    }

    public static SettingsProvider getInstance() {
        if (defaultInstance == null) {
            synchronized (SettingsProvider.class) {
                if (defaultInstance == null) {
                    defaultInstance = new SettingsProvider();
                }
            }
        }
        return defaultInstance;
    }

    public static SettingsProvider get() {
        return getInstance();
    }

    public static SettingsProvider instance() {
        return getInstance();
    }

    /** The same settings, as the flip cover and consent callers name them. */
    public static SettingsProvider flipSettings() {
        return getInstance();
    }

    public static SettingsProvider consentSettings() {
        return getInstance();
    }

    public static SettingsProvider getHideState() {
        return getInstance();
    }

    /** Floating buttons hidden on purpose (the hide-buttons action). */
    public boolean isHidden() {
        return prefs.prefs.getBoolean("FloatingButtonForceHidden", false);
    }

    /** Flip cover and air gestures pause in the apps of StopInAppsList. */
    public boolean isStopInAppsEnabled() {
        return prefs.prefs.getBoolean("StopInApps", false);
    }

    /** The user agreed to the accessibility service's rationale. */
    public boolean hasUserAgreed() {
        return prefs.prefs.getBoolean("AppAccServiceUserAgreed", false);
    }

    public boolean isRationaleAccepted() {
        return hasUserAgreed();
    }

    public boolean isDevOptionsGuideEnabled() {
        return prefs.prefs.getBoolean("DevOptionsGuideEnabled", true);
    }

    /**
     * Closing the flip cover locks the phone through the accessibility service's lock action,
     * which exists from Android 9; earlier releases lock through the device administrator.
     */
    public boolean needsAccessibilityService() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;
    }

    /**
     * The menu a shortcut, widget or home button opens: the default quick menu (custom id 1), or
     * the slide menu (custom id 83), which falls back to the quick menu until one is chosen.
     */
    public long getDefaultActionId() {
        return AppPreferences2.instance.store.prefs.getLong("QuickMenuDefaultId", 0L);
    }

    public long getAlternateActionId() {
        return AppPreferences2.instance.store.prefs.getLong("SlideMenuDefaultId", getDefaultActionId());
    }

    public int getDefaultActionKey() {
        return (int) getDefaultActionId();
    }

    public int getSpecialActionKey() {
        return (int) getAlternateActionId();
    }

    public long getItemIdA() {
        return getDefaultActionId();
    }

    public long getItemIdB() {
        return getAlternateActionId();
    }
}
