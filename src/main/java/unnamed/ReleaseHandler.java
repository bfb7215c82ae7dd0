package unnamed;

/**
 * Releases an item that a pool or cache hands back (SignatureProvider's release strategy calls
 * item.release()).
 */
public interface ReleaseHandler {
    void release(ReleasableItem item);
}
