package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * One named SharedPreferences file. Reads go through the preferences object itself (held under the
 * four names its callers use); each put writes one value and applies it at once. putInt and
 * putLong take the value first and the key second.
 */
public final class PrefsStore {

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences sharedPrefs;
    public final String name;
    /** This store itself, for callers that reach it as store.store. */
    public final PrefsStore store;

    public PrefsStore(Context context, String name) {
        this.name = name;
        this.store = this;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
        this.sharedPrefs = this.prefs;
    }

    public final boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public final int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public final long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public final float getFloat(String key, float def) {
        return prefs.getFloat(key, def);
    }

    public final String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The same as putString. */
    public final void put(String key, String value) {
        putString(key, value);
    }

    public final void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public final void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    public final void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public final void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public final void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
