package unnamed;

/**
 * Something that must be made ready before the work that uses it starts.
 */
public interface Preparable {
    void prepare();
}
