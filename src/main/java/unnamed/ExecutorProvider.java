/*
 * Supplies an executor-related value chosen by kind each time get() is called: an empty set, the
 * registrar's value, a fixed pool, a cached pool or a single-thread scheduler, and kind 5 and
 * every unlisted kind return null. The two pools are wrapped together with the shared scheduled
 * executor from ExecutorsRegistrar.d. Kinds 2 to 4 build a new pool on every call, so the caller
 * owns each returned pool.
 */
package unnamed;

import android.os.StrictMode;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements ValueProvider {
   public final int kind;

   public final Object get() {
      switch (this.kind) {
         case 0:
            return Collections.EMPTY_SET;
         case 1:
            return ExecutorsRegistrar.a();
         case 2: {
            LazyValue lazyExecutor = ExecutorsRegistrar.a;
            // At least two threads: one reported processor gives 2, and eight give 8.
            int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
            // Pool threads get a StrictMode policy that detects every violation and only logs it.
            StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).detectAll().penaltyLog().build();
            ExecutorService service = Executors.newFixedThreadPool(threads, new ThreadConfig("Firebase Lite", 0, policy));
            return new ScheduledExecutorWrapper(service, (ScheduledExecutorService)ExecutorsRegistrar.d.get());
         }
         case 3: {
            LazyValue lazyExecutor = ExecutorsRegistrar.a;
            // An unbounded cached pool that grows on demand; its threads get no StrictMode policy.
            ExecutorService service = Executors.newCachedThreadPool(new ThreadConfig("Firebase Blocking", 11, (StrictMode.ThreadPolicy)null));
            return new ScheduledExecutorWrapper(service, (ScheduledExecutorService)ExecutorsRegistrar.d.get());
         }
         case 4: {
            LazyValue lazyExecutor = ExecutorsRegistrar.a;
            return Executors.newSingleThreadScheduledExecutor(new ThreadConfig("Firebase Scheduler", 0, (StrictMode.ThreadPolicy)null));
         }
         case 5:
            break;
         default: {
            Clock clock = DefaultClocks.clock;
            break;
         }
      }
      return null;
   }

   public ExecutorProvider(int kind) {
      this.kind = kind;
   }
}
