package unnamed;

/**
 * The shake trigger's settings (preferences "ShakePhoneSettings"): the sensitivity from 0 (low)
 * to 100 (high), 50 by default, which sets the shake detector's threshold, and the flag that a
 * foreground start of the shake service failed ("StartFail").
 */
public final class Device {
    private static Device instance;

    public final PrefsStore store;

    private Device() {
        this.store = new PrefsStore(AppHelper.appContext, "ShakePhoneSettings");
    }

    public static synchronized Device getInstance() {
        if (instance == null) {
            instance = new Device();
        }
        return instance;
    }

    /** The fake screen-off settings, which the shared settings listener also reaches here. */
    public static FakeScreenOffPrefs getFakeScreenOffSettings() {
        return FakeScreenOffPrefs.getInstance();
    }

    /** The shake sensitivity, 0 to 100. */
    public int getLevel() {
        return store.preferences.getInt("Sensitivity", 50);
    }

    public int getDisplayScale() {
        return getLevel();
    }

    public int getDeviceType() {
        return getLevel();
    }

    public boolean isBiometricEnabled() {
        return FakeScreenOffPrefs.getInstance().isBiometricUnlockEnabled();
    }
}
