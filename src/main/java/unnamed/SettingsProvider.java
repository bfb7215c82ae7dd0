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
}
