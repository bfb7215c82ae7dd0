package unnamed;

/** Told when the volume dialog is destroyed. */
public interface CleanupHandle {
    void release();
}
