package unnamed;

import android.util.Log;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Reads a value from the activated config first, then from the in-app defaults. Boolean values
 * accept the same spellings as Firebase Remote Config.
 */
public final class ConfigValueResolver {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigSettingsStore settings;
    public final ConfigSettingsStore defaults;
    /** The activated values served so far, by key, with the fetch time of their container. */
    public final Map<String, Long> servedKeys = new HashMap<>();

    public ConfigValueResolver(ConfigSettingsStore settings, ConfigSettingsStore defaults) {
        this.settings = settings;
        this.defaults = defaults;
    }

    /** The value as a string, or null when the store holds no such key. */
    public static String getValue(ConfigSettingsStore store, String key) {
        ConfigContainer container = store.getContainer();
        if (container == null) {
            return null;
        }
        try {
            return container.json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Notes that key was served from the activated container. */
    public void cacheValue(String key, ConfigContainer container) {
        if (container != null) {
            synchronized (servedKeys) {
                servedKeys.put(key, container.fetchTime);
            }
        }
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
