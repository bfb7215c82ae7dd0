package unnamed;

import android.content.Intent;

import java.util.function.Consumer;

/**
 * The user's answer to a tile add request. When the tile was added, or was there already, the
 * quick settings screen is told to refresh its switches (onTileAdded stores the tile's flag). A
 * refusal or an error changes nothing. kind names the tile: 0 flashlight, 1 lock screen,
 * 2 custom, 3 QR scanner, 4 screen recorder, 5 screenshot, 6 volume.
 */
public final class TileResultCallback implements Consumer<Integer> {
    public final int kind;

    public TileResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
        // StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED is 1, TILE_ADDED is 2.
        if (result != null && (result == 1 || result == 2) && AppHelper.appContext != null) {
            Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
            intent.putExtra("added", true);
            BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
        }
    }
}
