package unnamed;

/**
 * Told which row of a list dialog was clicked.
 */
public interface ItemClickListener {
    void onItemClick(int which);
}
