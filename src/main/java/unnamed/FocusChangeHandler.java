package unnamed;

/**
 * Receives the system's audio focus changes for a FocusManager.
 */
public final class FocusChangeHandler {
    public final FocusManager manager;

    public FocusChangeHandler(FocusManager manager) {
        this.manager = manager;
    }
}
