// Stand-in for ML Kit's barcode detector (com.google.mlkit:barcode-scanning: its detector is native Android code
// that does not run on the JVM): the scanner that the app gets decodes with ZXing (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
