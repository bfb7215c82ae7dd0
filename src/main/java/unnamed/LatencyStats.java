package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.media.Image;
import android.os.SystemClock;

import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

/**
 * The QR scanner's frame processor: runs ML Kit's barcode scanner on each camera frame and keeps
 * the frame and detector latency statistics. Results go to ScanResultHandler (mode 2), which
 * updates the statistics, picks the code, debounces it through pendingText/lastMatchTime and
 * opens the result screen through scanContext (the fragment and its activity).
 */
public final class LatencyStats {
    public final ActivityManager activityManager;
    private final BarcodeScanner scanner;
    public ScanContext scanContext;
    public int runCount;
    public int logCount;
    public long frameSum;
    public long frameMax;
    public long frameMin = Long.MAX_VALUE;
    public long detectorSum;
    public long detectorMax;
    public long detectorMin = Long.MAX_VALUE;
    public String pendingText;
    public long lastMatchTime = -1L;
    private boolean paused;
    private boolean released;

    public LatencyStats(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.scanner = BarcodeScanning.getClient();
    }

    /** Scans one frame; the frame is closed once the scan is done, or at once while paused. */
    @ExperimentalGetImage
    public void processFrame(ImageProxy frame, GraphicOverlay graphicOverlay) {
        long frameStartTime = SystemClock.elapsedRealtime();
        Image image = frame.getImage();
        if (image == null || paused || released) {
            frame.close();
            return;
        }
        InputImage input = InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees());
        long detectorStartTime = SystemClock.elapsedRealtime();
        scanner.process(input)
                .addOnSuccessListener(new ScanResultHandler(this, frameStartTime, detectorStartTime, graphicOverlay, null))
                .addOnFailureListener(new EventRouter(this, graphicOverlay))
                .addOnCompleteListener(task -> frame.close());
    }

    /** Stops handing frames to the scanner until a new processor is made. */
    public void pause() {
        paused = true;
    }

    public void release() {
        released = true;
        scanner.close();
    }
}
