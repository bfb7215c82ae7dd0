package unnamed;

import android.animation.Animator;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared callback object; kind selects which action runs with target and payload.
public final class TaggedDispatcher implements Continuation, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event,
        PlaybackEvent, ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent,
        IterationFinishedListener, ExtractorsFactory, CancelListener, TrackInfoFactory, DefaultTrackSelector.TrackInfo.Factory,
        CameraSelectionListener {
    /**
     * Only create and invoke(Object) read kind. Every other method assumes target and payload have
     * its own types, and a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Picks YUV only when both the surface capabilities and the camera support it, and DEFAULT
     * otherwise. The checks run before any state changes, and the render thread is reconfigured
     * only when the format actually differs.
     */
    @Override
    public void onCameraSelected(CameraDescriptor camera) {
        CameraSessionOwner cameraSessionOwner = (CameraSessionOwner) this.target;
        SurfaceHolder surfaceHolder = (SurfaceHolder) this.payload;
        FrameFormat frameFormat = FrameFormat.DEFAULT;
        if (surfaceHolder.capabilities.isYuvEnabled() && camera.supportsYuv) {
            frameFormat = FrameFormat.YUV;
        }
        RenderThread renderThread = cameraSessionOwner.renderThread;
        Checks.checkFlag(true, (AtomicBoolean) renderThread.active);
        Checks.checkThread((Thread) renderThread.glThread);
        if ((FrameFormat) renderThread.frameFormat != frameFormat) {
            renderThread.frameFormat = frameFormat;
            renderThread.reconfigure(renderThread.outputTarget);
        }
    }

    /**
     * Each callback gets a fresh registration that wraps the key set with the collector's event
     * times.
     */
    @Override
    public void onIterationFinished(Object obj, SparseKeySet sparseKeySet) {
        EventCollector eventCollector = (EventCollector) this.target;
        PlayerController playerController = (PlayerController) this.payload;
        PlaybackListener playbackListener = (PlaybackListener) obj;
        ListenerRegistrationImpl listenerRegistrationImpl = new ListenerRegistrationImpl(sparseKeySet, eventCollector.eventTimes);
        ((MetricsListener) playbackListener).onEvents(playerController, listenerRegistrationImpl);
    }

    /**
     * Finds the smallest pixel count among formats that nearly fill the viewport. Each format is
     * then marked as within the viewport if its pixel count is at or below that bound. If either
     * viewport side is Integer.MAX_VALUE, no bound is computed and every format is marked within.
     */
    @Override
    public TrackInfoList createTrackInfos(int groupIndex, TrackGroupInfo group, int[] supports) {
        TrackSelectorParameters parameters = (TrackSelectorParameters) this.target;
        int rendererSupport = ((int[]) this.payload)[groupIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        int maxPixels = Integer.MAX_VALUE;
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < group.length; i++) {
                androidx.media3.common.b format = group.formats[i];
                int width = format.r;
                int height = format.s;
                // Formats with unknown or non-positive size do not take part in choosing the
                // bound.
                if (width > 0 && height > 0) {
                    int maxWidth;
                    int maxHeight;
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        // the viewport may be rotated to match the video's orientation
                        maxHeight = viewportWidth;
                        maxWidth = viewportHeight;
                    } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                    }
                    // Cross-multiplying compares aspect ratios without division. For a 1920x1080
                    // format in a 1280x720 viewport, both products are 1382400, so the fitted size
                    // is 1280 x ceil(1382400/1920) = 1280x720.
                    int scaledWidth = width * maxHeight;
                    int scaledHeight = height * maxWidth;
                    Point point;
                    if (scaledWidth >= scaledHeight) {
                        point = new Point(maxWidth, DivisionUtil.ceilDivide(scaledHeight, width));
                    } else {
                        point = new Point(DivisionUtil.ceilDivide(scaledWidth, height), maxHeight);
                    }
                    int pixels = width * height;
                    // Allows a 2% shortfall on each side. For a fitted size of 1280x720, a format
                    // needs width ≥ 1254 and height ≥ 705. The smallest qualifying pixel count
                    // wins.
                    if (width >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        ListBuilder builder = ListFactory.builder();
        for (int i = 0; i < group.length; i++) {
            androidx.media3.common.b format = group.formats[i];
            int pixelCount;
            if (format.r != -1 && format.s != -1) {
                pixelCount = format.r * format.s;
            } else {
                pixelCount = -1;
            }
            // A format with unknown size counts as within the viewport only when no bound was
            // found.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            builder.add(new VideoTrackInfo(groupIndex, group, i, parameters, supports[i], rendererSupport, withinViewport));
        }
        return builder.build();
    }

    /**
     * Kind 27 expects an int[] payload. Every other kind treats the payload as a String.
     */
    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        switch (this.kind) {
            case 27:
                return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.target, (int[]) this.payload, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.target, (String) this.payload, i, trackGroup, iArr);
        }
    }

    @Override
    public Extractor[] createExtractors_3() {
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) this.target, (Format) this.payload);
    }

    /**
     * The option is ignored. The same instance is returned so chained calls still work.
     */
    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int i) {
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    /**
     * Each kind forwards to the collector callback that matches its target and payload types. Any
     * kind not listed, including unused numbers, falls to the default case, which casts the
     * payload to Player.Commands.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.target, (CueGroup) this.payload, (AnalyticsListener) obj);
                return;
            case 2:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.B((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (AudioAttributes) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.target, (VideoSize) this.payload, (AnalyticsListener) obj);
                return;
            case 5:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.q0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (PlaybackParameters) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            // Records nothing without a media period. A null track format throws at getClass().
            // Track types 0 and 2 share the video slot, 1 goes to audio, 3 goes to text, and other
            // values are dropped.
            case 8: {
                EventTimeRecord eventTime = (EventTimeRecord) this.target;
                LoadData loadData = (LoadData) this.payload;
                MetricsListener metricsListener = (MetricsListener) (PlaybackListener) obj;
                MediaPeriodKey mediaPeriodId = eventTime.mediaPeriodId;
                if (mediaPeriodId != null) {
                    androidx.media3.common.b format = loadData.trackFormat;
                    format.getClass();
                    int selectionReason = loadData.trackSelectionReason;
                    SessionManager sessionManager = metricsListener.sessionManager;
                    TimelineSnapshot timeline = eventTime.timeline;
                    String sessionId = sessionManager.getSessionId(timeline, mediaPeriodId);
                    PendingFormatUpdate update = new PendingFormatUpdate(format, selectionReason, sessionId, 10);
                    switch (loadData.trackType) {
                        case 0:
                        case 2:
                            metricsListener.pendingVideoFormat = update;
                            break;
                        case 1:
                            metricsListener.pendingAudioFormat = update;
                            break;
                        case 3:
                            metricsListener.pendingTextFormat = update;
                            break;
                    }
                }
                return;
            }
            case 9:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.i0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (TracksInfo) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 10:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.target,
                        (io.bidmachine.media3.common.PlaybackParameters) this.payload, (AnalyticsListener) obj);
                return;
            case 11:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.S((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (Player.Commands) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 12:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.target, (Tracks) this.payload, (AnalyticsListener) obj);
                return;
            case 13:
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.target, (Metadata) this.payload, (AnalyticsListener) obj);
                return;
            case 14:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.n((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (TrackSelectionParameters) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 15:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.t((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (List) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 16:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) this.target, (DeviceInfo) this.payload, (AnalyticsListener) obj);
                return;
            case 17:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.target, (List) this.payload, (AnalyticsListener) obj);
                return;
            case 18:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.target,
                        (io.bidmachine.media3.common.TrackSelectionParameters) this.payload, (AnalyticsListener) obj);
                return;
            case 19:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.target,
                        (io.bidmachine.media3.common.AudioAttributes) this.payload, (AnalyticsListener) obj);
                return;
            case 20:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.G((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (com.google.android.exoplayer2.DeviceInfo) this.payload,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 21:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.d0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (com.google.android.exoplayer2.metadata.Metadata) this.payload,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 22:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.N((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        (com.google.android.exoplayer2.video.VideoSize) this.payload,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.target,
                        (io.bidmachine.media3.common.Player.Commands) this.payload, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * end() jumps the animator to its final values instead of leaving it mid-way. The log line is
     * written only when the fragment manager's logging check passes.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.target;
        androidx.fragment.app.b0 operation = (androidx.fragment.app.b0) this.payload;
        animator.end();
        if (androidx.fragment.app.v.J(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        return this;
    }

    /**
     * Handles the result of opening the realtime connection and always returns an already
     * completed task. The connection and autoFetch fields are cleared only after the finally block
     * has run.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        ConfigHolder2 client = (ConfigHolder2) this.target;
        Task connectionTask = (Task) this.payload;
        Clock clock = client.clock;
        InputStream inputStream = null;
        InputStream errorStream = null;
        Integer responseCode = null;
        try {
            // Turns a failed connection task into an IOException, so it takes the same catch path
            // as stream errors.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            client.connection = (HttpURLConnection) connectionTask.getResult();
            inputStream = client.connection.getInputStream();
            errorStream = client.connection.getErrorStream();
            responseCode = client.connection.getResponseCode();
            // Only a 200 resets the retry budget to 8, clears the backoff and starts listening.
            if (responseCode == 200) {
                // The retry counter is changed under the client's lock.
                synchronized (client) {
                    client.remainingRetries = 8;
                }
                client.metadataClient.setBackoffMetadata(0, ConfigBackoff.NO_BACKOFF);
                client.autoFetch = client.startAutoFetch(client.connection);
                client.autoFetch.listen();
            }
        } catch (IOException e) {
            // In the background, errors go to the background handler. In the foreground they are
            // only logged, and the finally block decides whether to retry.
            if (client.inBackground) {
                client.handleBackgroundError();
            } else {
                Log.d("FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...", e);
            }
        } finally {
            client.closeStreams(inputStream, errorStream);
            client.setConnectionRunning(false);
            // Counts as a failure only in the foreground, with either no response code or a
            // retryable status. Only then is the failure time recorded.
            boolean connectionFailed = !client.inBackground && (responseCode == null || ConfigHolder2.isRetryableStatus(responseCode));
            if (connectionFailed) {
                client.recordFailure(new Date(clock.currentTimeMillis()));
            }
            // A non-retryable, non-200 status is reported as a server exception and not retried.
            // For 403 the server's own error text replaces the generic message. All other
            // outcomes, including success, reach scheduleRetry.
            if (!connectionFailed && responseCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                if (responseCode.intValue() == 403) {
                    message = ConfigHolder2.readErrorMessage(client.connection.getErrorStream());
                }
                client.propagateError(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
            } else {
                client.scheduleRetry();
            }
        }
        client.connection = null;
        client.autoFetch = null;
        return Tasks.forResult(null);
    }

    /**
     * The URI and headers are ignored. Extractors come only from the target factory and payload
     * format.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors_3();
    }

    /**
     * Forwards the listener and its accumulated flag set together with the player held in payload.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.Z((DefaultAnalyticsCollector) this.target, (io.bidmachine.media3.common.Player) this.payload, (AnalyticsListener) obj, flagSet);
    }

    @Override
    public void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flagSet) {
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.T((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.target,
                (Player) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj, flagSet);
    }
}
