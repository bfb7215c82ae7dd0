/*
 * Holds one no-argument function, set once at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Function0Holder {
    public final Function0 supplier;

    public Function0Holder(Function0 supplier) {
        this.supplier = supplier;
    }
}
