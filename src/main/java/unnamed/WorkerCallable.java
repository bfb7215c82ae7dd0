/*
 * Callable that runs one of two static WorkerWrapper calls on a stored wrapper, chosen by kind.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
  public final int kind;
  public final WorkerWrapper wrapper;

  @Override // java.util.concurrent.Callable
  public final Object call() {
    WorkerWrapper workerWrapper = this.wrapper;
    switch (this.kind) {
      // Kind 0 calls b and any other kind calls a; the result is returned unchanged.
      case 0:
        return WorkerWrapper.b(workerWrapper);
      default:
        return WorkerWrapper.a(workerWrapper);
    }
  }
  public WorkerCallable(WorkerWrapper workerWrapper, int i) {
    this.kind = i;
    this.wrapper = workerWrapper;
  }
}
