/*
 * Completable that, on every subscribe, gives the observer a no-op disposable and then completes
 * at once.
 */
package unnamed;

public final class EmptyFlowable extends AbstractCompletable {
  public static final EmptyFlowable INSTANCE = new EmptyFlowable();

  @Override
  public final void subscribeActual(CompletionObserver s) {
    s.onSubscribe(NoOpDisposable.INSTANCE);
    s.onComplete();
  }
}
