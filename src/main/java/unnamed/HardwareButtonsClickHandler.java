package unnamed;

/**
 * The buttons of HardwareButtonsDialogFragment (AlertDialogBuilder calls onConfirm for the positive
 * button, onCancel for the negative one; both then dismiss the dialog). Enable saves the chosen
 * keys; cancel and close save nothing here (edit mode saves in the dialog's onDestroy).
 */
public final class HardwareButtonsClickHandler {
    public final HardwareButtonsDialogFragment dialog;

    public HardwareButtonsClickHandler(HardwareButtonsDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onConfirm() {
        this.dialog.saveKeySettings();
    }

    public void onCancel() {
    }
}
