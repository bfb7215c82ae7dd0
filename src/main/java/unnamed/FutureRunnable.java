/*
 * Runnable with two behaviours chosen by mode: 0 cancels the future with interruption, and any
 * other mode checks the result through FutureUtils2.getDone and sends an ExecutionException's
 * cause to the main thread.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureRunnable implements Runnable {
    public final int mode;
    public final ListenableFuture future;

    public FutureRunnable(ListenableFuture listenableFuture, int i) {
        this.mode = i;
        this.future = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.future.cancel(true);
                return;
            default:
                ListenableFuture listenableFuture = this.future;
                try {
                    FutureUtils2.getDone(listenableFuture);
                    return;
                } catch (ExecutionException e) {
                    // The failure is rethrown on the main thread, so it is not lost on the worker.
                    MainThreadHelper.getMainHandler().post(() -> {
                        throw new RuntimeException(e.getCause());
                    });
                    return;
                }
        }
    }
}
