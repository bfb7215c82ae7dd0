package unnamed;

/**
 * Marks a listener that a dialog button is given. The dialog calls it by the method the listener
 * has for the button's role (see AlertDialogBuilder: onConfirm, onCancel, run, refresh, ...).
 */
public interface CancelListener2 {
}
