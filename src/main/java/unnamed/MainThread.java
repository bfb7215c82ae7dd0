/*
 * Main-thread helpers: a Handler bound to the main looper, a shared SynchronizationContext, and a
 * check that the caller is on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final SynchronizationContext sharedState = new SynchronizationContext();

    public static void checkMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        // Reached only off the main thread; passes the message to CoroutineErrors.illegalState.
        CoroutineErrors.illegalState("Method must be call on main thread.");
    }
}
