/*
 * Callbacks for binding to the Ignite service. They report a connection with its binder, a
 * successful authentication, a connection or authentication failure with a message, and a separate
 * signal when ODT is unsupported.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceCallback {
    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onIgniteServiceAuthenticated(String message);

    void onIgniteServiceConnectionFailed(String message);

    void onIgniteServiceAuthenticationFailed(String message);

    void onOdtUnsupported();
}
