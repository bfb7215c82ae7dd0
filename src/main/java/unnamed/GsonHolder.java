package unnamed;

import com.google.gson.Gson;

/**
 * The app-wide Gson instance, and the analytics tracker once it has been created (null until
 * then; the start-up task sets it).
 */
public final class GsonHolder {
    private static GsonHolder instance;

    public final Object gson = new Gson();
    public volatile Object tracker;

    public static synchronized GsonHolder getInstance() {
        if (instance == null) {
            instance = new GsonHolder();
        }
        return instance;
    }

    public Object fromJson(Class type, String json) {
        return ((Gson) gson).fromJson(json, type);
    }
}
