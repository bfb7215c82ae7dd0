/*
 * Cancels the held OkHttp call when this timeout node's timedOut callback runs.
 */
package unnamed;

public final class CancelOnStopTask extends TimeoutNode {
   public final okhttp3.Call cancellable;

   public CancelOnStopTask(okhttp3.Call cancellable) {
      this.cancellable = cancellable;
   }

   @Override
   public final void timedOut() {
      this.cancellable.cancel();
   }
}
