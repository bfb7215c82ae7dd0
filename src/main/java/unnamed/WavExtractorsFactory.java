/*
 * Implements several unrelated factory and callback interfaces in one class. kind only changes how
 * a(Bundle) decodes. The static helpers each throw an exception with a built message. Some raise
 * checked IOException or SSLPeerUnverifiedException through sneakyThrow, so callers need no throws
 * clause. parseParameters turns a serialized XChaCha20Poly1305 key into a Tink key object. The
 * extractor methods always return WAV extractors, and the configuration setters change nothing and
 * return this for chaining.
 */
package unnamed;

import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibratorManager;
import android.view.WindowInsets;

import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

import io.bidmachine.media3.database.DatabaseIOException;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class WavExtractorsFactory implements Bundleable.Creator, ExtractorsFactory, ApplyFunction2, ExtractorProvider, com.zmaticoo.sdk.video.exo.k, com.mbridge.msdk.tracker.f {
    /**
     * Read only by a(Bundle): 22 and 23 each pick a specific decoder, and any other value picks
     * the default one.
     */
    public final int kind;

    /**
     * Unchecked cast that throws ClassCastException when obj is not a VibratorManager.
     */
    public static VibratorManager asVibratorManager(Object obj) {
        return (VibratorManager) obj;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * ch is printed as a character, so ch 65 at index 3 gives "Failed writing A at index 3".
     */
    public static void throwWriteFailure(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    /**
     * The message comes before the value, so "size " with 7 gives "size 7".
     */
    public static void throwParserException(int value, String message) throws ParserException {
        throw new ParserException(message + value);
    }

    public static void throwDatabaseIOException(SQLException e) throws DatabaseIOException {
        throw new DatabaseIOException(e);
    }

    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    /**
     * sneakyThrow throws on its own. The outer throw only tells the compiler that the method
     * cannot complete normally.
     */
    public static void throwBadZip(Object expected, Object actual) {
        throw sneakyThrow(new IOException("bad zip: expected " + expected + " but was " + actual));
    }

    /**
     * The message comes first and obj is appended, as in the other message-plus-object helpers.
     */
    public static void throwIOException(Object obj, String message) {
        throw sneakyThrow(new IOException(message + obj));
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntimeWithCause(String message, Object obj, Throwable cause) {
        throw new RuntimeException(message + obj, cause);
    }

    public static void wrapInRuntime(Throwable e) {
        throw new RuntimeException(e);
    }

    public static void throwExoDatabaseIOException(SQLException e) throws com.google.android.exoplayer2.database.DatabaseIOException {
        throw new com.google.android.exoplayer2.database.DatabaseIOException(e);
    }

    /**
     * Same unchecked path as throwBadZip, for a TLS peer verification failure.
     */
    public static void throwPeerUnverified(Object obj, String message) {
        throw sneakyThrow(new SSLPeerUnverifiedException(message + obj));
    }

    public static void throwRuntimeMessage(Object obj, String message) {
        throw new RuntimeException(message + obj);
    }

    public static void throwRuntimeError(String message) {
        throw new RuntimeException(message);
    }

    public WavExtractorsFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Key parseParameters(ProtoKeySerialization EventDetail) throws GeneralSecurityException {
        // A wrong type URL logs a warning and returns null rather than throwing, so callers must
        // handle a null key.
        if (!EventDetail.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            CoroutineErrors.warn("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            return null;
        }
        try {
            com.google.crypto.tink.proto.XChaCha20Poly1305Key parseFrom = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(EventDetail.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // Only version 0 is accepted. Any other version throws GeneralSecurityException, which
            // the catch below does not intercept.
            if (parseFrom.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Maps by the ordinal of the serialized prefix type: 1 gives TINK, 2 and 4 give
            // CRUNCHY, 3 gives NO_PREFIX. Any other ordinal throws, with the type's wire number in
            // the message.
            int ordinal = EventDetail.getOutputPrefixType().ordinal();
            XChaCha20Poly1305Parameters.Variant outputPrefix;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    outputPrefix = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                } else if (ordinal == 3) {
                    outputPrefix = XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                } else if (ordinal == 4) {
                    outputPrefix = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                } else {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + EventDetail.getOutputPrefixType().getNumber());
                }
            } else {
                outputPrefix = XChaCha20Poly1305Parameters.Variant.TINK;
            }
            // The key bytes are copied into SecretBytes. The id requirement is passed through and
            // may be null.
            return XChaCha20Poly1305Key.create(outputPrefix, SecretBytes.copyFrom(parseFrom.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()), EventDetail.getIdRequirementOrNull());
        } catch (InvalidProtocolBufferException e) {
            // A protobuf parse failure logs and throws, as do version and prefix errors.
            Logger.getLogger(WavExtractorsFactory.class.getName()).severe("Parsing XChaCha20Poly1305Key failed");
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed", e);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // A non-List argument throws ClassCastException before the mapper runs.
        List list = (List) obj;
        return WorkSpec.WORK_INFO_MAPPER.apply(list);
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        // Accepted and ignored, so the returned factory is unchanged.
        return this;
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Decodes a VideoSize whatever kind is.
        return VideoSize.CREATOR.fromBundle(bundle);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public final io.bidmachine.media3.extractor.Extractor[] createExtractors() {
        // Both overloads return the same WAV extractors, and the Uri and response headers are
        // ignored.
        return io.bidmachine.media3.extractor.wav.WavExtractor.a();
    }

    @Override
    public final io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.wav.WavExtractor.a();
    }

    @Override
    public final boolean a(com.mbridge.msdk.tracker.e e) {
        return com.mbridge.msdk.config.component.common.metrics.a.b(e);
    }

    @Override
    public final com.zmaticoo.sdk.video.exo.l a(Bundle bundle) {
        // For example, kind 22 decodes through the ads source, kind 23 through the text decoder,
        // and kind 0 through the default.
        if (this.kind != 22) {
            return this.kind != 23 ? com.zmaticoo.sdk.video.exo.a1.a(bundle) : com.zmaticoo.sdk.video.exo.text.a.a(bundle);
        }
        return com.zmaticoo.sdk.video.exo.source.ads.a.a(bundle);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked. The compiler therefore accepts the throw
        // without a declaration, and the original checked exception propagates unchanged at
        // runtime.
        throw (T) thrown;
    }
}
