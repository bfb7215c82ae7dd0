package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Every measurement flag made so far, in the order made.
 */
public final class FlagIndex {
    public static final List flags = new ArrayList();

    private FlagIndex() {
    }
}
