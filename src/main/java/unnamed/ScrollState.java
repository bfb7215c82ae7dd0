/*
 * Scroll position state. The offset and its maximum live in int states, and scrolling and raw
 * deltas go through scrollableState, which is built around a ScrollLambda. canScrollForward and
 * canScrollBackward are derived values produced by ScrollStateRead variants 1 and 0. scroll and
 * scrollToItem pass the coroutine suspension marker through and otherwise return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollState implements ScrollableStateLike {
    public static final VectorConverter CONVERTER;
    public float accumulatedDelta;
    public final MutableIntState valueState;
    public final MutableIntState indexState;
    public final Scheduler mutatorMutex;
    public final MutableIntState maxValueState;
    public final ScrollableStateHolder scrollableState;
    public final StateHolder5 canScrollForward;
    public final StateHolder5 canScrollBackward;

    static {
        ScrollConverterFn save = ScrollConverterFn.SCROLL_SAVE;
        ScrollConverterOps restore = ScrollConverterOps.SCROLL_RESTORE;
        VectorConverter defaultConverter = SaverDefaults.DEFAULT;
        // CONVERTER pairs the SCROLL_SAVE and SCROLL_RESTORE functions under tag 22.
        CONVERTER = new VectorConverter(22, save, restore);
    }

    public ScrollState(int initial) {
        this.valueState = androidx.compose.runtime.d.f(initial);
        this.indexState = androidx.compose.runtime.d.f(0);
        this.mutatorMutex = new Scheduler();
        this.maxValueState = androidx.compose.runtime.d.f(Integer.MAX_VALUE);
        ScrollLambda onDelta = new ScrollLambda(this, 8);
        this.scrollableState = new ScrollableStateHolder(onDelta);
        this.canScrollForward = androidx.compose.runtime.d.d(new ScrollStateRead(this, 1));
        this.canScrollBackward = androidx.compose.runtime.d.d(new ScrollStateRead(this, 0));
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.scrollableState.dispatchRawDelta(delta);
    }

    @Override
    public final Object scroll(MutatePriority priority, Function2 block, ContinuationBase continuation) {
        Object object = this.scrollableState.scroll(priority, block, continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any completed
        // result becomes Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScrollBackward() {
        return (Boolean)this.canScrollBackward.getValue();
    }

    @Override
    public final boolean canScrollForward() {
        return (Boolean)this.canScrollForward.getValue();
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollableState.isScrollInProgress();
    }

    public static Object scrollToItem(ScrollState state, int target, SuspendLambda2 continuation) {
        CoroutineScopeHolder animationSpec = new CoroutineScopeHolder(null, 7);
        // The target becomes a delta relative to the current value: at 120 with a target of 300,
        // the call scrolls by 180. A target below the current value gives a negative delta.
        Object result = ScrollExtensions.scrollBy(state, target - state.valueState.getIntValue(), animationSpec, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
