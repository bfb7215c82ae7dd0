package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The saved app shortcuts (ids above 1000): each is stored by Shortcut.save() as JSON under its id
 * in the shortcut settings, and read back here.
 */
public final class DbHelper {
    private static final DbHelper INSTANCE = new DbHelper();

    private DbHelper() {
    }

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    /** The shortcut saved under the id, or null when there is none or it can't be read. */
    public Shortcut getAppShortcut(int id) {
        PrefsStore store = (PrefsStore) BrowserHolder.getInstance().store;
        String json = store.preferences.getString(String.valueOf(id), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return ((Gson) GsonHolder.getInstance().gson).fromJson(json, Shortcut.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
