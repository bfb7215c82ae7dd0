/*
 * Wraps a channel result that is a real value, the EMPTY sentinel or a ClosedState. Equality and
 * hash follow the wrapped value, with null hashing to 0, and toString prints closed states
 * directly.
 */
package unnamed;

public final class MaybeValue {
    public final Object value;

    public static final ChannelState EMPTY = new ChannelState();

    public MaybeValue(Object value) {
        this.value = value;
    }

    /**
     * Maps any ChannelState, EMPTY included, to null, so callers see either a plain value or null.
     */
    public static final Object filterSentinel(Object value) {
        if (value instanceof ChannelState) {
            return null;
        }
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MaybeValue) {
            Object otherValue = ((MaybeValue) other).value;

            if (ObjectsUtil.areEqual(this.value, otherValue)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        if (value == null) {
            return 0;
        } else {
            return value.hashCode();
        }
    }

    @Override
    public final String toString() {
        Object value = this.value;
        
        // A closed state prints its own text instead of being wrapped as Value(...).
        if (value instanceof ClosedState) {
            return ((ClosedState) value).toString();
        } else {
            return "Value(" + value + ")";
        }
    }
}
