/*
 * Reopens an edge menu from the values captured at construction, so each run calls openMenu with
 * the same id, title, anchor point, layout choice, function type and visibility.
 */
package unnamed;

/** Opens the same edge menu again, where and how it was first opened. */
public final class EdgePanelOpenCallback implements Runnable {
    public final EdgePanelManager manager;
    public final int anchorX;
    public final int anchorY;
    public final long menuId;
    public final String title;
    public final boolean visible;
    public final int layoutFlag;
    public final boolean useNativeLayout;
    public final long funcType;

    public EdgePanelOpenCallback(EdgePanelManager manager, int anchorX, int anchorY, long menuId, String title, boolean visible, int layoutFlag, boolean useNativeLayout, long funcType) {
        this.manager = manager;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.menuId = menuId;
        this.title = title;
        this.visible = visible;
        this.layoutFlag = layoutFlag;
        this.useNativeLayout = useNativeLayout;
        this.funcType = funcType;
    }

    @Override
    public void run() {
        // The arguments follow openMenu's order, which differs from the constructor's: id and
        // title come before the anchor coordinates.
        manager.openMenu(menuId, title, anchorX, anchorY, useNativeLayout, funcType, visible);
    }
}
