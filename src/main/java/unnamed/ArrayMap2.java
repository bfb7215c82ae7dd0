package unnamed;

/**
 * Small-footprint map backed by two arrays, the AndroidX ArrayMap under the name the code uses.
 */
public class ArrayMap2 extends androidx.collection.ArrayMap {
    public ArrayMap2() {
        super();
    }

    /** Starts with room for capacity entries. */
    public ArrayMap2(int capacity) {
        super(capacity);
    }
}
