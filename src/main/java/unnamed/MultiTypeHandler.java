package unnamed;

import android.app.StatusBarManager;
import android.content.pm.ShortcutManager;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.firebase.components.DependencyException;

import java.io.IOException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import java.util.ArrayList;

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
            case 11: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join keeps only contexts that have at least one event, and distinct removes
                // the duplicates the join produces.
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    Cursor cursor = rawQuery;
                    while (cursor.moveToNext()) {
                        BackupListener builder = EventSource3.a();
                        builder.A(cursor.getString(1));
                        builder.d = qx6.b(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // Extras are stored as Base64 text (flag 0 is DEFAULT); a null column
                        // stays null.
                        builder.c = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.f());
                    }
                    return arrayList;
                } finally {
                    // Runs even if reading a row throws, so the cursor is always closed.
                    rawQuery.close();
                }
            }
            case 24: {
                ValueHolder holder = (ValueHolder) obj;
                return holder.value;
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
