/*
 * Continuation that runs a two-argument suspend block exactly once and passes its result back,
 * tracking progress in state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineBlock extends RestrictedContinuationImpl {
    public final Function2 block;
    public final Continuation completion;
    public int state;

    public CoroutineBlock(Continuation continuation, Continuation completion, Function2 block) {
        super(continuation);
        this.block = block;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // State 0 is the first run, 1 means the block suspended and is now resuming, 2 means
        // finished; any resume after that throws IllegalStateException.
        int state = this.state;
        if (state != 0) {
            if (state == 1) {
                this.state = 2;
                ResultHelper.throwOnFailure(result);
                return result;
            }
            throw new IllegalStateException("This coroutine had already completed");
        }
        // Set before the block runs, so a resume after suspension takes the state 1 branch instead
        // of starting the block again.
        this.state = 1;
        ResultHelper.throwOnFailure(result);
        Function2 block = this.block;
        block.getClass();
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        // The block receives completion and this continuation; if it suspends, its final result
        // comes back through the state 1 branch.
        return block.invoke(completion, this);
    }
}
