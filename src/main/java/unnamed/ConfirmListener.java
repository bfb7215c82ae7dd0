package unnamed;

/**
 * Told when the user confirms a dialog (its positive button).
 */
public interface ConfirmListener {
    void onConfirm();
}
