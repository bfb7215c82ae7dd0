package unnamed;

/**
 * A list choice of the app's dialogs: the index of the chosen row (AlertDialogBuilder calls it for
 * its list rows). PickerCallback and TypedCallback implement it.
 */
public interface ItemSelectionListener {
    void onItemSelected(int which);
}
