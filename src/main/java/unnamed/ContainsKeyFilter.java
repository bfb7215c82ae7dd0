/*
 * Predicate over PendingTaskData that yields true when the item's info.key is absent from the
 * owner's keyMap, false when present; both mode values apply this same test.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContainsKeyFilter implements Function1 {

    public final int mode;
    public final FlagHandler owner;

    public ContainsKeyFilter(FlagHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        PendingTaskData child = (PendingTaskData) p0;
        switch (this.mode) {
            case 0:
                // Throws NullPointerException for a null item.
                child.getClass();
                return Boolean.valueOf(!owner.keyMap.containsKey(child.info.key));
            default:
                child.getClass();
                return Boolean.valueOf(!owner.keyMap.containsKey(child.info.key));
        }
    }
}
