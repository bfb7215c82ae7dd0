/*
 * Quick Settings tile that starts screen recording through the shared action-performing screen.
 * Adding or removing the tile stores its enabled flag and broadcasts the shared state-change
 * action with an "added" extra. requestAddTile asks the status bar to place the tile on API 33 and
 * later. A tap builds an action intent from a fixed ButtonItem and launches it while collapsing
 * the shade, with a plain start as fallback.
 */
package com.obvania.buttonmaster.service;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BaseTileService;
import unnamed.BroadcastQueue;
import unnamed.DialogFactory;
import unnamed.DrawableIds2;
import unnamed.MultiTypeHandler;
import unnamed.StringResourceIds;
import unnamed.TileExecutor;
import unnamed.TileResultCallback;

public class ServiceScreenRecorderQuickTile extends BaseTileService {

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        // This tile's own preference key; the broadcast below is the same one every tile sends.
        AppPreferences2.settings.prefs.putBoolean("ScreenRecorderQuickSettingsEnabled", true);

        Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", true);
        BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        AppPreferences2.settings.prefs.putBoolean("ScreenRecorderQuickSettingsEnabled", false);

        Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", false);
        BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
    }

    /**
     * Returns true once the request reaches the status bar, whatever the user later decides. Below
     * API 33, or with no StatusBarManager, it returns false. The answer itself goes to the
     * TileResultCallback.
     */
    public static boolean requestAddTile(Context context) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 33) {
            StatusBarManager statusBarManager = MultiTypeHandler.asStatusBarManager(context.getApplicationContext().getSystemService( Context.STATUS_BAR_SERVICE));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(
                        new ComponentName(context, ServiceScreenRecorderQuickTile.class),
                        context.getString(StringResourceIds.lec_title_record_screen),
                        Icon.createWithResource(context, DrawableIds2.ic_record_screen_24),
                        new TileExecutor(7),
                        new TileResultCallback(4));
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick() {
        super.onClick();
        AppHelper.showStartInBackgroundToast(this);
        // The item is built from fixed arguments on every tap, so this tile does not depend on any
        // stored configuration.
        ButtonItem buttonItem = ButtonItem.createFolderOrAppItem(28, -1, 9);

        // The title passed along is the same string used as the tile's label in requestAddTile.
        Intent intent = ActivityPerformActionHelper.buildActionIntent(AppHelper.appContext, 2021, buttonItem, 1015, getString(StringResourceIds.lec_title_record_screen));

        // addFlags keeps any flags buildActionIntent already set. NEW_TASK is needed when
        // launching from a service, and CLEAR_TOP clears activities above an existing instance of
        // the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            // On API 34 and later a PendingIntent is handed over instead of the deprecated Intent
            // overload. FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0
            // take this intent's extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                startActivityAndCollapse(pendingIntent);
            } else {
                startActivityAndCollapse(intent);
            }
        } catch (Exception e) {
            // A failed collapsing launch is logged, then a plain startActivity is tried without
            // closing the shade; if that also fails it is only logged.
            StringBuilder sb = new StringBuilder();
            sb.append("startActivityAndCollapse failed: ");
            DialogFactory.logError(e, sb, "ServiceScreenRecorderQuickTile");
            try {
                startActivity(intent);
            } catch (Exception ex) {
                DialogFactory.logError(ex, new StringBuilder("Fallback startActivity failed: "), "ServiceScreenRecorderQuickTile");
            }
        }

    }

}
