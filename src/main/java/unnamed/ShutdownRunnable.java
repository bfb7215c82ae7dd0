/*
 * Runnable that ends a background worker's work by kind: kind 0 calls stop, and any other kind
 * cancels the worker's future, interrupting it if it is running.
 */
package unnamed;

public final class ShutdownRunnable implements Runnable {
   public final int kind;
   public final BackgroundWorker owner;

   public ShutdownRunnable(BackgroundWorker owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      BackgroundWorker owner = this.owner;
      switch (kind) {
         case 0:
            owner.stop();
            break;
         default:
            owner.future.cancel(true);
      }

   }
}
