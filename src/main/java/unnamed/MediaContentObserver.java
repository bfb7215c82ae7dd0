package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlinx.coroutines.Dispatchers;

/**
 * Watches the MediaStore images for the screenshot of a MediaScanner capture (kind 2: the images
 * collection). Each change looks up the newest image added since the capture started (SuspendTask
 * case 21, off the main thread); a screenshot path ends the capture with it.
 */
public final class MediaContentObserver extends ContentObserver {
    public final MediaScanner scanner;
    public final int kind;

    public MediaContentObserver(MediaScanner scanner, Handler handler, int kind) {
        super(handler);
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (scanner.detected.get()) {
            return;
        }
        scanner.sinceTime = scanner.startTimeSeconds;
        // The query runs on a worker thread; the result is handed back on the scanner's handler.
        new Thread(() -> {
            Object path = CoroutineLauncher.runBlocking(Dispatchers.getIO(), new SuspendTask(scanner, uri, null, 21));
            if (path instanceof String) {
                scanner.handler.post(() -> scanner.onFound((String) path));
            }
        }, "screenshot lookup").start();
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }
}
