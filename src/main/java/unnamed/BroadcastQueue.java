package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The in-app broadcast queue: services, tiles and screens talk to each other through it without
 * system broadcasts. It is the process-wide LocalBroadcastManager; send, sendBroadcast and
 * enqueue all post an intent to the receivers registered for it, on the main thread.
 */
public final class BroadcastQueue {
    private static BroadcastQueue instance;

    public final LocalBroadcastManager manager;

    private BroadcastQueue(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastQueue getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastQueue(context);
        }
        return instance;
    }

    public static BroadcastQueue get(Context context) {
        return getInstance(context);
    }

    public static BroadcastQueue from(Context context) {
        return getInstance(context);
    }

    public static BroadcastQueue forContext(Context context) {
        return getInstance(context);
    }

    /** Returns true when at least one receiver matched the intent. */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public boolean enqueue(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
