package unnamed;

import android.view.View;

import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

/**
 * Click on the scanner's download group (the "new version" tip): offers the standalone QR
 * scanner app through the scanner screen's install recommendation dialog.
 */
public final class QrScannerClickListener implements View.OnClickListener {
    public final QrScannerFragment fragment;
    public final int kind;

    public QrScannerClickListener(QrScannerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof ActivityBarcodeScanner) {
            ((ActivityBarcodeScanner) fragment.getActivity()).showInstallRecommendDialog();
        }
    }
}
