/*
 * Quick Settings tile that opens the barcode scanner screen. Adding or removing the tile stores
 * its own enabled flag and broadcasts the same state-change action the other tiles use, with an
 * "added" extra. requestAddTile asks the status bar to place the tile on API 33 and later. A tap
 * launches the scanner activity while collapsing the shade, and falls back to a plain start if
 * that throws.
 */
package com.obvania.buttonmaster.service;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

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

public class ServiceQRScannerQuickTile extends BaseTileService {

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        // The preference key is specific to this tile; the broadcast carries only the added flag,
        // not which tile changed.
        AppPreferences2.settings.prefs.putBoolean("QRScannerQuickSettingsEnabled", true);

        Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", true);
        BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        AppPreferences2.settings.prefs.putBoolean("QRScannerQuickSettingsEnabled", false);

        Intent intent = new Intent("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED");
        intent.putExtra("added", false);
        BroadcastQueue.getInstance(AppHelper.appContext).send(intent);
    }

    /**
     * Returns true once the request is passed to the status bar, not when the user accepts it.
     * Below API 33, or with no StatusBarManager, it returns false. The user's eventual answer
     * arrives through the TileResultCallback.
     */
    public static boolean requestAddTile(Context context) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 33) {
            StatusBarManager statusBarManager = MultiTypeHandler.asStatusBarManager(context.getApplicationContext().getSystemService( Context.STATUS_BAR_SERVICE));
            if (statusBarManager != null) {
                statusBarManager.requestAddTileService(
                        new ComponentName(context, ServiceQRScannerQuickTile.class),
                        context.getString(StringResourceIds.lec_qr_code_scanner),
                        Icon.createWithResource(context, DrawableIds2.ic_bs_qr_code_scanner_24),
                        new TileExecutor(6),
                        new TileResultCallback(3));
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick() {
        super.onClick();
        AppHelper.showStartInBackgroundToast(this);

        int actionId = ActivityBarcodeScanner.DEFAULT_FLAG;
        Intent intent = new Intent(this, ActivityBarcodeScanner.class);
        // NEW_TASK is needed because a service has no task of its own. CLEAR_TOP reuses an
        // existing scanner instance by clearing activities above it in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            // On API 34 and later the Intent overload of startActivityAndCollapse is deprecated,
            // so a PendingIntent wraps the same intent. FLAG_UPDATE_CURRENT refreshes any earlier
            // PendingIntent with request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                startActivityAndCollapse(pendingIntent);
            } else {
                startActivityAndCollapse(intent);
            }
        } catch (Exception e) {
            // Any failure of the collapsing launch is logged, and a plain startActivity is tried;
            // it opens the scanner without closing the shade, and a second failure is only logged.
            StringBuilder sb = new StringBuilder();
            sb.append("startActivityAndCollapse failed: ");
            DialogFactory.logError(e, sb, "ServiceQRScannerQuickTile");
            try {
                startActivity(intent);
            } catch (Exception ex) {
                DialogFactory.logError(ex, new StringBuilder("Fallback startActivity failed: "), "ServiceQRScannerQuickTile");
            }
        }

    }

}
