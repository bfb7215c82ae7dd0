package unnamed;

/**
 * Told that a switch row was toggled; reads the switch's new state itself.
 */
public interface ToggleListener {
    void onToggle();
}
