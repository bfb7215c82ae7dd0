/*
 * Supplies a value on demand from a captured Cell read as a ValueHolder, casting or wrapping it
 * according to the kind fixed at construction.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyValueSupplier extends LambdaBase implements Function0 {

    public final Cell lazy;
    public final int kind;

    public LazyValueSupplier(Cell capture, int kind) {
        super(0);
        this.kind = kind;
        this.lazy = capture;
    }

    @Override
    public final Object invoke() {
        Object target = this.lazy;
        // Only kind 0 allows a null cell, returning null; the other kinds read it directly. Kind 3
        // invokes the held function, kinds 2 and 4 wrap it, and any kind above 4 or below 0 reads
        // a StoredValue.
        switch (kind) {
            case 0:
                if (target != null) {
                    return (List) ((ValueHolder) target).getValue();
                }
                return null;
            case 1:
                Boolean value = (Boolean) ((ValueHolder) target).getValue();
                value.booleanValue();
                return value;
            case 2:
                return new FunctionHolder((Function1) ((ValueHolder) target).getValue());
            case 3:
                return (ComposableRegistry) ((Function0) ((ValueHolder) target).getValue()).invoke();
            case 4:
                return new LazyListScopeBuilder((Function1) ((ValueHolder) target).getValue());
            default:
                return (StoredValue) ((ValueHolder) target).getValue();
        }
    }
}
