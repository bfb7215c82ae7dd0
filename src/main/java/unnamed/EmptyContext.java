/*
 * A coroutine context with no elements, used through one shared instance. Lookups return null,
 * removing a key returns the same context, fold returns the initial value untouched, and adding
 * another context returns that context.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return obj;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // A null key fails with NullPointerException before the lookup.
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        key.getClass();
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
