package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * Value reads and writes go to delegate unchanged. Only the coroutine context is held here.
 */
public final class CoroutineStateScope implements MutableState, CoroutineScope {
    public final CoroutineContext context;
    public final MutableState delegate;

    public CoroutineStateScope(MutableState delegate, CoroutineContext context) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }
}
