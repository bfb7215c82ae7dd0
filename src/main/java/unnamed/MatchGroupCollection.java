/*
 * A read-only collection in two modes, chosen by type and used to cast source. Type 0 presents the
 * groups of the regex match in source's Matcher a. Type 1 answers from source's containsValue,
 * count c and root b.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupCollection extends l0 {
    public final int type;
    public final Object source;

    public MatchGroupCollection(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    /**
     * A group that did not take part in the match has start and end of -1. The check on the
     * range's b turns that case into null.
     */
    public qi5 groupAt(int i) {
        ui5 matchResult = (ui5) this.source;
        Matcher matcher = matchResult.a;
        ei4 range = MathUtils.i(matcher.start(i), matcher.end(i));
        if (range.b >= 0) {
            String group = Objects.requireNonNull(matcher.group(i));
            return new qi5(group, range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.type) {
            case 0:
                // A null or a qi5 goes to the base check; any other type is never contained.
                if (obj == null ? true : obj instanceof qi5) {
                    return super.contains((qi5) obj);
                }
                return false;
            default:
                return ((cn6) this.source).containsValue(obj);
        }
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                // Counts group 0 (the whole match) plus each capturing group, so a pattern with
                // two groups gives 3.
                return ((ui5) this.source).a.groupCount() + 1;
            default:
                cn6 map = (cn6) this.source;
                map.getClass();
                return map.c;
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.type) {
            case 0:
                // Never empty, because group 0 always exists.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                Object obj = ei4.e;
                // Maps each index from 0 to size-1 through CaseDispatchFunction case 7 on this
                // collection.
                s29 sequence = q08.m(new g90(new ei4(0, size() - 1, 1), 1), new CaseDispatchFunction(this, 7));
                return new r29(sequence);
            default:
                l49 root = ((cn6) this.source).b;
                ReadOnlyArrayIterator[] readOnlyArrayIteratorArr = new ReadOnlyArrayIterator[8];
                // Each of the eight slots gets a fresh n49(2), handed to kn6 with the root.
                for (int i = 0; i < 8; i++) {
                    readOnlyArrayIteratorArr[i] = new n49(2);
                }
                return new kn6(root, readOnlyArrayIteratorArr);
        }
    }
}
