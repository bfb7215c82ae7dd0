package unnamed;

/**
 * Back and close handling of the edge menus: kind 17 is the back key over the edge panel's menu
 * container (the top menu closes), kind 18 the close of a menu inside the side slide menu (back
 * to its parent menu, or the slide menu closes).
 */
public final class MenuDismissCallback implements KeyEventListener, MenuController {
    public final Object owner;
    public final int kind;

    public MenuDismissCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onBackKeyReleased() {
        if (kind == 17) {
            EdgePanelManager manager = (EdgePanelManager) owner;
            manager.removeMenuPanel(manager.getCurrentMenuPanel());
        } else {
            onMenuClosed(false, true);
        }
    }

    @Override
    public void onMenuClosed(boolean closeAll, boolean animate) {
        if (kind == 17) {
            ((EdgePanelManager) owner).closeMenu(true);
            return;
        }
        EdgeSlideMenuView view = (EdgeSlideMenuView) owner;
        if (closeAll || !view.popMenu()) {
            view.close(!animate);
        }
    }
}
