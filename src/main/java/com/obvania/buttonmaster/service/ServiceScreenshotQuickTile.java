/*
 * Quick Settings tile that triggers a screenshot through the shared action-performing screen.
 * Adding or removing the tile stores its enabled flag and broadcasts the shared state-change
 * action with an "added" extra. requestAddTile asks the status bar to place the tile on API 33 and
 * later. A tap builds an action intent from a fixed ButtonItem and launches it while collapsing
 * the shade, falling back to a plain start when that throws.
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

public class ServiceScreenshotQuickTile extends BaseTileService {

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        // This key tracks only this tile; the broadcast that follows is identical across tiles
        // apart from the added value.
        AppPreferences2.settings.prefs.putBoolean("ScreenshotQuickSettingsEnabled", true);

        Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", true);
        BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        AppPreferences2.settings.prefs.putBoolean("ScreenshotQuickSettingsEnabled", false);

        Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", false);
        BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
    }

    /**
     * True means the request was handed to the status bar, not that the tile was added. Below API
     * 33, or without a StatusBarManager, it returns false. The user's choice is reported later to
     * the TileResultCallback.
     */
    public static boolean requestAddTile(Context context) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 33) {
            StatusBarManager statusBarManager = MultiTypeHandler.asStatusBarManager(context.getApplicationContext().getSystemService( Context.STATUS_BAR_SERVICE));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(
                        new ComponentName(context, ServiceScreenshotQuickTile.class),
                        context.getString(StringResourceIds.lec_title_screenshot),
                        Icon.createWithResource(context, DrawableIds2.ic_screenshot_24),
                        new TileExecutor(8),
                        new TileResultCallback(5));
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick() {
        super.onClick();
        AppHelper.showStartInBackgroundToast(this);
        // The item comes from fixed arguments on each tap, so the tile needs no stored
        // configuration.
        ButtonItem buttonItem = ButtonItem.createFolderOrAppItem(27, -1, 8);

        // The title argument reuses the screenshot label that requestAddTile also shows.
        Intent intent = ActivityPerformActionHelper.buildActionIntent(AppHelper.appContext, 2020, buttonItem, 1015, getString(StringResourceIds.lec_title_screenshot));

        // addFlags preserves flags set by buildActionIntent and adds NEW_TASK, required to start
        // an activity from a service, plus CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            // From API 34 the launch goes through an immutable PendingIntent rather than the
            // deprecated Intent overload. FLAG_UPDATE_CURRENT refreshes the extras of any earlier
            // one with request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                startActivityAndCollapse(pendingIntent);
            } else {
                startActivityAndCollapse(intent);
            }
        } catch (Exception e) {
            // If the collapsing launch throws, the error is logged and startActivity is tried
            // directly, leaving the shade open; a failure there is only logged.
            StringBuilder sb = new StringBuilder();
            sb.append("startActivityAndCollapse failed: ");
            DialogFactory.logError(e, sb, "ServiceScreenshotQuickTile");
            try {
                startActivity(intent);
            } catch (Exception ex) {
                DialogFactory.logError(ex, new StringBuilder("Fallback startActivity failed: "), "ServiceScreenshotQuickTile");
            }
        }

    }

}
