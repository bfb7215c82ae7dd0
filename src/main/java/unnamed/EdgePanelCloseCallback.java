package unnamed;

/**
 * Told when an edge menu closes: closing all removes the whole stack, otherwise only the top
 * panel goes and the one below it becomes current again.
 */
public final class EdgePanelCloseCallback implements MenuController {
    public final EdgePanelManager manager;
    public final int anchorX;
    public final int anchorY;
    public final boolean useNativeLayout;
    public final long menuId;

    public EdgePanelCloseCallback(EdgePanelManager manager, int anchorX, int anchorY, boolean useNativeLayout, long menuId) {
        this.manager = manager;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.useNativeLayout = useNativeLayout;
        this.menuId = menuId;
    }

    @Override
    public void onMenuClosed(boolean closeAll, boolean animate) {
        if (closeAll) {
            manager.closeMenu(true);
        } else {
            manager.removeMenuPanel(manager.getCurrentMenuPanel());
        }
    }
}
