package unnamed;

/**
 * The app theme chooser's pick (AlertDialogBuilder calls it by name, onThemeSelected): 0 follow
 * the system, 1 light, 2 dark, 3 pure black (premium).
 */
public interface SelectionListener {
    void onThemeSelected(int choice);
}
