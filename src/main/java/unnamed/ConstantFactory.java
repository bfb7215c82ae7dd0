package unnamed;

import kotlin.jvm.functions.Function0;

/** Gives one fixed value. Kind 1: Boolean.TRUE; other kinds: null. */
public final class ConstantFactory implements Function0<Object> {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 1 ? Boolean.TRUE : null;
    }
}
