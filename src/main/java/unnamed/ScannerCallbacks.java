/*
 * One instance serves as the confirm, refresh and cancel listener for the barcode scanner
 * activity. The mode fixed at construction picks what each callback does to that activity: clear
 * its recommendDialog, finish it, open a store page or request permissions.
 */
package unnamed;

import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

public final class ScannerCallbacks implements ConfirmListener, Refreshable, CancelListener2 {
    public final ActivityBarcodeScanner scanner;
    public final int mode;

    public ScannerCallbacks(ActivityBarcodeScanner scanner, int mode) {
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public void onConfirm() {
        // Mode 2 drops the dialog reference and opens this app's store page; every other mode
        // flags the activity as awaiting permission before asking for its required permissions.
        switch (this.mode) {
            case 2:
                this.scanner.recommendDialog = null;
                AppHelper.openMarketPageForApp("com.obvania.qrscanner");
                break;
            default:
                ActivityBarcodeScanner scanner = this.scanner;
                scanner.awaitingPermission = true;
                scanner.permissionHelper9.requestPermissions(true, scanner.requiredPermissions);
                break;
        }
    }

    @Override
    public void refresh() {
        ActivityBarcodeScanner scanner;
        // Only mode 1 keeps the activity open, clearing the dialog reference instead of finishing.
        switch (this.mode) {
            case 0:
                this.scanner.finish();
                break;
            case 1:
                this.scanner.recommendDialog = null;
                break;
            default:
                scanner = this.scanner;
                scanner.finish();
        }
    }

    public void onCancel() {
        ActivityBarcodeScanner activityBarcodeScanner;
        switch (this.mode) {
            case 0:
                activityBarcodeScanner = this.scanner;
                activityBarcodeScanner.recommendDialog = null;
                break;
            default:
                activityBarcodeScanner = this.scanner;
                activityBarcodeScanner.finish();
                break;
        }
    }
}
