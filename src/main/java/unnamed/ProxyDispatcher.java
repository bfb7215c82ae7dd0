package unnamed;

import android.app.ApplicationExitInfo;
import android.media.MediaDrm;
import android.net.Uri;
import android.net.http.HttpEngine;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.smaato.sdk.core.util.fi.Function;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;

/**
 * One object implements many single-method interfaces. Methods that read switching_field pick a
 * variant from it, and the same value can select different things per interface, as the extractor
 * factories show.
 */
public final class ProxyDispatcher implements ExtractorsFactory, com.google.android.exoplayer2.extractor.ExtractorsFactory,
        Bundleable.Creator, BundleableItemCreator, Refreshable, CancelListener2, ActivityResultReceiver, Function,
        ServiceHook, ServiceCallback, ExtractorProvider {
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

    /**
     * Always throws, with the value appended right after the message, so (5, "size ") gives "size
     * 5".
     */
    /** Always throws: an IllegalStateException with the message and the cause. */
    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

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

    @Override
    public KeyEntry parseHmacKey(KeyData keyData) throws GeneralSecurityException {
        if (((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyProto keyProto = HmacKeyProto.parseFrom((ProtoBytes) keyData.value,
                        ExtensionRegistryProvider.getEmptyRegistry());
                // This GeneralSecurityException is not caught below, so it reaches the caller.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // Fields are cleared and then set from the proto: size is the key length in bytes,
                // anchor the tag size, parent the hash type, and currentRecord the output prefix
                // from keyData.
                SlotTableRecord keyConfig = new SlotTableRecord(22, false);
                keyConfig.size = null;
                keyConfig.anchor = null;
                keyConfig.parent = null;
                keyConfig.currentRecord = PrefixVariant.RAW;
                keyConfig.size = keyProto.getKeyValue().size();
                keyConfig.anchor = keyProto.getParams().getTagSize();
                keyConfig.parent = ProtoConverters.toHashType(keyProto.getParams().getHash());
                keyConfig.currentRecord = ProtoConverters.toOutputPrefixType((OutputPrefixKind) keyData.outputPrefixType);
                KeyConfig config = keyConfig.build();
                KeyEntryBuilder entryBuilder = new KeyEntryBuilder();
                entryBuilder.key = null;
                entryBuilder.uid = null;
                entryBuilder.config = config;
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                entryBuilder.key = new TaggedBytes(ByteArrays.copyOf(keyBytes), 6);
                // The key id from keyData becomes the entry's uid.
                entryBuilder.uid = (Integer) keyData.keyId;
                return entryBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                Logger4.warn("Parsing HmacKey failed");
                return null;
            }
        }
        // Any other type URL goes to CoroutineErrors.fail; null is returned only if that call
        // comes back.
        CoroutineErrors.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    @Override
    public Object apply_2(Object object) {
        return object;
    }

    @Override
    public void shutdown() {
        System.exit(0);
    }

    @Override
    public void refresh() {}

    @Override
    public Extractor[] createExtractors() {
        switch (switching_field) {
            case 1:
                return FlacExtractor.a();
            case 3:
                return FlvExtractor.a();
            default:
                return FragmentedMp4Extractor.a();
        }
    }

    @Override
    public Object createHmacPrimitive(KeyEntry keyEntry) {
        ComponentHolder componentHolder = (ComponentHolder) keyEntry;
        HmacPrimitive primitive = new HmacPrimitive();
        if (HashCombiner.isSupported(2)) {
            return primitive;
        }
        Logger4.warn("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int n) {
        int n2 = this.switching_field;
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int n = this.switching_field;
        return this;
    }

    @Override
    public BundleableItem fromBundle_2(Bundle bundle) {
        int n = this.switching_field;
        int index = 0;
        switch (n) {
            case 6:
                {
                    androidx.media3.common.b defaults = androidx.media3.common.b.K;
                    FormatBuilder builder = new FormatBuilder();
                    if (bundle != null) {
                        // The class loader is set before getParcelable reads Metadata and
                        // DrmInitData, so those classes resolve through it.
                        ClassLoader classLoader = BundleUtils.class.getClassLoader();
                        int sdkInt = Constants.SDK_INT;
                        bundle.setClassLoader(classLoader);
                    }
                    // Each missing key falls back to the matching field of defaults: strings
                    // through the null check, numbers through the getter's default argument.
                    String id = bundle.getString(androidx.media3.common.b.L);
                    String defaultId = defaults.b;
                    builder.id = id == null ? defaultId : id;
                    String label = bundle.getString(androidx.media3.common.b.M);
                    String defaultLabel = defaults.c;
                    builder.label = label == null ? defaultLabel : label;
                    String language = bundle.getString(androidx.media3.common.b.N);
                    String defaultLanguage = defaults.d;
                    builder.language = language == null ? defaultLanguage : language;
                    builder.selectionFlags = bundle.getInt(androidx.media3.common.b.O, defaults.e);
                    builder.roleFlags = bundle.getInt(androidx.media3.common.b.P, defaults.f);
                    builder.averageBitrate = bundle.getInt(androidx.media3.common.b.Q, defaults.g);
                    builder.peakBitrate = bundle.getInt(androidx.media3.common.b.R, defaults.h);
                    String codecs = bundle.getString(androidx.media3.common.b.S);
                    String defaultCodecs = defaults.j;
                    builder.codecs = codecs == null ? defaultCodecs : codecs;
                    Metadata metadata = (Metadata) bundle.getParcelable(androidx.media3.common.b.T);
                    Metadata defaultMetadata = defaults.k;
                    builder.metadata = metadata == null ? defaultMetadata : metadata;
                    String containerMimeType = bundle.getString(androidx.media3.common.b.U);
                    String defaultContainerMimeType = defaults.l;
                    builder.containerMimeType = containerMimeType == null ? defaultContainerMimeType : containerMimeType;
                    String sampleMimeType = bundle.getString(androidx.media3.common.b.V);
                    String defaultSampleMimeType = defaults.m;
                    builder.sampleMimeType = sampleMimeType == null ? defaultSampleMimeType : sampleMimeType;
                    builder.maxInputSize = bundle.getInt(androidx.media3.common.b.W, defaults.n);
                    ArrayList list = new ArrayList<>();
                    // Initialization data entries are stored under numbered keys until one is missing.
                    while (true) {
                        // The suffix is the index in base 36: index 10 gives "_a" and 36 gives
                        // "_10". Entries after the first missing index are never read.
                        byte[] byteArray = bundle.getByteArray(androidx.media3.common.b.X + "_"
                                + Integer.toString(index, 36));
                        if (byteArray == null) {
                            builder.initializationData = list;
                            // drmInitData and projectionData have no fallback and stay null when
                            // their keys are absent.
                            builder.drmInitData = (DrmInitData) bundle.getParcelable(androidx.media3.common.b.Y);
                            builder.subsampleOffsetUs = bundle.getLong(androidx.media3.common.b.Z, defaults.q);
                            builder.width = bundle.getInt(androidx.media3.common.b.a0, defaults.r);
                            builder.height = bundle.getInt(androidx.media3.common.b.b0, defaults.s);
                            builder.frameRate = bundle.getFloat(androidx.media3.common.b.c0, defaults.t);
                            builder.rotationDegrees = bundle.getInt(androidx.media3.common.b.d0, defaults.u);
                            builder.pixelWidthHeightRatio = bundle.getFloat(androidx.media3.common.b.e0, defaults.v);
                            builder.projectionData = bundle.getByteArray(androidx.media3.common.b.f0);
                            builder.stereoMode = bundle.getInt(androidx.media3.common.b.g0, defaults.x);
                            Bundle colorBundle = bundle.getBundle(androidx.media3.common.b.h0);
                            // colorInfo is set only when a nested bundle exists; otherwise the
                            // builder keeps its own value.
                            if (colorBundle != null) {
                                builder.colorInfo = (VideoColorInfo) VideoColorInfo.CREATOR.fromBundle_2(colorBundle);
                            }
                            builder.channelCount = bundle.getInt(androidx.media3.common.b.i0, defaults.z);
                            builder.sampleRate = bundle.getInt(androidx.media3.common.b.j0, defaults.A);
                            builder.pcmEncoding = bundle.getInt(androidx.media3.common.b.k0, defaults.B);
                            builder.encoderDelay = bundle.getInt(androidx.media3.common.b.l0, defaults.C);
                            builder.encoderPadding = bundle.getInt(androidx.media3.common.b.m0, defaults.D);
                            builder.accessibilityChannel = bundle.getInt(androidx.media3.common.b.n0, defaults.E);
                            builder.tileCountHorizontal = bundle.getInt(androidx.media3.common.b.p0, defaults.G);
                            builder.tileCountVertical = bundle.getInt(androidx.media3.common.b.q0, defaults.H);
                            builder.cryptoType = bundle.getInt(androidx.media3.common.b.o0, defaults.I);
                            return new androidx.media3.common.b(builder);
                        }
                        list.add(byteArray);
                        index++;
                    }
                }
            default:
                // A missing version reads as -1 and fails this check, as does any version other
                // than 0.
                Preconditions3.checkState(bundle.getInt(OptionBase.VERSION, -1) == 0);
                // An absent or false FIELD_FIRST yields the no-argument form; FIELD_SECOND is read
                // only when FIELD_FIRST is true.
                return bundle.getBoolean(BooleanFlagOption.FIELD_FIRST, false)
                        ? new BooleanFlagOption(bundle.getBoolean(BooleanFlagOption.FIELD_SECOND, false))
                        : new BooleanFlagOption();
        }
    }

    @Override
    public Object get() {
        return ContextRegistry.getDefault();
    }

    @Override
    public void onActivityResult(Object object) {
        FullScreenWebViewDisplay.f((ActivityResult) object);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        int n = this.switching_field;
        return this;
    }

    @Override
    public io.bidmachine.media3.extractor.Extractor[] createExtractors_3() {
        switch (switching_field) {
            case 0:
                return io.bidmachine.media3.extractor.flac.FlacExtractor.a();
            case 2:
                return io.bidmachine.media3.extractor.flv.FlvExtractor.a();
            default:
                return io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor.c();
        }
    }

    @Override
    public Extractor[] createExtractors_2(Uri uri, Map map) {
        switch (switching_field) {
            case 1:
                return FlacExtractor.a();
            case 3:
                return FlvExtractor.a();
            default:
                return FragmentedMp4Extractor.a();
        }
    }

    @Override
    public io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        switch (switching_field) {
            case 0:
                return io.bidmachine.media3.extractor.flac.FlacExtractor.a();
            case 2:
                return io.bidmachine.media3.extractor.flv.FlvExtractor.a();
            default:
                return io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor.c();
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (switching_field) {
            case 5:
                return Format.a(bundle);
            default:
                return HeartRating.b(bundle);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
