/*
 * One class serves many media and ad interfaces, and the int kind fixed at construction picks the
 * branch taken by each method that switches on it. Extractor factory methods return MP3 extractors
 * for one kind and MP4 extractors otherwise, in both the exoplayer2 and media3 packages, while the
 * HLS, chunk and progressive factory methods delegate without looking at kind. fromBundle_2
 * rebuilds one of four configuration or metadata objects from a Bundle, apply_2 maps an object to
 * encoded bytes or to a NastParams result, evaluate filters ID3 frames, and execute destroys an ad
 * object. The experimental and subtitle setters return this unchanged, so chained calls keep the
 * same instance.
 */
package unnamed;

import android.media.MediaParser;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.media3.common.StreamKey;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import io.bidmachine.Executable;
import io.bidmachine.Function;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.ads.networks.nast.NastParams;
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.nativead.NativeNetworkAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Shared implementation of several extractor, factory, predicate and callback interfaces.
 * The {@link #kind} value selects which behaviour a call performs.
 */
public final class ExtractorBridge implements BundleCreator, Bundleable.Creator, ChunkExtractor.Factory,
        ProgressiveMediaExtractor.Factory, com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory,
        HlsExtractorFactory, com.google.android.exoplayer2.source.hls.HlsExtractorFactory, ValueConverter,
        ExtractorsFactory, io.bidmachine.media3.extractor.ExtractorsFactory, ValueMapper, Id3Decoder.FramePredicate,
        com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, Function, Executable {
    /**
     * Set once in the constructor and read by every switch. The values checked in this class are
     * 0, 1, 2, 16, 17, 18, 19, 20, 25, 26 and 28, and any other value falls to the default branch
     * of each switch.
     */
    public final int kind;

    public ExtractorBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the position field held by the MediaParser seek point.
     */
    public static long seekPointPosition(MediaParser.SeekPoint point) {
        return point.position;
    }

    public static MediaParser.SeekPoint startSeekPoint() {
        return MediaParser.SeekPoint.START;
    }

    /**
     * Unchecked narrowing helper: a value of another type throws ClassCastException, and null
     * passes through as null.
     */
    public static MediaParser.SeekPoint asSeekPoint(Object o) {
        return (MediaParser.SeekPoint) o;
    }

    /**
     * Same narrowing pattern as asSeekPoint, for a PlaybackMetrics builder.
     */
    public static PlaybackMetrics.Builder asMetricsBuilder(Object o) {
        return (PlaybackMetrics.Builder) o;
    }

    /**
     * Always throws; the message embeds the subfield index and the source, e.g. i = 3 gives
     * "Source subfield 3 is present but null: " followed by the object's string form.
     */
    public static void throwNullSubfield(int i, Object o) {
        String message = "Source subfield " + i + " is present but null: " + o;
        throw new IllegalStateException(message);
    }

    /**
     * Always throws; the message is prefix, then first, second and third in that order, and
     * finally suffix appended as a single char rather than as digits, so the int must be a
     * character code.
     */
    public static void throwIllegalArgument(int suffix, Object first, Object second, Object third, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append((char) suffix)
                .toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Always throws IllegalStateException with the prefix followed by the four objects, each
     * appended in its string form, where null becomes "null".
     */
    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .toString();
        throw new IllegalStateException(message.toString());
    }

    @Override
    public Object apply_2(Object o) {
        // Kind 16 encodes a message to bytes, kinds 25 and 26 call NastParams.c and NastParams.a,
        // and every other kind calls NastParams.b.
        switch (kind) {
            case 16:
                {
                    EncodableMessage message = (EncodableMessage) o;
                    // getClass() is called only so that a null argument, or a null default encoder
                    // below, throws NullPointerException before any encoding starts.
                    message.getClass();
                    MessageEncoder encoder = Encoders.DEFAULT;
                    encoder.getClass();
                    // The stream grows as the encoder writes, so no size is needed up front, and
                    // toByteArray returns its whole content as a new array.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(message, stream);
                    } catch (IOException e) {}
                    return stream.toByteArray();
                }
            case 25:
                return NastParams.c(o);
            case 26:
                return NastParams.a(o);
            default:
                return NastParams.b(o);
        }
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster adjuster,
            Map map, ExtractorInput input, PlayerId id) {
        // Ignores kind: every instance builds the MediaParser-backed HLS chunk extractor from the
        // same arguments.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, adjuster, map, input, id);
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 17 yields the exoplayer2 MP3 extractors; any other kind, including the media3 kind
        // 18, yields the exoplayer2 MP4 ones.
        switch (kind) {
            case 17:
                return Mp3Extractor.a();
            default:
                return Mp4Extractor.b();
        }
    }

    @Override
    public com.google.android.exoplayer2.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId id) {
        // Ignores kind and makes a new adapter on each call, bound to the given player id.
        return new MediaParserExtractorAdapter(id);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Kind 19 accepts a frame when its first three ids match one of two fixed triples and
        // either its fourth id matches the value paired with that triple or majorVersion is 2, in
        // which case the fourth id is not checked. Kind 20 defers to the media3 MP3 predicate and
        // every other kind to the exoplayer2 one.
        switch (kind) {
            case 19:
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
            case 20:
                return io.bidmachine.media3.extractor.mp3.Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
            default:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public void execute(Object o) {
        // Kind 28 expects an ImageDataImpl and any other kind casts to NativeNetworkAdapter, so an
        // object of the wrong type throws ClassCastException before destroy is reached.
        switch (kind) {
            case 28:
                ((ImageDataImpl) o).destroy();
                return;
            default:
                ((NativeNetworkAdapter) o).destroy();
                return;
        }
    }

    @Override
    public HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean enabled) {
        // The flag is ignored and no state changes; returning this keeps builder-style chains
        // working.
        return this;
    }

    @Override
    public io.bidmachine.media3.extractor.ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int flags) {
        int kind = this.kind;
        return this;
    }

    @Override
    public io.bidmachine.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int kind = this.kind;
        return this;
    }

    @Override
    public BundleableItem fromBundle_2(Bundle bundle) {
        int kind = this.kind;
        byte[] noArtwork = null;
        AdsConfig noAds = null;
        // Kind 0 restores a LocalConfig, kind 1 a RequestInfo, kind 2 a SubtitleConfig, and any
        // other kind a MediaInfo.
        switch (kind) {
            case 0:
                {
                    // The nested DRM and ads bundles are optional: each is decoded through its own
                    // CREATOR only when present, and otherwise the value stays null.
                    Bundle drmBundle = bundle.getBundle(LocalConfig.KEY_DRM);
                    DrmConfig drm = drmBundle == null ? null : (DrmConfig) DrmConfig.CREATOR.fromBundle_2(drmBundle);
                    Bundle adsBundle = bundle.getBundle(LocalConfig.KEY_ADS);
                    AdsConfig ads = adsBundle != null ? (AdsConfig) AdsConfig.CREATOR.fromBundle_2(adsBundle) : noAds;
                    // An absent stream-key list or subtitle list becomes the shared empty list
                    // rather than null, so LocalConfig always receives a list for both.
                    List streamKeyBundles = bundle.getParcelableArrayList(LocalConfig.KEY_STREAM_KEYS);
                    ArrayFixedList streamKeys;
                    if (streamKeyBundles == null) {
                        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                        streamKeys = ArrayFixedList.EMPTY;
                    } else {
                        FixedListBuilder builder = FixedList.builder();
                        for (int i = 0; i < streamKeyBundles.size(); i++) {
                            // Each element must be a Bundle, or the cast throws
                            // ClassCastException, and must be non-null. Its three ints default to
                            // 0 when missing, so an empty bundle gives StreamKey(0, 0, 0).
                            BaseBundle keyBundle = (Bundle) streamKeyBundles.get(i);
                            keyBundle.getClass();
                            builder.add(new StreamKey(keyBundle.getInt(StreamKey.e, 0), keyBundle.getInt(StreamKey.f, 0),
                                    keyBundle.getInt(StreamKey.g, 0)));
                        }
                        streamKeys = builder.build();
                    }
                    ArrayList subtitleBundles = bundle.getParcelableArrayList(LocalConfig.KEY_SUBTITLES);
                    ArrayFixedList subtitles;
                    if (subtitleBundles == null) {
                        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                        subtitles = ArrayFixedList.EMPTY;
                    } else {
                        subtitles = BundleLists.fromBundleList(SubtitleConfig.CREATOR, subtitleBundles);
                    }
                    // A missing duration falls back to this constant instead of 0, which keeps an
                    // absent duration apart from a zero one.
                    long duration = bundle.getLong(LocalConfig.KEY_DURATION, -9223372036854775807L);
                    // The URI is mandatory, and requireNonNull throws NullPointerException when
                    // its key is missing, while the mime type and cache key may be null.
                    return new LocalConfig(Objects.requireNonNull((Uri) bundle.getParcelable(LocalConfig.KEY_URI)),
                            bundle.getString(LocalConfig.KEY_MIME_TYPE), drm, ads, streamKeys,
                            bundle.getString(LocalConfig.KEY_CACHE_KEY), subtitles, duration);
                }
            case 1:
                {
                    RequestInfoBuilder builder = new RequestInfoBuilder(7, false);
                    // Each field is copied straight from the bundle, so a missing key leaves null
                    // in the builder.
                    builder.mediaUri = (Uri) bundle.getParcelable(RequestInfo.KEY_MEDIA_URI);
                    builder.searchQuery = bundle.getString(RequestInfo.KEY_SEARCH_QUERY);
                    builder.extras = bundle.getBundle(RequestInfo.KEY_EXTRAS);
                    return new RequestInfo(builder);
                }
            case 2:
                {
                    Uri uri = (Uri) bundle.getParcelable(SubtitleConfig.KEY_URI);
                    // Unlike the string fields that follow, the subtitle URI must be present, and
                    // getClass() throws NullPointerException otherwise.
                    uri.getClass();
                    String mimeType = bundle.getString(SubtitleConfig.KEY_MIME_TYPE);
                    String language = bundle.getString(SubtitleConfig.KEY_LANGUAGE);
                    // Selection and role flags default to 0 when absent.
                    int selectionFlags = bundle.getInt(SubtitleConfig.KEY_SELECTION_FLAGS, 0);
                    int roleFlags = bundle.getInt(SubtitleConfig.KEY_ROLE_FLAGS, 0);
                    String label = bundle.getString(SubtitleConfig.KEY_LABEL);
                    String id = bundle.getString(SubtitleConfig.KEY_ID);
                    SubtitleConfigBuilder builder = new SubtitleConfigBuilder();
                    builder.uri = uri;
                    builder.mimeType = mimeType;
                    builder.language = language;
                    builder.selectionFlags = selectionFlags;
                    builder.roleFlags = roleFlags;
                    builder.label = label;
                    builder.id = id;
                    return new SubtitleConfig(builder);
                }
            default:
                {
                    // The text fields are copied unconditionally, so an absent key becomes null.
                    androidx.media3.common.c builder = new androidx.media3.common.c();
                    builder.a = bundle.getCharSequence(MediaInfo.KEY_TITLE);
                    builder.b = bundle.getCharSequence(MediaInfo.KEY_ARTIST);
                    builder.c = bundle.getCharSequence(MediaInfo.KEY_ALBUM_TITLE);
                    builder.d = bundle.getCharSequence(MediaInfo.KEY_ALBUM_ARTIST);
                    builder.e = bundle.getCharSequence(MediaInfo.KEY_DISPLAY_TITLE);
                    builder.f = bundle.getCharSequence(MediaInfo.KEY_SUBTITLE);
                    builder.g = bundle.getCharSequence(MediaInfo.KEY_DESCRIPTION);
                    byte[] artworkData = bundle.getByteArray(MediaInfo.KEY_ARTWORK_DATA);
                    String artworkDataTypeKey = MediaInfo.KEY_ARTWORK_DATA_TYPE;
                    // The type is boxed and left null when the key is absent, so a stored 0 stays
                    // distinct from no value at all.
                    Integer artworkDataType = bundle.containsKey(artworkDataTypeKey)
                            ? Integer.valueOf(bundle.getInt(artworkDataTypeKey)) : null;
                    // The artwork bytes are cloned so the rebuilt object does not share its array
                    // with the bundle.
                    builder.j = artworkData != null ? (byte[]) artworkData.clone() : noArtwork;
                    builder.k = artworkDataType;
                    builder.l = (Uri) bundle.getParcelable(MediaInfo.KEY_ARTWORK_URI);
                    builder.x = bundle.getCharSequence(MediaInfo.KEY_WRITER);
                    builder.y = bundle.getCharSequence(MediaInfo.KEY_COMPOSER);
                    builder.z = bundle.getCharSequence(MediaInfo.KEY_CONDUCTOR);
                    builder.C = bundle.getCharSequence(MediaInfo.KEY_GENRE);
                    builder.D = bundle.getCharSequence(MediaInfo.KEY_COMPILATION);
                    builder.E = bundle.getCharSequence(MediaInfo.KEY_STATION);
                    builder.G = bundle.getBundle(MediaInfo.KEY_EXTRAS);
                    String userRatingKey = MediaInfo.KEY_USER_RATING;
                    // A rating is decoded only when the key exists and maps to a non-null Bundle;
                    // otherwise builder.h keeps the value it already had.
                    if (bundle.containsKey(userRatingKey)) {
                        Bundle ratingBundle = bundle.getBundle(userRatingKey);
                        if (ratingBundle != null) {
                            builder.h = (RatingInfo) RatingInfo.CREATOR.fromBundle_2(ratingBundle);
                        }
                    }
                    String overallRatingKey = MediaInfo.KEY_OVERALL_RATING;
                    if (bundle.containsKey(overallRatingKey)) {
                        Bundle ratingBundle = bundle.getBundle(overallRatingKey);
                        if (ratingBundle != null) {
                            builder.i = (RatingInfo) RatingInfo.CREATOR.fromBundle_2(ratingBundle);
                        }
                    }
                    // Each numeric or boolean field from here on is written only when its key is
                    // present, so a missing key leaves the builder's own value instead of forcing
                    // 0 or false.
                    String trackNumberKey = MediaInfo.KEY_TRACK_NUMBER;
                    if (bundle.containsKey(trackNumberKey)) {
                        builder.m = bundle.getInt(trackNumberKey);
                    }
                    String totalTrackCountKey = MediaInfo.KEY_TOTAL_TRACK_COUNT;
                    if (bundle.containsKey(totalTrackCountKey)) {
                        builder.n = bundle.getInt(totalTrackCountKey);
                    }
                    String folderTypeKey = MediaInfo.KEY_FOLDER_TYPE;
                    if (bundle.containsKey(folderTypeKey)) {
                        builder.o = bundle.getInt(folderTypeKey);
                    }
                    String browsableKey = MediaInfo.KEY_IS_BROWSABLE;
                    if (bundle.containsKey(browsableKey)) {
                        builder.p = bundle.getBoolean(browsableKey);
                    }
                    String playableKey = MediaInfo.KEY_IS_PLAYABLE;
                    if (bundle.containsKey(playableKey)) {
                        builder.q = bundle.getBoolean(playableKey);
                    }
                    String recordingYearKey = MediaInfo.KEY_RECORDING_YEAR;
                    if (bundle.containsKey(recordingYearKey)) {
                        builder.r = bundle.getInt(recordingYearKey);
                    }
                    String recordingMonthKey = MediaInfo.KEY_RECORDING_MONTH;
                    if (bundle.containsKey(recordingMonthKey)) {
                        builder.s = bundle.getInt(recordingMonthKey);
                    }
                    String recordingDayKey = MediaInfo.KEY_RECORDING_DAY;
                    if (bundle.containsKey(recordingDayKey)) {
                        builder.t = bundle.getInt(recordingDayKey);
                    }
                    String releaseYearKey = MediaInfo.KEY_RELEASE_YEAR;
                    if (bundle.containsKey(releaseYearKey)) {
                        builder.u = bundle.getInt(releaseYearKey);
                    }
                    String releaseMonthKey = MediaInfo.KEY_RELEASE_MONTH;
                    if (bundle.containsKey(releaseMonthKey)) {
                        builder.v = bundle.getInt(releaseMonthKey);
                    }
                    String releaseDayKey = MediaInfo.KEY_RELEASE_DAY;
                    if (bundle.containsKey(releaseDayKey)) {
                        builder.w = bundle.getInt(releaseDayKey);
                    }
                    String discNumberKey = MediaInfo.KEY_DISC_NUMBER;
                    if (bundle.containsKey(discNumberKey)) {
                        builder.A = bundle.getInt(discNumberKey);
                    }
                    String totalDiscCountKey = MediaInfo.KEY_TOTAL_DISC_COUNT;
                    if (bundle.containsKey(totalDiscCountKey)) {
                        builder.B = bundle.getInt(totalDiscCountKey);
                    }
                    String mediaTypeKey = MediaInfo.KEY_MEDIA_TYPE;
                    if (bundle.containsKey(mediaTypeKey)) {
                        builder.F = bundle.getInt(mediaTypeKey);
                    }
                    return new MediaInfo(builder);
                }
        }
    }

    @Override
    public io.bidmachine.media3.common.Format getOutputTextFormat(io.bidmachine.media3.common.Format format) {
        // Identity: the text format passes through unchanged.
        return format;
    }

    @Override
    public io.bidmachine.media3.extractor.ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        int kind = this.kind;
        return this;
    }

    @Override
    public io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor createExtractor(Uri uri,
            io.bidmachine.media3.common.Format format, List list,
            io.bidmachine.media3.common.util.TimestampAdjuster adjuster, Map map,
            io.bidmachine.media3.extractor.ExtractorInput input, io.bidmachine.media3.exoplayer.analytics.PlayerId id) {
        // Ignores kind, like its exoplayer2 counterpart, and delegates to the media3 MediaParser
        // HLS extractor.
        return io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor.a(uri, format, list, adjuster, map,
                input, id);
    }

    @Override
    public io.bidmachine.media3.extractor.Extractor[] createExtractors_3() {
        // Kind 18 yields the media3 MP3 extractors; every other kind, including 17, yields the
        // media3 MP4 ones.
        switch (kind) {
            case 18:
                return io.bidmachine.media3.extractor.mp3.Mp3Extractor.a();
            default:
                return io.bidmachine.media3.extractor.mp4.Mp4Extractor.b();
        }
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format,
            boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput output, PlayerId id) {
        // Ignores kind and delegates chunk extraction to the MediaParser-backed chunk extractor
        // with all arguments unchanged.
        return MediaParserChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats,
                output, id);
    }

    @Override
    public HlsExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int flags) {
        return this;
    }

    @Override
    public HlsExtractorFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public Extractor[] createExtractors_2(Uri uri, Map map) {
        // The uri and map are not consulted, so the choice matches createExtractors: kind 17 gives
        // MP3 and every other kind gives MP4.
        switch (kind) {
            case 17:
                return Mp3Extractor.a();
            default:
                return Mp4Extractor.b();
        }
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(io.bidmachine.media3.exoplayer.analytics.PlayerId id) {
        // Ignores kind and returns the media3 MediaParser adapter for the player id.
        return io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter.a(id);
    }

    @Override
    public io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // As in createExtractors_3, the uri and map are ignored and only kind 18 selects MP3.
        switch (kind) {
            case 18:
                return io.bidmachine.media3.extractor.mp3.Mp3Extractor.a();
            default:
                return io.bidmachine.media3.extractor.mp4.Mp4Extractor.b();
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Ignores kind and delegates to MediaMetadata.a, unlike fromBundle_2, which switches on
        // kind.
        return MediaMetadata.a(bundle);
    }
}
