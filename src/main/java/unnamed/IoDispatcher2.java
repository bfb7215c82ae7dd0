package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher under the app's name that hands its work to one of kotlinx's shared pools
 * (DefaultDispatcher.instance: the default pool; ioDispatcher: the IO pool).
 */
public final class IoDispatcher2 extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    public IoDispatcher2(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
