package unnamed;

import android.content.SharedPreferences;

/**
 * Flags that in-app messaging keeps about this device (such as fresh_install and test_device), in
 * the app's preferences.
 */
public final class ConsentRequestData {
    public final SharedPreferences prefs;

    public ConsentRequestData(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
