package unnamed;

import android.app.StatusBarManager;
import android.content.pm.ShortcutManager;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.firebase.components.DependencyException;

import java.io.IOException;

/**
 * One class implementing many single-method callbacks. Only apply looks at kind; the other
 * methods ignore it. Cut, as no code creates them and what they need is not served or exists in no
 * file: the Unity, Smaato and BidMachine callbacks, Crashlytics' private report callback, a media3
 * rating copy (zy0, wh8) and the ReleasableHolder and HandlerSource roles.
 */
public final class MultiTypeHandler implements ApplyFunction2, Bundleable.Creator {
    public final int kind;

    public MultiTypeHandler(int arg) {
        this.kind = arg;
    }

    /**
     * Identity function.
     */
    public double b(double d) {
        return d;
    }

    public static StatusBarManager asStatusBarManager(Object obj) {
        return (StatusBarManager) obj;
    }

    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Builds a message such as "Content-Length (10) and stream length (8) disagree". The checked
     * IOException escapes through sneakyThrow without a throws clause, so callers get an
     * IOException they did not declare.
     */
    public static void throwContentLengthMismatch(int actual, long contentLength) {
        try {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + actual + ") disagree");
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwDependencyException(Object first, Object second, String prefix) {
        throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwRuntimeWithCause(String prefix, Object a, Object b, Object c, Object d, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(a).append(b).append(c).append(d).toString(), cause);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateFormatted(String prefix, Object a, Object b, Object c) {
        throw new IllegalStateException(new StringBuilder(prefix).append(a).append(b).append(c).toString());
    }

    /**
     * Closes the quoted value with a trailing apostrophe.
     */
    public static void throwIllegalStateQuoted(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append('\'').toString());
    }

    /**
     * kind selects the conversion. Unlisted kinds give null.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return null;
            // Cut: kind 11, the event store's context query (EventSource3, BackupListener, qx6 exist in
            // no file); created only by EventRouter's cut scheduling pass, so it returns null below.
            case 24: {
                // kotlin-reflect's constant value (served); unnamed/ValueHolder is a copy of it.
                kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue holder = (kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue) obj;
                return holder.getValue();
            }
            default:
                // Cut: Smaato's VAST creative type parser (not served); no code creates its kind.
                return null;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return StarRating.CREATOR.fromBundle(bundle);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so any Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
