package unnamed;

/**
 * A value that carries a priority, compared by the state holders that keep the higher one
 * (TypedHolderWithSize pairs a value and its index with it).
 */
public class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
