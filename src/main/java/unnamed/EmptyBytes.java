/*
 * Holds one shared zero-length ByteSlice built over an empty array.
 */
package unnamed;

public abstract class EmptyBytes {
    public static final ByteSlice EMPTY =
            new ByteSlice(new byte[0], 0, 0);
}
