/*
 * Four names for one typed read of a Parcelable extra. Each method passes the intent, key and
 * class straight to IntentCompat.getParcelableExtra, so all four give the same result.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.IntentCompat;

/** Typed reads of Parcelable intent extras, on every API level (IntentCompat). */
public final class IntentExtras {
    private IntentExtras() {
    }

    /**
     * Returns null when the intent has no extra under that key.
     */
    public static <T> T getParcelableExtra(Intent intent, String key, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, key, type);
    }

    public static <T> T getParcelable(Intent intent, String key, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, key, type);
    }

    public static <T> T getTypedExtra(Intent intent, String key, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, key, type);
    }

    public static <T> T get(Intent intent, String key, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, key, type);
    }
}
