package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Holds static composition and coroutine helpers, plus abstract compare-and-set accessors for
 * TaskState and WaiterNode fields.
 */
public abstract class SynchronizerBase {

    public static final void setLayoutContent(Composer composer, CoroutineContextLike coroutineContextLike) {
        DefaultMeasurePolicy measurePolicy = DefaultMeasurePolicy.INSTANCE;
        int currentCompositeKeyHash = composer.compoundKeyHash;
        CoroutineContextLike materialized = ModifierUtils.materialize(composer, coroutineContextLike);
        ConverterInput localMap = composer.getCurrentLocalMap();
        UiDefaults.defaults.getClass();
        NodeFactory factory = NodeOps.factory;
        composer.startReusableNode();
        // Creates a node on first insertion and reuses the existing one on recomposition.
        // startReusableNode and end(true) bracket this and must stay paired.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy);
        NodeUpdater.set(composer, localMap, NodeOps.setLocalMap);
        NodeUpdater.set(composer, materialized, NodeOps.setModifier);
        NodeSetter setCompositeKeyHash = NodeOps.setCompositeKeyHash;
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged hash costs no update.
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ErrorFactory.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        composer.end(true);
    }

    public static Continuation createCoroutineUnintercepted(Continuation receiver, Continuation completion, Function2 function2) {
        function2.getClass();
        // Functions that are CoroutineContinuation2 build their own continuation. Others are
        // wrapped, using the lighter wrapper when the completion's context is EmptyContext.
        if (function2 instanceof CoroutineContinuation2) {
            return ((CoroutineContinuation2) function2).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new CoroutineBlock(completion, receiver, function2);
        }
        return new ContextCoroutineBlock(completion, context, function2, receiver);
    }

    public static Continuation interceptContinuation(Continuation continuation) {
        continuation.getClass();
        // Returns the argument as-is when it is not a ContinuationBase or when intercepted()
        // yields null.
        ContinuationBase continuationBase = continuation instanceof ContinuationBase ? (ContinuationBase) continuation : null;
        if (continuationBase != null) {
            Continuation<Object> intercepted = continuationBase.intercepted();
            return intercepted != null ? intercepted : continuation;
        }
        return continuation;
    }

    public static Object runCoroutineUndispatched(Function2 function2, Object obj, Continuation continuation) {
        function2.getClass();
        CoroutineContext context = continuation.getContext();
        // The completion wrapper is chosen by context, and the function is invoked directly on the
        // calling thread.
        CoroutineContinuation2 completion = context == EmptyContext.INSTANCE ? new UndispatchedContinuation(continuation) : new ContextUndispatchedContinuation(context, continuation);
        // The arity is checked before the cast so a wrong function fails here, not inside invoke.
        TypeChecks.checkFunctionArity(2, function2);
        return ((Function2) function2).invoke(obj, completion);
    }

    public abstract boolean compareAndSetHead(TaskState thisRef, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetState(TaskState thisRef, Object expect, Object update);

    public abstract boolean compareAndSetTail(TaskState thisRef, WaiterNode expect, WaiterNode update);

    public abstract ListenerNode getHead(TaskState thisRef);

    public abstract WaiterNode getTail(TaskState thisRef);

    public abstract void setNext(WaiterNode thisRef, WaiterNode update);

    public abstract void setThread(WaiterNode thisRef, Thread update);
}
