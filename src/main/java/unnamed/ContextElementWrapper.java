/*
 * Coroutine context element that carries a SuspendHolder under a single shared key, so a context
 * holds at most one such element. Lookup, removal and combination are delegated to ContextElements
 * helpers, while fold just applies the operation to the accumulator and this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElementWrapper implements ContextElement {
    /**
     * One static key is shared by every instance. Context lookups match on this key, so any
     * wrapper is found whichever instance was added.
     */
    public static final Scaffold KEY = new Scaffold(28);
    public final SuspendHolder holder;

    public ContextElementWrapper(SuspendHolder suspendHolder) {
        // getClass() throws NullPointerException for a null holder, failing at construction.
        suspendHolder.getClass();
        this.holder = suspendHolder;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextElements.plus(this, coroutineContext);
    }
}
