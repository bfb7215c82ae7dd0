/*
 * Executor that hands each runnable to an Android Handler, by default one on the main looper.
 * Modes 0 and 1 post and ignore the outcome. Mode 2, set by the Handler constructor, rejects a
 * null runnable and throws RejectedExecutionException when post returns false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
   public final int mode;
   public final Handler handler;

   public MainThreadExecutor(int mode) {
      this.mode = mode;
      switch (mode) {
      case 1:
         this.handler = new Handler(Looper.getMainLooper());
         return;
      default:
         this.handler = new Handler(Looper.getMainLooper());
         return;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
      case 0:
         this.handler.post(runnable);
         return;
      case 1:
         this.handler.post(runnable);
         return;
      default:
         Objects.requireNonNull(runnable);
         // Handler.post returns false when the target looper is quitting; without this check the
         // task would be dropped without notice.
         if (!this.handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
         }
         return;
      }
   }

   public MainThreadExecutor(Handler handler) {
      this.mode = 2;
      this.handler = handler;
   }
}
