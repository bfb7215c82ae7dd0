package unnamed;

import android.app.ApplicationExitInfo;
import android.media.MediaDrm;
import android.net.http.HttpEngine;
import android.os.Bundle;

import androidx.media3.common.Format;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * One object implements many single-method interfaces. Methods that read switching_field pick a
 * variant from it. The build creates kinds 8 (dialog close button), 19 (ContextRegistry's default
 * supplier) and 24 (BooleanFlagOption's creator); the extractor factories, HMAC key parser and
 * bundle creators of ExoPlayer 2, BidMachine's media3 copy, Tink internals, Smaato and Unity Ads,
 * which no built kind selects and whose libraries are not served, were cut.
 */
public final class ProxyDispatcher implements Refreshable, Supplier<Object> {
    public final int switching_field;

    public ProxyDispatcher(int n) {
        switching_field = n;
    }

    /**
     * Plain cast: null passes through, and any other type throws ClassCastException.
     */
    public static ApplicationExitInfo asApplicationExitInfo(Object object) {
        return (ApplicationExitInfo) object;
    }

    public static MediaDrm.PlaybackComponent asPlaybackComponent(Object object) {
        return (MediaDrm.PlaybackComponent) object;
    }

    public static HttpEngine asHttpEngine(Object object) {
        return (HttpEngine) object;
    }

    /** Always throws: an IllegalStateException with the message and the cause. */
    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * Always throws, with the value appended right after the message, so (5, "size ") gives "size
     * 5".
     */
    public static void throwIllegalArgumentWithNumber(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * Always throws, with both arguments joined as strings; a null argument appears as "null".
     */
    public static void throwIllegalArgumentConcat(Object first, Object second) {
        String text = "" + first + second;
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Always throws. Routing the IOException through sneakyThrow lets a checked exception leave
     * with no throws clause, so javac rejects catch (IOException) around such a call and callers
     * must catch Exception or Throwable.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Always throws, with the prefix and five values concatenated and no separators.
     */
    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third,
            Object fourth, Object fifth) {
        String text = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .append(fifth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * The caller's builder is left with both values appended before the throw.
     */
    public static void throwIllegalStateAppended(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String text = builder.toString();
        throw new IllegalStateException(text);
    }

    /**
     * Like throwIOException with the number appended, so (7, "code ") gives "code 7".
     */
    public static void throwIOExceptionWithNumber(int value, String message) {
        try {
            String text = new StringBuilder(message).append(value).toString();
            throw new IOException(text);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** Kind 8 is a dialog button that only closes its dialog. */
    @Override
    public void refresh() {}

    /**
     * Kind 6 reads a media3 Format from its bundle (the library's own reader); any other kind
     * (24) a BooleanFlagOption.
     */
    public Object fromBundle_2(Bundle bundle) {
        if (this.switching_field == 6) {
            return Format.fromBundle(bundle);
        }
        // A missing version reads as -1 and fails this check, as does any version other
        // than 0.
        Preconditions3.checkState(bundle.getInt(OptionBase.VERSION, -1) == 0);
        // An absent or false FIELD_FIRST yields the no-argument form; FIELD_SECOND is read
        // only when FIELD_FIRST is true.
        return bundle.getBoolean(BooleanFlagOption.FIELD_FIRST, false)
                ? new BooleanFlagOption(bundle.getBoolean(BooleanFlagOption.FIELD_SECOND, false))
                : new BooleanFlagOption();
    }

    /** Kind 19: the default instance ContextRegistry hands out. */
    @Override
    public Object get() {
        return ContextRegistry.getDefault();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
