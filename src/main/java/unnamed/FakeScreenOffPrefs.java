package unnamed;

import android.os.Build;

/**
 * The fake screen-off settings (preferences "FakePowerOffScreenSettings"): clock, unlock by
 * volume key, double tap or biometrics, timeout. Biometric unlock has its own key below Android 9,
 * where only the fingerprint API exists.
 */
public final class FakeScreenOffPrefs {
    private static FakeScreenOffPrefs instance;

    public final PrefsStore store;

    private FakeScreenOffPrefs() {
        this.store = new PrefsStore(AppHelper.appContext, "FakePowerOffScreenSettings");
    }

    public static synchronized FakeScreenOffPrefs getInstance() {
        if (instance == null) {
            instance = new FakeScreenOffPrefs();
        }
        return instance;
    }

    public boolean isBiometricUnlockEnabled() {
        String key = Build.VERSION.SDK_INT >= 28 ? "BiometricUnlockEnabled" : "BiometricUnlockAPI27Enabled";
        return store.preferences.getBoolean(key, false);
    }
}
