/*
 * Puts several unrelated callback interfaces into one class, and an int fixed at construction
 * picks which body a callback runs. test negates its Boolean input. evaluate forwards the ID3
 * frame check to one of two decoders, and accept writes a log line chosen by kind. The insets,
 * token-ready and run callbacks ignore the kind. Three static helpers build an exception message
 * and throw it, and one reads the SoC maker.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.util.List;
import java.util.Locale;

public final class MultiPurposeListener implements Id3Decoder.FramePredicate, io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, ValueFilter, ResultHandler, CompletionTask, INativeTokenGeneratorListener, WindowInsetsListener {
    // Chooses which of the shared callback bodies runs.
    public final int kind;

    /**
     * Build.SOC_MANUFACTURER was added in API level 31, so this read needs a device at that level
     * or newer.
     */
    public static String getSocManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    /**
     * The message is prefix, then the value's string form, then suffix as one char: prefix "size
     * (", value 3 and suffix 41 give "size (3)".
     */
    public static void throwIllegalArgument(int suffix, String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends index to the caller's builder, so that builder is changed even though this method
     * never returns normally.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwInvalidArgument(int suffix, String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public final boolean test(Object t) {
        boolean booleanValue = true;
        // For every kind the result is the negation of the Boolean input, and a null input fails
        // when it is unboxed.
        switch (this.kind) {
            case 14:
                Boolean enabled = (Boolean) t;
                return !enabled.booleanValue();
            default:
                Boolean isCached = (Boolean) t;
                if (isCached.booleanValue()) {
                    booleanValue = false;
                }
                return booleanValue;
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kind 4 defers to the ExoPlayer ID3 predicate that accepts no frames, kind 5 to the
        // BidMachine media3 decoder's static check, and every other kind rejects the frame.
        switch (this.kind) {
            case 4:
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
            case 5:
                return io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.a(i, i2, i3, i4, i5);
            default:
                return false;
        }
    }

    @Override
    public final void accept(Object t) {
        // Kinds 11 and 13 log the value at debug or info level. Kinds 17, 19, 21, 24 and every
        // other kind cast the value to Throwable and log its message as a warning, so a kind
        // outside the listed cases given a non-Throwable throws ClassCastException.
        switch (this.kind) {
            case 11:
                Helpers.logDebug("Event Triggered: " + ((String) t));
                return;
            case 13:
                Helpers.logInfo("App foreground rate limited ? : " + ((Boolean) t));
                return;
            case 17:
                Throwable fetchError = (Throwable) t;
                Helpers.logWarning("Service fetch error: " + fetchError.getMessage());
                return;
            case 19:
                Throwable cacheStoreError = (Throwable) t;
                Helpers.logWarning("Cache write error: " + cacheStoreError.getMessage());
                return;
            case 21:
                Throwable readError = (Throwable) t;
                Helpers.logWarning("Impression store read fail: " + readError.getMessage());
                return;
            case 24:
                Throwable cacheReadError = (Throwable) t;
                Helpers.logWarning("Cache read error: " + cacheReadError.getMessage());
                return;
            default:
                Throwable storeReadError = (Throwable) t;
                Helpers.logWarning("Impressions store read fail: " + storeReadError.getMessage());
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return InterstitialActivity.a(v, insets);
    }

    @Override
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override
    public final void run() {
        Helpers.logDebug("Wrote to cache");
    }

    public MultiPurposeListener(int i) {
        this.kind = i;
    }
}
