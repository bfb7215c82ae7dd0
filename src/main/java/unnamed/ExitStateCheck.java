/*
 * A no-argument function that picks its result by kind: kind 0 reports whether the owner's state
 * source and its cell both sit at PostExit, and any other kind returns owner.evaluate().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ExitStateCheck extends LambdaBase implements Function0 {
    public final int kind;
    public final OwnerContext owner;

    public ExitStateCheck(OwnerContext owner, int id) {
        super(0);
        this.kind = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        OwnerContext owner = this.owner;
        switch (id) {
            case 0:
                Object state = owner.stateSource.getCurrentState();
                // Both must match; one at PostExit alone gives false.
                return Boolean.valueOf(state == TransitionPhase.PostExit && ((MutableCell) owner.cell).getValue() == TransitionPhase.PostExit);
            default:
                return owner.evaluate();
        }
    }
}
