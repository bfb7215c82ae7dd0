/*
 * Holds the state of a suspended call into DatabaseCalls.withConnection in its fields.
 * invokeSuspend stores the result and sets the top bit of label, the coroutine marker for a
 * resumed call, before re-entering withConnection with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ScopeContinuation extends ContinuationBase {
    public RoomConnectionSource connectionSource;
    public Function1 block;
    public boolean isReadOnly;
    public boolean isExclusive;
    public Object result;
    public int label;

    public ScopeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DatabaseCalls.withConnection(null, false, false, null, this);
    }
}
