package unnamed;

import android.app.StatusBarManager;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One class implementing many single-method callbacks. Only apply looks at kind; the other
 * methods ignore it.
 */
public final class MultiTypeHandler implements ApplyFunction2, DoubleFunction, ResultSink, ObjectCallback, Continuation, IInvocationCallbackInvoker, ListenerSet.Event, Function, Bundleable.Creator, yy0, CheckedFunction {
    public final int kind;

    public MultiTypeHandler(HandlerSource source) {
        // The source argument is not kept; this constructor always sets kind 21.
        this.kind = 21;
    }

    public MultiTypeHandler(int arg) {
        this.kind = arg;
    }

    /**
     * Identity function.
     */
    @Override
    public double b(double d) {
        return d;
    }

    /**
     * Releases the resource held by a ReleasableHolder.
     */
    @Override
    public void accept(Object obj) {
        ((ReleasableHolder) obj).resource.release();
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public void invoke(Object eventListener) {
        ((Player.Listener) eventListener).onRenderedFirstFrame();
    }

    /**
     * Returns true when the report was enqueued. On success the report file is deleted. A failed
     * delete is only logged and still returns true.
     */
    @Override
    public Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            ug0 report = (ug0) task.getResult();
            CertificatePinnerHolder certificatePinnerHolder = CertificatePinnerHolder.j;
            StringBuilder sb = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            sb.append(report.b);
            certificatePinnerHolder.C(sb.toString());
            File file = report.c;
            boolean delete = file.delete();
            enqueued = true;
            if (delete) {
                StringBuilder sb2 = new StringBuilder("Deleted report file: ");
                sb2.append(file.getPath());
                certificatePinnerHolder.C(sb2.toString());
            } else {
                StringBuilder sb3 = new StringBuilder("Crashlytics could not delete report file: ");
                sb3.append(file.getPath());
                certificatePinnerHolder.K(sb3.toString(), null);
            }
        } else {
            // On failure the file is kept and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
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

    /**
     * Closes the message with ')' after the three values.
     */
    public static void throwFormatted(String prefix, Object a, Object b, Object c) {
        throw new MessageException(new StringBuilder(prefix).append(a).append(b).append(c).append(')').toString());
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
     * kind selects the conversion. Unlisted kinds parse a creative type from a string.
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
                // A null parse result is rejected by requireNonNull instead of being returned.
                return (StaticResource.CreativeType) Objects.requireNonNull(StaticResource.CreativeType.parse((String) obj));
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return StarRating.b(bundle);
    }

    @Override
    public zy0 fromBundle_2(Bundle bundle) {
        // The bundle must carry type 2. A missing key reads as -1 and fails the check.
        Preconditions3.checkState(bundle.getInt(OptionBase.b, -1) == 2);
        // Defaults: 5 for the first value and -1.0f for the rating. -1.0f means no rating, which
        // selects the one-argument constructor.
        int i = bundle.getInt(wh8.f, 5);
        float f = bundle.getFloat(wh8.g, -1.0f);
        return f == -1.0f ? new wh8(i) : new wh8(i, f);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so any Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
