package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvania.base.log.LogMgr;
import com.obvania.config.firebase.FirebaseConfigProxy;

/**
 * Kind 16 receives the installation id for a FirebaseConfigProxy: a successful task stores it,
 * a failed one is logged and leaves the id as it was. Kind 6 is the message channel's codec tag
 * and holds only its code. The static methods are the camera code's logger: Android's log with tags
 * cut to its 23-character limit.
 */
public final class LogWrapper implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public LogWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LogWrapper(byte code, int kind) {
        this.kind = kind;
        this.target = code;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 16) {
            FirebaseConfigProxy proxy = (FirebaseConfigProxy) target;
            if (task.isSuccessful() && task.getResult() != null) {
                FirebaseConfigProxy.setInstallationId(proxy, String.valueOf(task.getResult()));
            } else {
                LogMgr.Instance().e(FirebaseConfigProxy.getClassName(), "installation id failed");
            }
        }
    }

    public static String truncateTag(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }

    public static boolean isLevelEnabled(int level, String tag) {
        return Log.isLoggable(truncateTag(tag), level);
    }

    public static void d(String tag, String message) {
        Log.d(truncateTag(tag), message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(truncateTag(tag), message);
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(truncateTag(tag), message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(truncateTag(tag), message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(truncateTag(tag), message, error);
    }
}
