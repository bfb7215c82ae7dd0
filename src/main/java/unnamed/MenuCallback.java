package unnamed;

/**
 * Opens a folder item of a menu page itself (a side menu shows it in place); without one the
 * page opens the folder as a menu of its own.
 */
public interface MenuCallback {
    void openGroup(long menuId, String title);
}
