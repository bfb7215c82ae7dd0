package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the app's coroutine bodies written as classes (create, invoke and invokeSuspend with
 * plain Object signatures, so Java and Kotlin subclasses override them alike): the suspend lambda
 * of the given arity that SuspendLambda runs on ContinuationBase.
 */
public abstract class SuspendLambda2 extends SuspendLambda {
    public SuspendLambda2(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
