/*
 * Holds a four-thread executor, a lock and a volatile main handler, and builds async Handlers for
 * a given Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerProvider extends BaseTaskExecutor {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new TaskThreadFactory(1));
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // From API 28 a helper creates the async handler; on earlier versions the three-argument
        // constructor is reached by reflection with true as the flag, and any reflection failure
        // falls back to an ordinary Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            return StaticLayoutApi28.createAsync(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
