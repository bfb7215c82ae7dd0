package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A delayed refresh after a toggle action changed a system state (kind 3: the hotspot): open
 * menus redraw their items, so toggle icons show the new state.
 */
public final class tk implements Runnable {
    public final Context context;
    public final int kind;

    public tk(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED"));
    }
}
