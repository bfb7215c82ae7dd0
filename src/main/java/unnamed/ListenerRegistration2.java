/*
 * Holds one registration: the observed store plus the change and dispose callbacks. A class-wide
 * insertion-ordered set and a lock object are shared by every instance.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistration2 {

    public static final LinkedHashSet REGISTRY = new LinkedHashSet();
    public static final Object LOCK = new Object();

    public final ObservedStore store;
    public final Function1 onChange;
    public final Function0 onDispose;

    public ListenerRegistration2(ObservedStore snapshotStore, Function1 onChange, Function0 onDispose) {
        this.store = snapshotStore;
        this.onChange = onChange;
        this.onDispose = onDispose;
    }
}
