package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Future;

/**
 * Run when a future is done; kind picks what follows. Kind 11 cancels the pending timeout (a
 * scheduled future), as the watched future finished in time. Kind 12 completes a completer with
 * null, the void result of the watched future.
 */
public final class LayoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((Future) target).cancel(true);
                return;
            default:
                ((CallbackToFutureAdapter.Completer) target).set(null);
        }
    }
}
