/*
 * Immutable pair of a set and an optional extra value; EMPTY holds an empty set and a null extra.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class OptionalSetHolder {

    public static final OptionalSetHolder EMPTY =
            new OptionalSetHolder(ListUtils.toSet(new ArrayList()), null);

    public final Set items;
    public final gpb extra;

    public OptionalSetHolder(Set items, gpb extra) {
        this.items = items;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OptionalSetHolder)) {
            return false;
        }

        OptionalSetHolder other = (OptionalSetHolder) obj;
        return other.items.equals(items) && ObjectsUtil.areEqual(other.extra, extra);
    }

    @Override
    public int hashCode() {
        int result = items.hashCode() + 1517;
        // For an empty set (hash 0) and null extra: (0 + 1517) * 41 = 62197.
        return extra != null ? result * 41 + extra.hashCode() : result * 41;
    }
}
