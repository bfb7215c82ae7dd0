/*
 * Runs a Quick Settings tile that opens volume controls. On Android 10 and later it opens the
 * system volume panel; on older releases, or when the panel cannot be opened, it opens an in-app
 * volume dialog activity. Adding or removing the tile records the state in preferences and
 * broadcasts a state-change notice in-app. requestAddTile lets the app ask the system to offer the
 * tile to the user.
 */
package com.obvania.buttonmaster.service;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BaseTileService;
import unnamed.BroadcastQueue;
import unnamed.TileExecutor;
import unnamed.DialogFactory;
import unnamed.DrawableIds2;
import unnamed.Logger3;
import unnamed.MultiTypeHandler;
import unnamed.TileResultCallback;
import unnamed.StringResourceIds;

public class ServiceVolumeQuickTile extends BaseTileService {

    //Variables
    public static final int defaultFlags;

    //Static methods
    static {
        defaultFlags = 0;
    }

    public static boolean requestAddTile(Context context) {
        // requestAddTileService exists only from API 33; true means the request was sent, not that
        // the tile was added, and the outcome goes to the TileResultCallback.
        if (Build.VERSION.SDK_INT >= 33) {
            StatusBarManager statusBarManager = MultiTypeHandler.asStatusBarManager(context.getApplicationContext().getSystemService("statusbar"));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(new ComponentName(context, ServiceVolumeQuickTile.class), context.getString(StringResourceIds.lec_phone_volume), Icon.createWithResource(context, DrawableIds2.ic_system_volume_up_24), new TileExecutor(9), new TileResultCallback(6));
                return true;
            }
        }
        return false;
    }

    //Override methods - 3: BaseTileService
    public final void onClick() {
        super.onClick();
        // The toast is shown before any launch is tried.
        AppHelper.showStartInBackgroundToast(this);
        // The volume settings panel action is available from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                Intent volumeIntent = new Intent("android.settings.panel.action.VOLUME");
                volumeIntent.setFlags(335544320);
                try {
                    // From API 34 the PendingIntent overload of startActivityAndCollapse is used;
                    // older releases pass the Intent directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        startActivityAndCollapse(PendingIntent.getActivity(this, 0, volumeIntent, 201326592));
                        return;
                    }
                    startActivityAndCollapse(volumeIntent);
                    return;
                } catch (Exception e) {
                    // If collapse-and-start fails, a plain startActivity is tried; if that fails
                    // too, execution falls through to the in-app dialog below.
                    Logger3.log("ServiceVolumeQuickTile", "startActivityAndCollapse failed: " + e.getMessage());
                    try {
                        startActivity(volumeIntent);
                        return;
                    } catch (Exception e2) {
                        Logger3.log("ServiceVolumeQuickTile", "Fallback startActivity failed: " + e2.getMessage());
                    }
                }
            } catch (ActivityNotFoundException e3) {
                // Falls through to the in-app volume dialog
            }
        }
        // Also reached directly below API 29; the extra asks the helper activity to show its
        // volume control dialog.
        Intent fallbackIntent = new Intent(this, ActivityPerformActionHelper.class);
        fallbackIntent.putExtra("showVolumeControlDlg", true);
        fallbackIntent.setFlags(335544320);
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                startActivityAndCollapse(PendingIntent.getActivity(this, 0, fallbackIntent, 201326592));
            } else {
                startActivityAndCollapse(fallbackIntent);
            }
        } catch (Exception e4) {
            // Launch failures here are logged only, and nothing more is tried after the plain
            // startActivity.
            DialogFactory.logError(e4, new StringBuilder("startActivityAndCollapse failed: "), "ServiceVolumeQuickTile");
            try {
                startActivity(fallbackIntent);
            } catch (Exception e5) {
                DialogFactory.logError(e5, new StringBuilder("Fallback startActivity failed: "), "ServiceVolumeQuickTile");
            }
        }
    }

    public final void onTileAdded() {
        super.onTileAdded();
        // The saved flag and the broadcast let the quick settings screen show the tile's new
        // state.
        AppPreferences2.instance.store.putBoolean("VolumeQuickSettingsEnabled", true);
        Intent updateIntent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        BroadcastQueue.get(AppHelper.appContext).send(updateIntent);
    }

    public final void onTileRemoved() {
        super.onTileRemoved();
        // Mirrors onTileAdded with false.
        AppPreferences2.instance.store.putBoolean("VolumeQuickSettingsEnabled", false);
        Intent updateIntent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        BroadcastQueue.get(AppHelper.appContext).send(updateIntent);
    }

}
