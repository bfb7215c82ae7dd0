package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The floating menu's commands (MenuBuilder.action.*): a new item or a changed look redraws the
 * menu, and the close commands close it with or without its animation.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final FloatingMenu menu;
    public final int kind;

    public ActionReceiver(FloatingMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || menu.context == null) {
            return;
        }
        switch (action) {
            case "com.obvania.buttonmaster.free.MenuBuilder.action.ADD_NEW_BUTTON_ITEM":
            case "com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED":
                menu.reload();
                break;
            case "com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU":
                if (!menu.animateHide(true)) {
                    menu.close(true);
                }
                break;
            case "com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION":
                menu.close(true);
                break;
            default:
                break;
        }
    }
}
