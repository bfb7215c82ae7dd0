package unnamed;

/** A dialog's confirm callback (DialogActionHandler: the rating prompt's "don't ask again" box). */
public interface DialogListener {
    void onConfirmed();
}
