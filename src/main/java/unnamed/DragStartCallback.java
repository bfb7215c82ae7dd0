package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The start of a drag out of an edge view (kind 4). When the edge's inward swipe opens a side
 * menu (item type 83), the menu's handle is shown so the drag can pull it open.
 */
public final class DragStartCallback implements Function0<Unit> {
    public final int kind;
    public final EdgePanelManager manager;
    public final EdgeTriggerConfig config;

    public DragStartCallback(int kind, EdgePanelManager manager, EdgeTriggerConfig config) {
        this.kind = kind;
        this.manager = manager;
        this.config = config;
    }

    @Override
    public Unit invoke() {
        ButtonItem item = config.getActionSwipeInward();
        if (item != null && item.getType() == 83) {
            String title = item.getDefaultLabel();
            manager.showSideHandle(config.getSide());
            EdgeSlideMenuView handle = manager.getSideHandleView();
            if (handle != null) {
                handle.showMenu(item.getArgLong(), title != null ? title : "");
            }
        }
        return Unit.INSTANCE;
    }
}
