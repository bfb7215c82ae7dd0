package unnamed;

/**
 * The links of one element of an ordered persistent set: the element before it (first) and the
 * one after it (second); MessageHandler.EMPTY stands for none.
 */
public final class StoredEntry {
    public final Object first;
    public final Object second;

    public StoredEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
