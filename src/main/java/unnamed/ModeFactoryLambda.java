/*
 * Kotlin one-argument function that casts its argument to EffectScope and otherwise ignores it,
 * returning a new ModeEffect for the stored owner: a stored mode of 0 gives mode 0 and any other
 * stored mode gives 1. An argument that is not an EffectScope throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModeFactoryLambda extends LambdaBase implements Function1 {
    public final int mode;
    public final OwnerContext owner;

    public ModeFactoryLambda(OwnerContext owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectScope scope = (EffectScope) obj;
        switch (this.mode) {
            case 0:
                return new ModeEffect(owner, 0);
            default:
                return new ModeEffect(owner, 1);
        }
    }
}
