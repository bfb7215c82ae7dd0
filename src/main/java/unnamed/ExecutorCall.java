package unnamed;

import java.util.concurrent.Executor;

/**
 * Forwards everything to delegate; only enqueue wraps the callback.
 */
public final class ExecutorCall implements Call2 {
   public final Executor callbackExecutor;
   public final Call2 delegate;

   public ExecutorCall(Executor callbackExecutor, Call2 delegate) {
      this.callbackExecutor = callbackExecutor;
      this.delegate = delegate;
   }

   @Override
   public void cancel() {
      this.delegate.cancel();
   }

   @Override
   public Call2 clone() {
      // The copy gets a cloned delegate but shares the same callback executor.
      Call2 clonedDelegate = this.delegate.clone();
      return new ExecutorCall(this.callbackExecutor, clonedDelegate);
   }

   @Override
   public void enqueue(CallCallback callback) {
      // The callback is wrapped before enqueueing, so the delegate never receives the caller's
      // callback directly.
      // DeviceHelper's callback role: primary = the caller's callback, secondary = this call (its
      // onResponse/onFailure post the result on callbackExecutor).
      DeviceHelper dispatcher = new DeviceHelper(false, this, callback);
      this.delegate.enqueue((CallCallback) (Object) dispatcher);
   }

   @Override
   public boolean isCanceled() {
      return this.delegate.isCanceled();
   }

   @Override
   public CallRequest request() {
      return this.delegate.request();
   }
}
