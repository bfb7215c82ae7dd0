/*
 * Wraps an anchored-drag state for a sheet that moves between expanded and hidden positions, and
 * can forbid the hidden one. The constructor enforces that rule, then builds the state with the
 * default animation settings. Both animate methods start a move from the current offset toward a
 * target position. They follow the Kotlin suspend convention and return either the suspension
 * marker or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetState {
    public final boolean skipHiddenState;
    public final AnchoredState state;

    public final Object animateToExpanded(SuspendLambda2 continuation) {
        float currentOffset = ((FloatCell) this.state.offset).getFloat();
        Object below = androidx.compose.material3.internal.a.b(this.state, SheetPosition.Expanded, currentOffset, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (below == coroutineSingletons) {
            return below;
        }
        return Unit.INSTANCE;
    }

    public final SheetPosition getCurrentValue() {
        return (SheetPosition) ((MutableCell) this.state.currentValue).getValue();
    }

    /**
     * Hidden is rejected as a starting value when skipHiddenState is true, and the check runs
     * before any state is built.
     */
    public SheetState(UnitConverter unitConverter, SheetPosition initialValue, Function1 function1, boolean skipHiddenState) {
        this.skipHiddenState = skipHiddenState;
        if (skipHiddenState && initialValue == SheetPosition.Hidden) {
            Logger3.requireFailed("The initial value must not be set to Hidden if skipHiddenState is set to true.");
            throw null;
        }
        AnimationSettings animationSpec = SheetStateDefaults.animationSpec;
        ConverterLambda converterLambda = new ConverterLambda(unitConverter, 14);
        LazyTask lazyTask = new LazyTask(unitConverter, 10);
        this.state = new AnchoredState(initialValue, converterLambda, lazyTask, animationSpec, function1);
    }

    public final Object animateToHidden(SuspendLambda2 continuation) {
        // The guard runs before any movement, so a sheet that skips the hidden state is never
        // moved there.
        if (this.skipHiddenState) {
            Logger3.checkFailed("Attempted to animate to hidden when skipHiddenState was enabled. Set skipHiddenState to false to use this function.");
            return null;
        }
        float currentOffset = ((FloatCell) this.state.offset).getFloat();
        Object below = androidx.compose.material3.internal.a.b(this.state, SheetPosition.Hidden, currentOffset, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result that is not the suspension marker is replaced with Unit, so callers see the
        // same two outcomes as from animateToExpanded.
        if (below != coroutineSingletons) {
            below = unit;
        }
        if (below == coroutineSingletons) {
            return below;
        }
        return unit;
    }
}
