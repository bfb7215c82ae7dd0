package unnamed;

/**
 * A dialog button whose only job is to close the dialog, which the dialog does itself: kind 11
 * is the OK of the premium feature prompt, kind 25 a Close button.
 */
public final class DialogButtonListener implements Runnable {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing else to do: the dialog is dismissed on click.
    }
}
