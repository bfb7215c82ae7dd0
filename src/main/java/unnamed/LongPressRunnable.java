package unnamed;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;
import com.obvania.buttonmaster.ui.widget.MenuCustomRelativeLayout;

/**
 * A delayed step, chosen by kind: 0 the back key was held past the long-press timeout over a menu
 * container, so its release no longer counts as a back press; 1 the menu preview of the
 * positioning screen is laid out, so its coordinates are shown.
 */
public final class LongPressRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LongPressRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((MenuCustomRelativeLayout) target).longPressPending = false;
        } else {
            ((MenuPositioningActivity) target).updateCoordinatesText();
        }
    }
}
