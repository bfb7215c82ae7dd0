package unnamed;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Holds static composition and coroutine helpers (Spacer, coroutine intrinsics). */
public abstract class SynchronizerBase {

    /**
     * Compose's Spacer(modifier): a layout node with no content whose size comes from the modifier
     * alone (the copied body built the node with the spacer measure policy by hand).
     */
    public static final void setLayoutContent(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * kotlin's createCoroutineUnintercepted: a new, not yet started coroutine that runs function2
     * with receiver and resumes completion when done.
     */
    public static Continuation createCoroutineUnintercepted(Continuation receiver, Continuation completion, Function2 function2) {
        function2.getClass();
        return IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion);
    }

    /** kotlin's intercepted(): the continuation wrapped by its context's dispatcher, if any. */
    public static Continuation interceptContinuation(Continuation continuation) {
        continuation.getClass();
        return IntrinsicsKt.intercepted(continuation);
    }

    // runCoroutineUndispatched (kotlin's startCoroutineUninterceptedOrReturn copy) and the abstract
    // compare-and-set accessors of TaskState/WaiterNode (Guava AbstractFuture's AtomicHelper copy)
    // are gone: no code called or implemented them, and UndispatchedContinuation, TaskState,
    // ListenerNode and WaiterNode exist in no file.
}
