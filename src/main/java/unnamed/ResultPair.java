/*
 * Immutable pair of a map and a list, with a shared EMPTY instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResultPair {
    /**
     * Collections.EMPTY_MAP and EMPTY_LIST are immutable, so any write through EMPTY's collections
     * throws UnsupportedOperationException.
     */
    public static final ResultPair EMPTY = new ResultPair(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map map;
    public final List items;

    public ResultPair(Map map, List items) {
        this.map = map;
        this.items = items;
    }

}
