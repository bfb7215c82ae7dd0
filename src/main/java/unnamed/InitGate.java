package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * Coordinates library readiness. Call {@link #runWhenReady} to defer actions until the SDK is
 * fully initialized. Call {@link #markFailed} to trigger pending fallbacks.
 */
public abstract class InitGate {
    public static volatile ActivityReference instance;
    public static final Object lock = new Object();
    public static volatile InitState state = InitState.NOT_STARTED;
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static final AtomicBoolean initFailed = new AtomicBoolean(false);
    public static final ArrayList pendingActions = new ArrayList<>();
    public static final ArrayList pendingFallbacks = new ArrayList<>();

    /**
     * Submits work to run after the library is fully initialized.
     *
     * @param action Runs now if the library is ready, otherwise is queued.
     * @param fallback Runs now if initialization has not started or did not succeed, otherwise is queued.
     */
    public static void runWhenReady(Function0 action, Function0 fallback) {
        // Ordinal 0 runs the fallback, 1 and 2 queue both functions, 3 runs the action, and 4 runs
        // the fallback. The choice is made under the lock, but the function runs after it is
        // released.
        Boolean runAction;
        synchronized (lock) {
            int ordinal = state.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    // Actions and fallbacks are queued in matching pairs.
                    pendingActions.add(action);
                    pendingFallbacks.add(fallback);
                    runAction = null;
                } else if (ordinal == 3) {
                    runAction = Boolean.TRUE;
                } else {
                    if (ordinal != 4) {
                        throw new NoWhenBranchMatchedException();
                    }
                    runAction = Boolean.FALSE;
                }
            } else {
                runAction = Boolean.FALSE;
            }
        }
        if (Intrinsics.areEqual(runAction, Boolean.TRUE)) {
            action.invoke();
            return;
        }
        if (Intrinsics.areEqual(runAction, Boolean.FALSE)) {
            fallback.invoke();
            return;
        }
        if (runAction == null) {
            return;
        }
        // runAction is only ever TRUE, FALSE or null, so this point is never reached.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Marks initialization as failed, drops pending actions and runs pending fallbacks.
     */
    public static void markFailed() {
        List fallbacks;
        synchronized (lock) {
            // READY and FAILED are final for this method, so repeated calls do nothing.
            if (state == InitState.READY || state == InitState.FAILED) {
                return;
            }
            state = InitState.FAILED;
            initStarted.set(false);
            initFailed.set(true);
            // Queued actions are discarded and never run.
            pendingActions.clear();
            // Fallbacks are copied and cleared under the lock, then invoked outside it, so a
            // fallback can re-enter this class without blocking.
            fallbacks = new ArrayList(pendingFallbacks);
            pendingFallbacks.clear();
        }
        for (Function0 fallback : (List<Function0>) fallbacks) {
            fallback.invoke();
        }
    }
}
