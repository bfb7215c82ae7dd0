/*
 * Holds two shared CacheKey2 keys, named state and last_update_time.
 */
package unnamed;

public abstract class PersistenceKeys {
    public static final CacheKey2 STATE_KEY = new CacheKey2("state");
    public static final CacheKey2 LAST_UPDATE_TIME_KEY = new CacheKey2("last_update_time");
}
