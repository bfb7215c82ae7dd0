package unnamed;

/**
 * The value a pending future is completed with once the awaited step succeeds; null for a
 * future of Void.
 */
public final class Completion {
    public final Object value;

    public Completion(Object value) {
        this.value = value;
    }
}
