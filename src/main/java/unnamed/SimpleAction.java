package unnamed;

/**
 * An action with no arguments, run when its button or row is chosen.
 */
public interface SimpleAction {
    void runAction();
}
