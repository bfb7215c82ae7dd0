/*
 * Holds one of two kinds of Compose runtime state whose behaviour is fixed by the constructor
 * used. Kind 0 uses the never-equal snapshot policy and wraps a Function1 in a LambdaConverter
 * that b returns. Kind 1 passes a Function0 to the superclass and keeps a shared handler variant
 * that a passes along.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeStateHolder extends androidx.compose.runtime.e {
    public final int kind;
    public final Object state;

    public ComposeStateHolder(final Function1 lambda) {
        super(SnapshotPolicies.NEVER_EQUAL);

        this.kind = 0;
        this.state = new LambdaConverter(lambda);
    }

    public ComposeStateHolder(final Function0 transform) {
        super(transform);

        this.kind = 1;
        this.state = SwitchableHandler.variant10;
    }

    @Override
    public Converter2 b() {
        switch (kind) {
            case 0:
                return (LambdaConverter) state;
            default:
                return super.b();
        }
    }

    @Override
    public final y27 a(Object override) {
        y27 result;

        switch (kind) {
            case 0:
                // Kind 0 passes null where kind 1 passes its stored handler; the third argument is
                // true only when override is null.
                result = new y27(this, override, override == null, null, true);
                break;
            default:
                result = new y27(this, override, override == null, (qe8) state, true);
                break;
        }

        return result;
    }

}
