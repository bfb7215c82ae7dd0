package unnamed;

/**
 * A dialog's dismiss or close action. Kind 0 (the sticker border chooser, ButtonSettingsClickListener3):
 * stops loading the previews of its ChoiceDialogData. Built from a Runnable (the shake sensitivity
 * chooser, ShakeDialogUtils): runs it.
 */
public final class DismissAction implements Runnable {
    public final Object target;
    public final int kind;

    public DismissAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public DismissAction(Runnable action) {
        this(action, 1);
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ChoiceDialogData) target).loadJob.cancel(null);
        } else {
            ((Runnable) target).run();
        }
    }
}
