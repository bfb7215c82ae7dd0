package unnamed;

public final class CancelOnStopTask extends TimeoutNode {
   public final Cancellable cancellable;

   public CancelOnStopTask(Cancellable cancellable) {
      this.cancellable = cancellable;
   }

   @Override
   public final void timedOut() {
      this.cancellable.cancel();
   }
}
