/*
 * Loads a result asynchronously and, when the returned future completes, runs a listener task on
 * the scheduler's executor with a dispatcher that holds that result; getResult reads the store's
 * entry and reset keeps nothing.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncResultHandler extends ResultHandlerBase {

  @Override
  public final void handleResult(ResultEntry result) {
    final ListenableFuture<?> future = loadAsync(result);
    DispatcherHolder2 callback = new DispatcherHolder2(result, 20);
    TaskExecutor executor = SchedulerProvider.executor();
    future.addListener(new FutureListenerTask(0, future, callback), executor);
  }

  @Override
  public final ResultEntry getResult(PropertyStore propertyStore) {
    return propertyStore.getEntry();
  }

  @Override
  public final void reset() {
    // do nothing
  }
}
