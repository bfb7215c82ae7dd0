/*
 * Captures seven arguments for androidx.compose.animation.a.b. Each time it is invoked with a
 * composer, it calls that method again with the same arguments, the composer cast to
 * ComposerHandle and newly computed flags, then returns Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAnimationLambda extends LambdaBase implements Function2 {

    public final Pair pair;
    public final CoroutineContextLike state;
    public final Function1 onChange;
    public final ModifierElement modifier;
    public final String label;
    public final Function1 onClick;
    public final ComposableContent contentState;

    public ComposeAnimationLambda(Pair pair, CoroutineContextLike state, Function1 onChange, ModifierElement modifier, String label, Function1 onClick, ComposableContent contentState, int changed) {
        super(2);
        this.pair = pair;
        this.state = state;
        this.onChange = onChange;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerHandle composerHandle = (ComposerHandle) composer;
        ((Number) changed).intValue();
        // The flags come from ChangedFlags.update on a fixed value. The incoming changed argument
        // is read but has no effect on them.
        int flags = ChangedFlags.update(1597441);
        androidx.compose.animation.a.b(this.pair, this.state, this.onChange, this.modifier, this.label, this.onClick, this.contentState, composerHandle, flags);

        return Unit.INSTANCE;
    }
}
