package unnamed;

/**
 * Builds the primitive (for example a MAC) that works with a parsed key entry, or null when the
 * platform cannot provide it.
 */
public interface ServiceCallback {
    Object createHmacPrimitive(KeyEntry keyEntry);
}
