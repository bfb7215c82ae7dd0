/*
 * Broadcast receiver that refreshes every AppContextHolder in INSTANCES under the shared lock when
 * a broadcast arrives, then unregisters itself from the context it was built with, so it handles
 * at most one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference instanceRef = new AtomicReference();

    public final Context appContext;

    public ShutdownReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The loop runs under AppContextHolder.LOCK, so code that changes INSTANCES while holding
        // the same lock cannot run until it finishes.
        synchronized (AppContextHolder.LOCK) {
            for (AppContextHolder holder : (Iterable<AppContextHolder>) (MapValuesView) AppContextHolder.INSTANCES.values()) {
                holder.refresh();
            }
        }

        // One-shot receiver: unregister after the first broadcast.
        appContext.unregisterReceiver(this);
    }
}
