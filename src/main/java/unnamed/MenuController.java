package unnamed;

/** The owner of a floating menu, told when the menu closes (closeAll: the whole stack closes). */
public interface MenuController {
    void onMenuClosed(boolean closeAll, boolean animate);
}
