package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineBlock extends RestrictedSuspendBase {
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
        int state = this.state;
        if (state != 0) {
            if (state == 1) {
                this.state = 2;
                ResultHelper.throwOnFailure(result);
                return result;
            }
            CoroutineErrors.illegalState("This coroutine had already completed");
            return null;
        }
        this.state = 1;
        ResultHelper.throwOnFailure(result);
        Function2 block = this.block;
        block.getClass();
        SharedLambdas.checkArity(2, block);
        return block.invoke(completion, this);
    }
}
