/*
 * Pairs a coroutine context with a throwable and answers every CoroutineContext operation by
 * forwarding it to the wrapped context, so lookup, folding and key removal give the same results
 * as that context alone. plus and minusKey return the wrapped context's result directly, so the
 * throwable is not carried into the context they return.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextWrapper implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public CoroutineContextWrapper(final CoroutineContext context, final Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object fold(final Object o, final Function2 function2) {
        return this.context.fold(o, function2);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
