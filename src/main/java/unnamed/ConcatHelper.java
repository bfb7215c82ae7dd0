package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;

/**
 * String and intent building helpers: joined texts, the intent that sends an action to one of the
 * app's services or receivers, and the error log line "prefix" + message under a tag.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    /** The parts joined with nothing between them. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** An int between two texts: join(3, "read ", " bytes") is "read 3 bytes". */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(int value, String prefix, String suffix) {
        return join(value, prefix, suffix);
    }

    /** The lower case of name in the locale (the second locale argument is the same one). */
    public static String toLowerCase(Locale locale, String name, Locale sameLocale) {
        return name.toLowerCase(locale);
    }

    /** An explicit intent with the action for one of the app's components. */
    public static Intent createIntent(Context context, Class<?> target, String action) {
        Intent intent = new Intent(context, target);
        intent.setAction(action);
        return intent;
    }

    public static Intent buildServiceIntent(Context context, Class<?> target, String action) {
        return createIntent(context, target, action);
    }

    public static Intent serviceIntent(Context context, Class<?> target, String action) {
        return createIntent(context, target, action);
    }

    public static Intent createServiceIntent(Context context, Class<?> target, String action) {
        return createIntent(context, target, action);
    }

    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(error.getMessage()).toString(), error);
    }
}
