/*
 * Supports running WebView from the right process. isMainProcess compares the current process name
 * with the package name. deleteStaleWebViewLock tries to lock the WebView data lock file; when it
 * cannot get the lock, it deletes the file and creates an empty one in its place.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.obvania.buttonmaster.ui.MainApplication;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.List;

public final class WebViewProcessHelper {

    /**
     * True when this process is named after the package. When no name is found, processName stays null.
     */
    public static final boolean isMainProcess(WebViewProcessHelper helper, Context context) {
        String processName;
        String packageName = context.getPackageName();
        // From API 28 the name comes from Application.getProcessName; earlier versions look for
        // the running process entry whose pid matches this process.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
            if (manager != null) {
                appProcesses = manager.getRunningAppProcesses();
            }
            // A missing ActivityManager, a null process list or no matching pid all leave
            // processName null.
            if (appProcesses != null) {
                processName = null;
                for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                    if (process.pid == pid) {
                        processName = process.processName;
                        break;
                    }
                }
            } else {
                processName = null;
            }
        }
        return StringUtils.matches(packageName, processName, true);
    }

    public static final void deleteStaleWebViewLock(WebViewProcessHelper helper, MainApplication application, String webViewProcessSuffix) {
        // The path is the data directory plus "/app_webview", the suffix and "/webview_data.lock",
        // so the suffix picks which WebView directory is checked.
        File file = new File(ConcatHelper.concat(application.getDataDir().getAbsolutePath(), "/app_webview", webViewProcessSuffix, "/webview_data.lock"));
        if (file.exists()) {
            try {
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                try {
                    // Getting the lock here means no other process holds it, so it is released and
                    // the file is left in place.
                    FileLock lock = raf.getChannel().tryLock();
                    if (lock != null) {
                        lock.close();
                        return;
                    }
                } finally {
                    // The file is closed before any deletion is attempted.
                    raf.close();
                }
                // A null from tryLock means the lock is held elsewhere; the file is deleted, and
                // an empty one is created only if deletion succeeded and the file is gone.
                boolean delete = false;
                try {
                    delete = file.delete();
                } catch (Exception ignored) {

                }
                try {
                    if (delete && !file.exists()) {
                        file.createNewFile();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } catch (Exception e) {
                // Any failure while opening or locking the file, including an exception from
                // tryLock, falls back to the same delete-and-recreate step.
                e.printStackTrace();
                boolean delete2 = false;
                if (file.exists()) {
                    try {
                        delete2 = file.delete();
                    } catch (Exception ignored) {

                    }
                }
                try {
                    if (delete2 && !file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
