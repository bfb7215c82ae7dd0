package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A remote config source (FirebaseConfigProxy, or MockFirebaseConfigProxy in tests). init gets the
 * defaults resource in the bundle under "def_config"; update fetches again when the cached values
 * are older than the given time in milliseconds, and fetch listeners hear when a fetch ends.
 */
public interface ConfigSource2 {

    void init(Context context, Bundle config);

    void deInit();

    void update(long expirationDuration);

    boolean getBoolean(String key);

    String getString(String key);

    long getLong(String key);

    double getDouble(String key);

    void addFetchCompleteListener(FetchCompleteListener listener);

    void removeFetchCompleteListener(FetchCompleteListener listener);

    void addConfigUpdateListener(ConfigUpdateListener listener);

    void removeConfigUpdateListener(ConfigUpdateListener listener);
}
