/*
 * Base for wrappers around one value, with equality, hash and string form all taken from that
 * value. Because equals is final, holders of equal values are equal even when they are different
 * subclasses. Subclasses supply createLoadData.
 */
package unnamed;

public abstract class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public Object getValue() {
        return this.value;
    }

    public abstract KotlinType createLoadData(LoadRequest request);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ValueHolder valueHolder = obj instanceof ValueHolder ? (ValueHolder) obj : null;
        // Only the held values are compared, so the subclass plays no part.
        return kotlin.jvm.internal.Intrinsics.areEqual(getValue(), valueHolder != null ? valueHolder.getValue() : null);
    }

    @Override
    public final int hashCode() {
        Object value = getValue();
        // A null value hashes to 0, matching equals, which treats two null values as equal.
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
