package unnamed;

/**
 * Tells whether a value can be written out, and its kind.
 */
public interface ChunkSource {
    boolean isEncodable(Object value);

    int getType(Object value);
}
