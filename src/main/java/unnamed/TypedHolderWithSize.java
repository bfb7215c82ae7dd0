/*
 * Pairs a value with its index, while the PriorityItem base receives the priority passed in.
 */
package unnamed;

public final class TypedHolderWithSize extends PriorityItem {
    public final int index;
    public final Object value;

    public TypedHolderWithSize(Object value, int index, int priority) {
        super(priority);
        this.value = value;
        this.index = index;
    }
}
