package unnamed;

import android.content.SharedPreferences;

/**
 * Remembers how the last remote config fetch went: last_fetch_status is -1 after a success, 0
 * before any fetch, 1 after a failure and 2 when the server throttled the fetch.
 */
public final class FetchStatusStore {
    public static final int STATUS_SUCCESS = -1;
    public static final int STATUS_NO_FETCH_YET = 0;
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_THROTTLED = 2;

    public final SharedPreferences prefs;
    // Guards reads and writes of the status together with the fetch time.
    public final Object lock = new Object();

    public FetchStatusStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void markFailed() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", STATUS_FAILURE).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", STATUS_THROTTLED).apply();
        }
    }

    public int getLastFetchStatus() {
        synchronized (lock) {
            return prefs.getInt("last_fetch_status", STATUS_NO_FETCH_YET);
        }
    }
}
