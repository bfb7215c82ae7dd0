/*
 * Captures the arguments of a Dialog call so that it can be invoked again later as a two-argument
 * function of composer and changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaBlock extends LambdaBase implements Function2 {
    public final Function0 content;
    public final CoroutineContextLike composer;
    public final boolean force;
    public final Rect2 owner;
    public final Function2 body;
    public final int flags;

    public ComposeLambdaBlock(Function0 content, CoroutineContextLike composer, boolean force, Rect2 owner, Function2 body, int changed, int flags) {
        super(2);
        this.content = content;
        this.composer = composer;
        this.force = force;
        this.owner = owner;
        this.body = body;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument passed to invoke does not affect the call. The key always comes
        // from ChangedFlags.update on a fixed constant, and the stored flags are passed through as
        // they are.
        int key = ChangedFlags.update(196609);
        int flags = this.flags;
        DialogKt.Dialog(content, this.composer, force, owner, body, composer, key, flags);
        return Unit.INSTANCE;
    }

}
