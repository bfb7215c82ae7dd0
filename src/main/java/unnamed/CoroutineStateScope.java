/*
 * Pairs a Compose MutableState with a CoroutineContext so that one object serves as both the state
 * and a coroutine scope. Every state member forwards to the delegate, so reads and writes here
 * change the wrapped state. The scope's context is the one passed to the constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineStateScope implements androidx.compose.runtime.MutableState, CoroutineScope {
    public final CoroutineContext context;
    public final androidx.compose.runtime.MutableState delegate;

    public CoroutineStateScope(androidx.compose.runtime.MutableState delegate, CoroutineContext context) {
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

    /**
     * Destructuring also forwards, so component2 returns the delegate's own setter function, not
     * one built on this wrapper.
     */
    @Override
    public final Object component1() {
        return this.delegate.component1();
    }

    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        return this.delegate.component2();
    }
}
