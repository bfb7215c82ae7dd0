/*
 * Callable whose result depends on kind. Kind 0 always returns null, and any other kind returns
 * the result of the static call b.a().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                return null;
            default:
                return com.zmaticoo.sdk.base.common.thread.b.a();
        }
    }

    public ResultCallable(int i) {
        kind = i;
    }
}
