package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One gesture on an edge view, chosen by kind: 0 the inward swipe, 1 a tap, 2 a long press, 3 a
 * swipe up, 4 a swipe down. It runs the item the edge's config sets for that gesture, if any.
 */
public final class EdgeGestureCallback implements Function0<Unit> {
    public final EdgePanelManager manager;
    public final EdgeTriggerConfig config;
    public final EdgeTriggerPreviewView view;
    public final int kind;

    public EdgeGestureCallback(EdgePanelManager manager, EdgeTriggerConfig config, EdgeTriggerPreviewView view, int kind) {
        this.manager = manager;
        this.config = config;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ButtonItem item;
        switch (kind) {
            case 0:
                item = config.getActionSwipeInward();
                break;
            case 1:
                item = config.getActionTap();
                break;
            case 2:
                item = config.getActionLongPress();
                break;
            case 3:
                item = config.getActionSwipeUp();
                break;
            default:
                item = config.getActionSwipeDown();
                break;
        }
        if (item != null && !item.isEmptyItem()) {
            manager.handleTap(config, item, view);
        }
        return Unit.INSTANCE;
    }
}
