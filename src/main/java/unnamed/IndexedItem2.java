package unnamed;

/**
 * Pairs a ListItem with an int index; both are fixed at construction.
 */
public final class IndexedItem2 {
    public final int index;
    public final ListItem item;

    public IndexedItem2(ListItem item, int i) {
        this.index = i;
        this.item = item;
    }
}
