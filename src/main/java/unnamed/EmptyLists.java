package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared immutable empty list (Kotlin's EmptyList), under both names the callers use. */
public final class EmptyLists {
    public static final List EMPTY = Collections.emptyList();
    public static final List INSTANCE = EMPTY;
    public static final List instance = EMPTY;
    public static final List EMPTY_LIST = EMPTY;

    private EmptyLists() {
    }
}
