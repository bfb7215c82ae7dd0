package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Finds the screenshot that the system saves after the accessibility service asked for one. For
 * one capture it watches the screenshot folders under Pictures and DCIM (files) and, where set,
 * the MediaStore images (MediaContentObserver). The first tracked file counts: detected is set,
 * watching stops, and the result screen opens (SuspendTask case 20). Without a file within the
 * service's 5 s timeout (timeoutRunnable) watching simply stops.
 */
public final class MediaScanner {
    public final Context context;
    public final CoroutineScope scope;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set by the first screenshot of a capture; later events are ignored. */
    public final AtomicBoolean detected = new AtomicBoolean(false);
    /** When the capture started, in seconds (MediaStore's DATE_ADDED unit). */
    public long startTimeSeconds;
    /** Files modified before this second are old ones (StaleFileFilter). */
    public long minModifiedSeconds;
    /** MediaStore rows added before this second are old ones (SuspendTask case 21). */
    public long sinceTime;
    public MediaContentObserver contentObserver;
    public final String imagesDirName = Environment.DIRECTORY_PICTURES;
    public final String videosDirName = Environment.DIRECTORY_DCIM;
    public long imageCount;
    public long videoCount;
    public FileWatcher imageWatcher;
    public FileWatcher videoWatcher;

    /** The screenshot folder of a public directory: Pictures/Screenshots, DCIM/Screenshots. */
    public final Function1 directoryResolver = name ->
            new File(Environment.getExternalStoragePublicDirectory((String) name), "Screenshots");

    /** A watcher on a folder that reports each (event, file name) to the callback. */
    public final Function2 watcherFactory = (dir, callback) -> new FolderWatcher((File) dir, (Function2) callback);

    /** The capture window is over: watching stops. */
    public final Runnable timeoutRunnable = this::stop;

    /** Re-checks the folders once the files have settled, for file systems without events. */
    public final Runnable checkRunnable = this::checkFolders;

    public MediaScanner(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** Screenshot names carry "screenshot" (or "screen_shot", "screencapture") and an image or video type. */
    public static boolean isTrackedName(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        boolean screenshot = lower.contains("screenshot") || lower.contains("screen_shot") || lower.contains("screencapture");
        boolean media = lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".webp") || lower.endsWith(".mp4");
        return screenshot && media;
    }

    /** A path in a screenshots folder, or of a screenshot file. */
    public static boolean isScreenshotPath(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.contains("/screenshots/") || lower.contains("screenshot") || lower.contains("screen_shot");
    }

    /**
     * A folder event: a finished or moved-in file with a tracked name is the capture's result,
     * once (FileObserver.CLOSE_WRITE 8, MOVED_TO 128).
     */
    public void save(int event, String name, MediaDirectory directory) {
        if ((event & (FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO)) == 0 || name == null
                || name.endsWith(".pending") || !isTrackedName(name)) {
            return;
        }
        String dirName = directory == MediaDirectory.DCIM ? videosDirName : imagesDirName;
        File file = new File((File) directoryResolver.invoke(dirName), name);
        onFound(file.getAbsolutePath());
    }

    /** The first screenshot of the capture: stop watching and show the result. */
    public void onFound(String path) {
        if (!detected.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeoutRunnable);
        CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new SuspendTask(this, path, null, 20), 2);
    }

    private void checkFolders() {
        if (detected.get()) {
            return;
        }
        minModifiedSeconds = startTimeSeconds;
        File[] found = ((File) directoryResolver.invoke(imagesDirName)).listFiles(new StaleFileFilter(this));
        if (found != null && found.length > 0) {
            onFound(found[0].getAbsolutePath());
        }
    }

    public void stopWatching() {
        if (imageWatcher != null) {
            imageWatcher.stopWatching();
            imageWatcher = null;
        }
        if (videoWatcher != null) {
            videoWatcher.stopWatching();
            videoWatcher = null;
        }
    }

    public void unregisterObserver() {
        if (contentObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(contentObserver);
            } catch (RuntimeException ignored) {
            }
            contentObserver = null;
        }
    }

    /** Ends the capture: no watcher, no observer, no pending check or timeout. */
    public void stop() {
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(checkRunnable);
        stopWatching();
        unregisterObserver();
    }

    /** A FileObserver on one folder. */
    private static final class FolderWatcher extends FileObserver implements FileWatcher {
        private final Function2 callback;

        FolderWatcher(File dir, Function2 callback) {
            super(dir.getAbsolutePath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO);
            this.callback = callback;
        }

        @Override
        public void onEvent(int event, String path) {
            callback.invoke(event, path);
        }
    }
}
