/*
 * Runnable that passes a shared flag, a completer and a block to a static a in ListenableFutureKt
 * when kind is 0, or in WorkerKt for any other kind.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class WorkTask implements Runnable {
   public final int kind;
   public final AtomicBoolean flag;
   public final CallbackCompleter job;
   public final Function0 block;

   /**
    * The constructor takes kind last, although it is the first field.
    */
   public WorkTask(AtomicBoolean atomicBoolean, CallbackCompleter callbackCompleter, Function0 function0, int i) {
      this.kind = i;
      this.flag = atomicBoolean;
      this.job = callbackCompleter;
      this.block = function0;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Function0 function0 = this.block;
      CallbackCompleter callbackCompleter = this.job;
      AtomicBoolean atomicBoolean = this.flag;
      // Only 0 selects ListenableFutureKt; every other value, negatives included, takes the
      // default branch.
      switch (kind) {
         case 0:
            ListenableFutureKt.a(atomicBoolean, callbackCompleter, function0);
            return;
         default:
            WorkerKt.a(atomicBoolean, callbackCompleter, function0);
            return;
      }
   }
}
