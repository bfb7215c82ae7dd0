/*
 * Quick Settings tile that runs the app's lock-screen button action. Adding or removing the tile
 * stores the state under LockScreenQuickSettingsEnabled and sends a local ActivityQuickSettings
 * state broadcast with an added extra. A tap launches the action activity and collapses the panel,
 * and requestAddTile asks the system to offer the tile on API 33+.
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

public class ServiceLockScreenQuickTile extends BaseTileService {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    public final void onTileAdded() {
        super.onTileAdded();
        AppPreferences2.instance.settings.putBoolean("LockScreenQuickSettingsEnabled", true);
        // 通知快捷设置磁贴已添加
        final Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", true);
        BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(intent);
    }

    public final void onTileRemoved() {
        super.onTileRemoved();
        AppPreferences2.instance.settings.putBoolean("LockScreenQuickSettingsEnabled", false);
        // 通知快捷设置磁贴已移除
        final Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", false);
        BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(intent);
    }

    /**
     * Does not lock directly. It builds a button item and an action intent through
     * ActivityPerformActionHelper, labelled with the lock-screen string, and launches them with
     * the same steps as the flashlight tile. API 34+ passes a PendingIntent and older levels pass
     * the intent. If that call throws, a plain startActivity is tried, and a second failure is
     * only logged.
     */
    public final void onClick() {
        super.onClick();
        AppHelper.showStartInBackgroundToast(this);
        final ButtonItem parcelable = ButtonItem.createFolderOrAppItem(26, -1, 16);
        final Intent intent = ActivityPerformActionHelper.buildActionIntent(AppHelper.appContext, 2019, parcelable, 1015L, this.getString(StringResourceIds.lec_lock_screen));
        intent.addFlags(335544320);
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                final PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 201326592);
                this.startActivityAndCollapse(activity);
            } else {
                this.startActivityAndCollapse(intent);
            }
        } catch (final Exception ex) {
            DialogFactory.logError(ex, new StringBuilder("startActivityAndCollapse failed: "), "ServiceLockScreenQuickTile");
            try {
                this.startActivity(intent);
            } catch (final Exception ex2) {
                DialogFactory.logError(ex2, new StringBuilder("Fallback startActivity failed: "), "ServiceLockScreenQuickTile");
            }
        }
    }

    /**
     * Returns true once the add request is sent, not when the user accepts it; the outcome goes to
     * TileResultCallback. Below API 33, or without a status bar manager, it returns false.
     */
    public static boolean requestAddTile(final Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            final StatusBarManager statusBarManager = MultiTypeHandler.asStatusBarManager(context.getApplicationContext().getSystemService("statusbar"));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(new ComponentName(context, ServiceLockScreenQuickTile.class), context.getString(StringResourceIds.lec_lock_screen), Icon.createWithResource(context, DrawableIds2.ic_lock_24), new TileExecutor(4), new TileResultCallback(1));
                return true;
            }
        }
        return false;
    }
}
