package unnamed;

import android.app.ApplicationExitInfo;
import android.media.MediaDrm;
import android.net.http.HttpEngine;
import android.os.Bundle;

import android.net.Uri;

import androidx.media3.common.Format;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * One object implements many single-method interfaces. Methods that read switching_field pick a
 * variant from it, and the same value can select different things per interface, as the extractor
 * factories show. The build creates kinds 8 (dialog close button), 19 (ContextRegistry's default
 * supplier) and 24 (BooleanFlagOption's creator). The roles of BidMachine's media3 copy, Smaato's
 * Function and Unity Ads' activity-result receiver (libraries not served, no built kind selects
 * them) are left out; the ExoPlayer 2 and Tink roles are kept on the real libraries.
 */
public final class ProxyDispatcher implements Refreshable, Supplier<Object>,
        com.google.android.exoplayer2.extractor.ExtractorsFactory, Bundleable.Creator<Bundleable>,
        KeyParser.KeyParsingFunction<ProtoKeySerialization>,
        PrimitiveConstructor.PrimitiveConstructionFunction<HmacKey, ChunkedMac> {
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

    /** Same as throwIOException (the FCM token calls of TaskDispatcher and ProviderLoader). */
    public static void throwIoException(String message) {
        throwIOException(message);
    }

    /** Same as throwIllegalArgumentWithNumber (the HTTP/2 window-size check). */
    public static void throwIllegalArgument(int value, String message) {
        throwIllegalArgumentWithNumber(value, message);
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

    /** Tink's HMAC key parser (HmacProtoSerialization.parseKey). */
    @Override
    public Key parseKey(ProtoKeySerialization keyData, SecretKeyAccess access) throws GeneralSecurityException {
        if (keyData.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                com.google.crypto.tink.proto.HmacKey keyProto = com.google.crypto.tink.proto.HmacKey.parseFrom(
                        keyData.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // This GeneralSecurityException is not caught below, so it reaches the caller.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // size is the key length in bytes, then the tag size, the hash type, and the
                // output prefix from keyData.
                HmacParameters config = HmacParameters.builder()
                        .setKeySizeBytes(keyProto.getKeyValue().size())
                        .setTagSizeBytes(keyProto.getParams().getTagSize())
                        .setHashType(toHashType(keyProto.getParams().getHash()))
                        .setVariant(toVariant(keyData.getOutputPrefixType()))
                        .build();
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                // The key id from keyData becomes the entry's id requirement.
                return HmacKey.builder()
                        .setParameters(config)
                        .setKeyBytes(SecretBytes.copyFrom(keyBytes, SecretKeyAccess.requireAccess(access)))
                        .setIdRequirement(keyData.getIdRequirementOrNull())
                        .build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                android.util.Log.w("ProxyDispatcher", "Parsing HmacKey failed");
                throw new GeneralSecurityException("Parsing HmacKey failed", exception);
            }
        }
        // Any other type URL goes to CoroutineErrors.fail; null is returned only if that call
        // comes back.
        CoroutineErrors.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    private static HmacParameters.HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1: return HmacParameters.HashType.SHA1;
            case SHA224: return HmacParameters.HashType.SHA224;
            case SHA256: return HmacParameters.HashType.SHA256;
            case SHA384: return HmacParameters.HashType.SHA384;
            case SHA512: return HmacParameters.HashType.SHA512;
            default: throw new GeneralSecurityException("Unable to parse HashType: " + hash.getNumber());
        }
    }

    private static HmacParameters.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK: return HmacParameters.Variant.TINK;
            case CRUNCHY: return HmacParameters.Variant.CRUNCHY;
            case LEGACY: return HmacParameters.Variant.LEGACY;
            case RAW: return HmacParameters.Variant.NO_PREFIX;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
    }

    /**
     * Tink's HMAC primitive. Without BoringCrypto in FIPS mode the constructor throws "Can not use
     * HMAC in FIPS-mode, as BoringCrypto module is not available."
     */
    @Override
    public ChunkedMac constructPrimitive(HmacKey keyEntry) throws GeneralSecurityException {
        return new ChunkedHmacImpl(keyEntry);
    }

    /** ExoPlayer 2 extractor factories: kind 1 FLAC, 3 FLV, any other fragmented MP4. */
    @Override
    public Extractor[] createExtractors() {
        switch (switching_field) {
            case 1:
                return FlacExtractor.FACTORY.createExtractors();
            case 3:
                return FlvExtractor.FACTORY.createExtractors();
            default:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }

    /** ExoPlayer 2 bundle creators: kind 5 a Format, any other a HeartRating. */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (switching_field) {
            case 5:
                return com.google.android.exoplayer2.Format.CREATOR.fromBundle(bundle);
            default:
                return HeartRating.CREATOR.fromBundle(bundle);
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
