package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMenu;

/**
 * Closing of the brightness (kinds 0 and 1) and volume (2 and 3) dialogs that a menu item opens
 * over its menu: the dialog going away (0, 2) or its close button (1, 3). With closeAfter the
 * menus close, otherwise the menu paused under the dialog shows again.
 */
public final class lz0 implements Runnable, BrightnessController, CleanupHandle {
    public final boolean closeAfter;
    public final FragmentActivity activity;
    public final int kind;

    public lz0(boolean closeAfter, FragmentActivity activity, int kind) {
        this.closeAfter = closeAfter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (closeAfter) {
            ButtonItem.closeAllMenus(activity);
        } else if (activity instanceof ActivityMenu) {
            ActivityMenu menu = (ActivityMenu) activity;
            if (menu.menuController != null && !menu.menuHidden) {
                menu.menuController.onResume();
            }
        }
    }

    @Override
    public void release() {
        run();
    }
}
