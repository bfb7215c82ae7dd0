/*
 * Quick Settings tile that runs the user's configured button action. When the tile is added or
 * removed, it stores an enabled flag in preferences and broadcasts the shared state-change action
 * with an "added" extra, so a listening screen can refresh. requestAddTile asks the system to
 * place the tile, on API 33 and later only. A tap builds an action intent from the item returned
 * by getQuickSettings1 and launches it while collapsing the shade. Each time the tile becomes
 * visible, its subtitle is refreshed from that same stored item.
 */
package com.obvania.buttonmaster.service;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import unnamed.AppHelper;
import unnamed.BaseTileService;
import unnamed.BroadcastQueue;
import unnamed.ButtonActionStore;
import unnamed.DialogFactory;
import unnamed.DrawableIds2;
import unnamed.MultiTypeHandler;
import unnamed.AppPreferences2;
import unnamed.StringResourceIds;
import unnamed.TileExecutor;
import unnamed.TileResultCallback;

public class ServiceMyCustomQuickTile extends BaseTileService {

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        AppPreferences2.settings.prefs.putBoolean("AppQuickSettingsEnabled", true);

        Intent notifyStateChangedIntent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        // The extra tells the receiver which way the state changed; onTileRemoved sends the same
        // action with false.
        notifyStateChangedIntent.putExtra("added", true);
        BroadcastQueue.getInstance(AppHelper.appContext).send(notifyStateChangedIntent);
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        AppPreferences2.settings.prefs.putBoolean("AppQuickSettingsEnabled", false);

        Intent notifyStateChangedIntent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        notifyStateChangedIntent.putExtra("added", false);
        BroadcastQueue.getInstance(AppHelper.appContext).send(notifyStateChangedIntent);
    }

    /**
     * Returns true as soon as the add request is handed to the status bar, not when the user
     * accepts it. Below API 33, or when no StatusBarManager is obtained, nothing is requested and
     * false is returned. The user's eventual answer arrives later through the TileResultCallback.
     */
    public static boolean requestAddTile(Context context) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 33) {
            StatusBarManager statusBarManager = MultiTypeHandler.asStatusBarManager(context.getApplicationContext().getSystemService( Context.STATUS_BAR_SERVICE));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(
                        new ComponentName(context, ServiceMyCustomQuickTile.class),
                        context.getString(StringResourceIds.lec_app_name),
                        Icon.createWithResource(context, DrawableIds2.ic_app_icon_24),
                        new TileExecutor(5),
                        new TileResultCallback(2));
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick() {
        super.onClick();

        AppHelper.showStartInBackgroundToast(this);

        ButtonActionStore buttonActionStore = new ButtonActionStore(this);
        // The stored item is read on every tap, so a change to the configured action applies
        // without re-adding the tile.
        ButtonItem buttonItem = buttonActionStore.getQuickSettings1();

        Intent intent = ActivityPerformActionHelper.buildActionIntent(AppHelper.appContext, 2016, buttonItem, 1015, getString(StringResourceIds.lec_title_quick_settings));

        // addFlags keeps any flags buildActionIntent already set. NEW_TASK is needed to start an
        // activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            // From API 34 a PendingIntent wraps the launch. FLAG_IMMUTABLE keeps receivers from
            // altering it, and FLAG_UPDATE_CURRENT replaces the extras of any earlier
            // PendingIntent with request code 0, so the newest action is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                startActivityAndCollapse(pendingIntent);
            } else {
                startActivityAndCollapse(intent);
            }
        } catch (Exception e) {
            // If the collapsing launch throws, the error is logged and a plain startActivity is
            // tried, which does not close the shade; a second failure is only logged.
            StringBuilder sb = new StringBuilder();
            sb.append("startActivityAndCollapse failed: ");
            DialogFactory.logError(e, sb, "ServiceMyCustomQuickTile");
            try {
                startActivity(intent);
            } catch (Exception ex) {
                DialogFactory.logError(ex, new StringBuilder("Fallback startActivity failed: "), "ServiceMyCustomQuickTile");
            }
        }
    }

    // Called when the tile appears on the screen. Good place to update the tile's state.
    // A tile can become visible only if the user first adds it from the tile picker.
    @Override
    public void onStartListening() {
        super.onStartListening();

        // If the quick settings tile exists, set its subtitle to the label of the configured button item
        if (Build.VERSION.SDK_INT >= 29) {
            Tile quickSettingsTile = getQsTile();
            // getQsTile may return null, in which case the subtitle is left as it was.
            if (quickSettingsTile != null) {
                ButtonActionStore buttonActionStore = new ButtonActionStore(this);
                ButtonItem buttonItem = buttonActionStore.getQuickSettings1();
                String label = buttonItem.getLabel();
                quickSettingsTile.setSubtitle(label);
                // Changes to the Tile object reach the system UI only after updateTile.
                quickSettingsTile.updateTile();
            }
        }
    }
}
