package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Map helpers with Kotlin's semantics (kotlin.collections.MapsKt), called from Java. */
public final class MapUtilsKt {
    private MapUtilsKt() {
    }

    /** A map of the pairs in order; a later pair with the same key wins. */
    @SafeVarargs
    public static Map mapOf(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** A new mutable copy that keeps the iteration order. */
    public static Map toMutableMap(Map map) {
        return new LinkedHashMap(map);
    }
}
