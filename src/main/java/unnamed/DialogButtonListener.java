package unnamed;

/**
 * A dialog button. Without a target its only job is to close the dialog, which the dialog does
 * itself: kind 11 is the OK of the premium feature prompt, kind 25 a Close button.
 *
 * With a dialog as target (VibrateSettingsDialog: kind 0 Close, 1 Cancel, 2 Enable): Enable asks
 * the dialog to hand its chosen values back (ResultSender.sendResult); the other kinds only close.
 */
public final class DialogButtonListener implements Runnable {
    /** A dialog that hands its values back to its caller when confirmed. */
    public interface ResultSender {
        void sendResult();
    }

    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind) {
        this(null, kind);
    }

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2 && target instanceof ResultSender) {
            ((ResultSender) target).sendResult();
        }
        // Otherwise nothing else to do: the dialog is dismissed on click.
    }
}
