package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps an entry and the set of every entry recorded so far in a preferences store: ENTRY_KEY
 * holds the latest one, ENTRIES_KEY all of them.
 */
public final class SetStore {
    public static final Preferences.Key<String> ENTRY_KEY = PreferencesKeys.stringKey("entry");
    public static final Preferences.Key<Set<String>> ENTRIES_KEY = PreferencesKeys.stringSetKey("entries");

    private SetStore() {
    }

    /** Adds value to the recorded entries. */
    public static void record(MutablePreferences preferences, String value) {
        Set<String> entries = preferences.get(ENTRIES_KEY);
        LinkedHashSet<String> updated = entries != null ? new LinkedHashSet<>(entries) : new LinkedHashSet<>();
        updated.add(value);
        preferences.set(ENTRIES_KEY, updated);
    }
}
