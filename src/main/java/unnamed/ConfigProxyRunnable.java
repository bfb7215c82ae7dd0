/*
 * Wraps one of two static notify calls on a FirebaseConfigProxy in a Runnable, so the call can be
 * handed to an executor or handler and run later; the kind picks which call.
 */
package unnamed;

import com.obvania.config.firebase.FirebaseConfigProxy;

public final class ConfigProxyRunnable implements Runnable {
    public final int kind;
    public final FirebaseConfigProxy proxy;

    public ConfigProxyRunnable(FirebaseConfigProxy proxy, int kind) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FirebaseConfigProxy proxy = this.proxy;
        switch (kind) {
            case 0:
                FirebaseConfigProxy.callNotifyFetchComplete(proxy);
                return;
            // Every kind other than 0, negatives included, sends the config-update notification.
            default:
                FirebaseConfigProxy.callNotifyConfigUpdate(proxy);
                return;
        }
    }
}
