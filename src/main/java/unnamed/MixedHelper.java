/*
 * Class whose behaviour is partly chosen by the kind number given at construction. Two shared
 * instances, kinds 28 and 29, read measurement upload delays from flags, and toString gives names
 * for kinds 6, 7 and 24. It also holds unrelated helpers: building a query string from name/value
 * pairs, resolving Android typefaces from Compose font weights, an extractor output whose tracks
 * drop all data, a daemon cached thread pool, MediaCodec creation, crash-report settings parsing
 * and stack-trace trimming.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.ui.text.font.AndroidFontUtils_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.media3.common.util.TraceUtil;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public class MixedHelper implements SeekMap2Source, ExtractorOutput, ResultHandler, StateHandler, EventSink2, DecoderFactory, ResourceHolder, ValueSupplier2 {
  public static final MixedHelper RETRY_INTERVAL_FLAGS = new MixedHelper(28);
  public static final MixedHelper DELAY_FLAGS = new MixedHelper(29);
  public final int kind;
  /**
   * Joins name/value pairs stored flat in encodedQuery, with the name at an even index and its
   * value at the next index, as name=value separated by '&'. A null value writes the name alone,
   * so [a, 1, b, null] gives a=1&b. The size must be even, since each step reads index + 1.
   */
  public static final void appendQueryParams(StringBuilder builder, List encodedQuery) {
    // Visits 0, 2, 4 and so on below the size. getLast is the last index actually reached, for
    // example 2 for a size of 4, and the loop stops there.
    IntProgression progression = RangesKt.step(RangesKt.until(0, encodedQuery.size()), 2);
    int index = progression.getFirst();
    int last = progression.getLast();
    int stepValue = progression.getStep();

    // An empty list gives an empty progression, so nothing is appended.
    if (stepValue > 0 && index <= last || stepValue < 0 && last <= index) {
      while (true) {
        String encodedName = (String) encodedQuery.get(index);
        String encodedValue = (String) encodedQuery.get(index + 1);
        // No '&' is written before the first pair. Pairs are added after whatever the builder
        // already holds.
        if (index > 0) {
          builder.append('&');
        }

        builder.append(encodedName);
        if (encodedValue != null) {
          builder.append('=');
          builder.append(encodedValue);
        }

        if (index == last) {
          break;
        }

        index += stepValue;
      }
    }

  }
  /**
   * Typeface.DEFAULT is used only for the plain case of style 0, normal weight and no family name.
   * Otherwise the weight and the italic flag give an Android style, applied to the named family
   * or, with no name, to the default family.
   */
  public static Typeface createTypeface(String familyName, FontWeight textStyle, int variant) {
    if (variant == 0
        && Objects.equals(textStyle, FontWeight.Companion.getNormal())
        && (familyName == null || familyName.length() == 0)) {

      Typeface tf = Typeface.DEFAULT;
      return tf;
    } else {
      int style = typefaceStyle(textStyle, variant);
      Typeface tf;
      if (familyName != null && familyName.length() != 0) {
        tf = Typeface.create(familyName, style);
      } else {
        tf = Typeface.defaultFromStyle(style);
      }

      return tf;
    }
  }
  /** Compose's mapping: bold from weight 600 (Android's bold), italic for font style 1. */
  private static int typefaceStyle(FontWeight weight, int fontStyle) {
    return AndroidFontUtils_androidKt.getAndroidTypefaceStyle(weight.compareTo(AndroidFontUtils_androidKt.getAndroidBold(FontWeight.Companion)) >= 0, fontStyle == 1);
  }
  /**
   * Same as createTypeface with no family name, so only the default family is styled.
   */
  public Typeface createTypefaceForStyle(FontWeight textStyle, int variant) {
    return createTypeface(null, textStyle, variant);
  }
  @Override
  public void accept(Object t) {}
  /**
   * The duration is unknown here and is reported as -1.
   */
  @Override
  public long getDurationUs(ExtractorInput inputPosition) {
    return -1;
  }
  @Override
  public void logEvent(long timestampMs, String message) {}
  /**
   * Picks a system family from the weight divided by 100: 0 to 1 gives thin, 2 to 3 light, 4
   * sans-serif, 5 medium, 6 to 7 sans-serif (bold by style), 8 to 10 black, and anything else
   * sans-serif. For example, weight 350 gives 3, so sans-serif-light.
   */
  public Typeface resolveSystemTypeface(GenericFontFamily genericFamily, FontWeight initialStyle, int variant) {
    if (genericFamily == null) {
      throw new NullPointerException("genericFamily == null");
    } else {
      String familyName;
      if (0 <= initialStyle.getWeight() / 100
          ? initialStyle.getWeight() / 100 < 2
          : false) {
        familyName = "sans-serif-thin";
      } else if (2 <= initialStyle.getWeight() / 100
          ? initialStyle.getWeight() / 100 < 4
          : false) {
        familyName = "sans-serif-light";
      } else if (initialStyle.getWeight() / 100 == 4) {
        familyName = "sans-serif";
      } else if (initialStyle.getWeight() / 100 == 5) {
        familyName = "sans-serif-medium";
      } else if (6 <= initialStyle.getWeight() / 100
          ? initialStyle.getWeight() / 100 < 8
          : false) {
        familyName = "sans-serif";
      } else {

        familyName = (8 <= initialStyle.getWeight() / 100
            ? initialStyle.getWeight() / 100 < 11
            : false) ? "sans-serif-black" : "sans-serif";
      }

      Typeface baseline = familyName.length() != 0
          ? createTypeface(familyName, initialStyle, variant)
          : null;
      // The named family is kept only when it differs from both the default typeface in this style
      // and the unnamed default. A match with either is treated as the family being unavailable,
      // and sans-serif is used instead.
      Typeface tf = !Objects.equals(baseline, Typeface.create(Typeface.DEFAULT, typefaceStyle(initialStyle, variant)))
          && !Objects.equals(baseline, createTypeface(null, initialStyle, variant))
          ? baseline
          : null;
      if (tf == null) {
        tf = createTypeface("sans-serif", initialStyle, variant);
      }
      return tf;
    }
  }
  public String getName() {
    return null;
  }
  @Override
  public SeekMap createSeekMap() {
    // The returned seek map cannot seek, and its duration is unset (Long.MIN_VALUE + 1, media3's
    // C.TIME_UNSET).
    return new SeekMap.Unseekable(-9223372036854775807L);
  }
  @Override
  public void startSeek(long timePosition) {}
  @Override
  public String toString() {
    // Only kinds 6, 7 and 24 have names. All others, including 28 and 29, use Object's default
    // form.
    switch (this.kind) {
      case 6:
        return "EmptyConsumer";
      case 7:
        return "grpc-default-executor";
      case 24:
        return "NULL_VALUE";
      default:
        return super.toString();
    }
  }
  /**
   * kind 28 reads the retry interval with default 600000, and any other kind the minimum delay with
   * default 1000.
   */
  @Override
  public Object get2() {
    switch (this.kind) {
      case 28: {
        List flagRegistry = FlagIndex.flags;
        ProviderHolder.INSTANCE.get();
        return (Long) FlagRegistry.registry.longFlag(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
      }
      default: {
        List flagRegistry = FlagIndex.flags;
        ProviderHolder.INSTANCE.get();
        return (Long) FlagRegistry.registry.longFlag(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
      }
    }
  }
  /**
   * Positions are zero-based but shown one-based, so p = 0 gives "parameter #1".
   */
  public String formatParameterName(int p, Method m) {
    return "parameter #" + (p + 1);
  }
  public Object unsupportedInvoke(Method method, Object args, Object[] inv) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    throw new AssertionError();
  }
  public boolean shouldIgnore(Method method) {
    return false;
  }
  @Override
  public TrackOutput track(int id, int type) {
    // Every requested track gets a new output that drops all samples, so extraction can run
    // without keeping media data.
    return new DiscardingTrackOutput();
  }
  public void reset() {}
  @Override
  public Object createExecutor() {
    // Daemon threads do not keep the JVM alive. The name format numbers threads
    // grpc-default-executor-0, -1 and so on, and threads are reused from the cached pool.
    ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-default-executor-%d").build());
    return executor;
  }
  @Override
  public void shutdownExecutor(Object executor) {
    ExecutorService executor1 = (ExecutorService) executor;
    // Pairs with createExecutor. shutdown lets queued tasks finish and refuses new ones, without
    // waiting or interrupting.
    executor1.shutdown();
  }
  @Override
  public void endTracks() {}
  @Override
  public void seekMap(SeekMap seekMap) {}
  public void clearList(Object source) {
    List list = (List) source;
    list.clear();
  }
  public static MediaCodec createCodec(MediaCodecAdapter.Configuration format) throws IOException {
    String codecName = format.codecInfo.name;
    // The codec name labels a trace section around creation, so creation time shows in system
    // traces.
    TraceUtil.beginSection("createCodec:" + codecName);
    MediaCodec codec = MediaCodec.createByCodecName(codecName);
    TraceUtil.endSection();
    return codec;
  }
  @Override
  public MediaCodecAdapter createDecoder(MediaCodecAdapter.Configuration format) throws IOException {
    // media3's synchronous adapter factory creates, configures and starts the codec the same way,
    // releasing it when a step fails; the adapter's own constructor is not public.
    return new SynchronousMediaCodecAdapter.Factory().createAdapter(format);
  }
  @Override
  public Settings2 parseSettings(DialogUtil payload, JSONObject json) throws JSONException {
    // Starts as settings_version, but it is always replaced below, either by expires_at or by the
    // cache duration.
    long expiresAt = json.optInt("settings_version", 0);
    int cacheDurationSeconds = json.optInt("cache_duration", 3600);
    double onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
    double onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2);
    int onDemandBackoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
    EventLimits eventLimits;
    // Without a session object, an empty one is read, so the default of 8 custom exception events
    // applies.
    if (json.has("session")) {
      int maxCustomEventsResult = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
      eventLimits = new EventLimits(maxCustomEventsResult, false);
    } else {
      int maxCustomEventsResult = (new JSONObject()).optInt("max_custom_exception_events", 8);
      eventLimits = new EventLimits(maxCustomEventsResult, false);
    }

    // getJSONObject throws JSONException when features is absent, so that key is required.
    JSONObject features = json.getJSONObject("features");
    boolean collectReports = features.optBoolean("collect_reports", true);
    boolean collectAnrs = features.optBoolean("collect_anrs", false);
    boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
    FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
    if (json.has("expires_at")) {
      expiresAt = json.optLong("expires_at");
    } else {
      // With no explicit expiry, the settings expire cache_duration seconds from now, in
      // milliseconds. The default 3600 gives now + 3,600,000. The long cast comes before the
      // multiply so large durations cannot overflow an int.
      expiresAt = (long) cacheDurationSeconds * 1000L + System.currentTimeMillis();
    }

    return new Settings2(expiresAt, eventLimits, featureFlags, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepSeconds);
  }
  public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
    StackTraceElement[] trimmed;
    // Traces of at most 1024 frames come back as the same array. Longer ones are cut to 1024, so
    // 3000 frames keep indexes 0 to 511 and 2488 to 2999.
    if (stackTrace.length <= 1024) {
      trimmed = stackTrace;
    } else {
      // Keep the first and last 512 frames
      trimmed = new StackTraceElement[1024];
      System.arraycopy(stackTrace, 0, trimmed, 0, 512);
      System.arraycopy(stackTrace, stackTrace.length - 512, trimmed, 512, 512);
    }

    return trimmed;
  }
  public void logSkippedEvent(Bundle params) {
    // Level 3 is Log.DEBUG, so the message prints only when debug logging is enabled for this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
  }
  /**
   * kind is read only by toString and get2.
   */
  public MixedHelper(int i) {
    this.kind = i;
  }
}
