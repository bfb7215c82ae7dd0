package unnamed;

/**
 * Told the mode the user picked.
 */
public interface ModeListener {
    void applyMode(int mode);
}
