/*
 * The entry screen for QR scanning. onCreate verifies its layout, then hands off to the separate
 * scanner app if that app can be launched, and finishes itself. Otherwise it requires Google Play
 * services. It shows QrScannerFragment in fragment_root once the camera permission is held, either
 * at once or through the permission flow, which ends in onRequestPermissionsResult. The first time
 * the fragment is shown, a dialog recommends installing the separate app; a preference flag stops
 * it from being offered again.
 */
package com.obvania.qrscanner.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ViewCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.obvania.buttonmaster.ui.BaseActivity;

import unnamed.AlertDialogBuilder;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BluetoothTypes;
import unnamed.DialogFactory;
import unnamed.DrawableIds2;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.Logger2;
import unnamed.PermissionHelper;
import unnamed.QrScannerFragment;
import unnamed.ResourceIds;
import unnamed.ScannerCallbacks;
import unnamed.StringResourceIds;
import unnamed.ViewFinder;

public class ActivityBarcodeScanner extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created only after the layout, hand-off and Play services checks pass, so it can still be
     * null when onRequestPermissionsResult runs.
     */
    public PermissionHelper permissionHelper9;

    /**
     * Set only when onCreate makes the system permission request directly. The result callback
     * clears it and may then show the scanner.
     */
    public boolean awaitingPermission;
    public final String[] requiredPermissions = BluetoothTypes.CAMERA_PERMISSIONS;
    /**
     * Non-null once the recommendation dialog is built, so showInstallRecommendDialog builds it at
     * most once per activity instance.
     */
    public AlertDialogBuilder recommendDialog = null;

    @Override
    public final String getScreenName() {
        return "BarcodeScanner";
    }
    @Override
    public final int getToolbarId() {
        return ResourceIds.topAppBar;
    }
    /**
     * The container is made visible first. A new QrScannerFragment then replaces any fragment
     * already in it.
     */
    public final void showScannerFragment() {
        findViewById(ResourceIds.fragment_root).setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ResourceIds.fragment_root, new QrScannerFragment(), null);
        fragmentTransaction.commit();
        // The flag defaults to true, so the recommendation appears on the first scanner screen
        // shown. showInstallRecommendDialog then turns the flag off.
        if(AppPreferences2.instance.store.prefs.getBoolean("IsQRRecommendTipsEnabled", true)) {
            showInstallRecommendDialog();
        }
    }
    public final void showInstallRecommendDialog() {
        if(recommendDialog != null) {
            return;
        }
        recommendDialog = new AlertDialogBuilder();
        recommendDialog.icon = DrawableIds2.ic_qr_scanner;
        recommendDialog.setTitle(StringResourceIds.lec_qr_code_scanner);
        
        // Two paragraphs separated by a blank line: the install prompt with the scanner name
        // substituted, then the feature list.
        String message = AppHelper.formatLocalized(this, "%1$s\n\n%2$s"
                , getString(StringResourceIds.lec_msg_install_app, getString(StringResourceIds.lec_qr_code_scanner))
                , getString(StringResourceIds.lec_qr_scanner_features));
        recommendDialog.setMessage(message);
        recommendDialog.setCancelable(false);
        recommendDialog.onDismissListener = new ScannerCallbacks(this, 0);
        recommendDialog.setNegativeButton(android.R.string.no, new ScannerCallbacks(this, 1));
        recommendDialog.setPositiveButton(StringResourceIds.lec_nv_button_view_in_google_play, new ScannerCallbacks(this, 2), true);
        // The flag is cleared right after showing, whatever button is pressed later, so later
        // calls skip the dialog.
        recommendDialog.show(getSupportFragmentManager(), "install app dialog");//don't show anymore
        AppPreferences2.instance.store.putBoolean("IsQRRecommendTipsEnabled", false);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.act_qr_scan, null, false);
        // the layout must contain every view this screen uses
        int missingId = ResourceIds.fragment_root;
        boolean viewsFound = false;
        if (ViewFinder.findById(missingId, view) != null) {
            missingId = ResourceIds.luna_group;
            if (ViewFinder.findById(missingId, view) != null) {
                missingId = ResourceIds.topAppBar;
                viewsFound = ViewFinder.findById(missingId, view) != null;
            }
        }
        if (!viewsFound) {
            Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        RelativeLayout layout = (RelativeLayout) view;
        setContentView(layout);//find qr scanner app first
        Intent intent = null;
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. Any exception is treated the same way, by leaving intent null.
            intent = getPackageManager().getLaunchIntentForPackage("com.obvania.qrscanner");
        } catch (Exception ignored) { }
        if (intent != null) {
            // The launched app receives adsEnabled false. This activity finishes, so going back
            // does not return to it.
            intent.putExtra("adsEnabled", false);
            startActivity(intent);
            finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }//get google play service status
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        // Any status other than SUCCESS, including one that needs an update, ends the screen with
        // a long toast.
        if (googleApi.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
            AppHelper.showLongToastNoCancel(this, getString(StringResourceIds.lec_msg_not_support_function));
            finish();
            return;
        }//title
        setTitle(StringResourceIds.lec_qr_code_scanner);//check for permissions
        permissionHelper9 = new PermissionHelper(this);
        // When a permission is missing, onCreate returns early, so the insets listener at the end
        // is not set on this path.
        if (PermissionHelper.isAnyMissing(requiredPermissions)) {
            //request permissions
            String permission = PermissionHelper.getPermissionName(Manifest.permission.CAMERA);
            // A non-empty permission name leads to an explanation dialog first. Without a name,
            // the system request is made directly and awaitingPermission records it.
            if (!TextUtils.isEmpty(permission)) {
                AlertDialogBuilder dialog = DialogFactory.createAlertDialog(true);
                dialog.onDismissListener = new ScannerCallbacks(this, 3);
                dialog.setTitle(StringResourceIds.lec_msg_require_permissions_to_use);
                // The message lists the permission as one dash-prefixed line.
                dialog.setMessage(String.format("- %1$s", permission));
                dialog.setNegativeButton(android.R.string.cancel, new ScannerCallbacks(this, 4));
                dialog.setPositiveButton(android.R.string.ok, new ScannerCallbacks(this, 5), true);
                dialog.show(getSupportFragmentManager(), "permission request dialog");
            } else {
                awaitingPermission = true;
                permissionHelper9.requestPermissions(true, requiredPermissions);
            }
            return;
        } else {
            showScannerFragment();
        }//only when not requesting permission
        ViewCompat.setOnApplyWindowInsetsListener(layout, new InsetsListener(2));
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only when onCreate got far enough to create the helper.
        if (permissionHelper9 != null) {
            permissionHelper9.handleResult(requestCode, permissions, grantResults);
        }
        if(awaitingPermission) {
            awaitingPermission = false;
            // The scanner appears only if every required permission is now granted. If any is
            // still missing, the screen stays without a fragment.
            if (!PermissionHelper.isAnyMissing(requiredPermissions)) {
                showScannerFragment();
            }
        }
    }
}
