package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Registers a receiver for system broadcasts through ContextCompat, which adds the exported flag
 * Android 14 requires (flags 4 is ContextCompat.RECEIVER_NOT_EXPORTED, 2 RECEIVER_EXPORTED). A
 * null receiver only reads the current sticky broadcast (the battery state, say).
 */
public final class ReceiverHelper {
    private ReceiverHelper() {
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, permission, null, flags);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        return registerReceiverCompat(context, receiver, filter, permission, flags);
    }
}
