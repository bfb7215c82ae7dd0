/*
 * Kotlin one-argument function that turns its Number argument into an int index, reads that
 * position from the held list and returns null. Both variant branches do the same thing.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedListGetter extends Lambda implements Function1 {
    public final int variant;
    public final List items;

    public IndexedListGetter(List list, int n) {
        // super(1) declares the lambda's arity as one argument.
        super(1);
        this.variant = n;
        this.items = list;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0: {
                // intValue truncates, so 2.9 reads index 2; a non-Number argument throws
                // ClassCastException.
                int index = ((Number) o).intValue();
                this.items.get(index);
                break;
            }
            default: {
                int index = ((Number) o).intValue();
                this.items.get(index);
                break;
            }
        }
        return null;
    }
}
