/*
 * Stores every argument of a ComposableUi.render call and replays that call when invoked as a
 * two-argument function. The first argument is cast to the Composer, the second is unused, and the
 * result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker extends LambdaBase implements Function2 {
    public final Function0 content;
    public final CoroutineContextLike state;
    public final Scope colors;
    public final long startOffset;
    public final long endOffset;
    public final ComposeParams params;
    public final ComposeOptions options;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeInvoker(Function0 function0, CoroutineContextLike stateObject, Scope colors, long startOffset, long endOffset, ComposeParams params, ComposeOptions styleObject2, int changedFlags, int defaultFlags) {
        // The arity given to the base is 2, matching the two parameters of invoke.
        super(2);
        this.content = function0;
        this.state = stateObject;
        this.colors = colors;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.params = params;
        this.options = styleObject2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit is set in changedFlags before ComposeUtils.updateChangedFlags transforms
        // it, and defaultFlags passes through unchanged. A first argument that is not a Composer
        // fails with ClassCastException.
        ComposableUi.render(this.content, this.state, this.colors, this.startOffset, this.endOffset, this.params, this.options, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
