package unnamed;

/** Kind 0: a dialog's cancel button, which only closes that dialog. */
public final class DialogDismissListener {
    public final AlertDialogBuilder dialog;
    public final int kind;

    public DialogDismissListener(AlertDialogBuilder dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public void onCancel() {
        if (dialog.getDialog() != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
