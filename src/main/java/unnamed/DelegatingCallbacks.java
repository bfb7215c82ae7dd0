package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.my.target.core.ui.views.nativeslider.CardRecyclerLayoutManager;
import com.my.target.nativeads.views.PromoCardRecyclerView;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.container.ReorderingSeiMessageQueue;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.SubtitleExtractor;
import io.bidmachine.media3.extractor.ts.SeiReader;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;
import io.bidmachine.utils.ProtoUtilsKt;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

/**
 * One adapter for many callback interfaces. Each method casts target to the type it needs, so a
 * target of the wrong type throws ClassCastException. kind is read only in a, handle, get and
 * onProgress.
 */
public final class DelegatingCallbacks
    implements ApplyFunction,
        RecordingTimer.Listener,
        ApplyFunction2,
        CacheWriter.ProgressListener,
        com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory,
        io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory,
        CardRecyclerLayoutManager.a,
        LazyValue,
        CompletionCallback,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        ReorderingSeiMessageQueue.SeiConsumer,
        ListenerSet.IterationFinishedEvent,
        CancelListener,
        Consumer,
        Predicate,
        TransactionBlock,
        EventListener.Factory,
        OnSuccessListener2,
        Refreshable,
        com.mbridge.msdk.config.activity.backdispatcher.b {

    public final int kind;
    public final Object target;

    public DelegatingCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 7 targets a PromoCardRecyclerView; every other kind targets a VCCpt.
        switch (kind) {
            case 7:
                PromoCardRecyclerView.s((PromoCardRecyclerView) target);
                return;
            default:
                VCCpt.g((VCCpt) target);
                return;
        }
    }

    /**
     * Kind 17, the screen recorder's timer: each second the service shows the new elapsed time in
     * its notification and tells the floating buttons, on the main thread.
     */
    @Override
    public void onTick(String elapsed) {
        ServiceRecordScreen service = (ServiceRecordScreen) this.target;
        service.mainHandler.post(() -> {
            service.elapsedText = elapsed;
            service.updateNotification(false, ServiceRecordScreen.isCapturing);
            ContextRegistry.sendScreenRecordDuration(elapsed);
        });
    }

    @Override
    public void accept(Object cues) {
        SubtitleExtractor.a((SubtitleExtractor) target, (CuesWithTiming) cues);
    }

    @Override
    public ListenableFuture apply(Object input) {
        return (ListenableFuture) ((FutureProducer) this.target).invoke(input);
    }

    @Override
    public void perform() {
        // Copies the builder text to the clipboard with an empty label; AppContextHolder.context
        // must already be set.
        StringBuilder text = (StringBuilder) this.target;
        ((ClipboardManager) AppContextHolder.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", text.toString()));
    }

    @Override
    public void onConfirm() {
        AppCompatActivity activity = (AppCompatActivity) this.target;
        int flags = PremiumActivity.FLAGS;
        ActivityHelper.showMessage(activity, "", "", true);
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray parsableByteArray) {
        SeiReader.a((SeiReader) target, presentationTimeUs, parsableByteArray);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(
            ExoTrackSelection.Definition definition
    ) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) target, playerId);
    }

    public void dispose() {
        Function2 observer = (Function2) target;
        // The list is replaced under SnapshotGlobals.lock so that concurrent updates do not lose
        // each other's changes.
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.writeObservers = CollectionOps.minus((Iterable) SnapshotGlobals.writeObservers, observer);
        }
    }

    @Override
    public void handle(Provider2 provider) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 12 stores the provider's value in the holder; every other kind subscribes to
        // RemoteConfig rollouts.
        switch (kind) {
            case 12:
                ((ProviderHolder) target).value = provider.get();
                return;
            default: {
                CrashlyticsSubscriber subscriber = (CrashlyticsSubscriber) target;
                RolloutsState state = ((RemoteConfigInterop) provider.get()).getComponent().rollouts;
                ((Set) state.subscribers).add(subscriber);
                Task task = ((ConfigFetcher) state.source).fetch();
                task.addOnSuccessListener((Executor) state.executor, new ActionDispatcher(state, task, subscriber, 28));
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
            }
        }
    }

    @Override
    public Object execute() {
        EventStoreHelper store = (EventStoreHelper) ((FormComponents) target).eventStore;
        SQLiteDatabase database = store.getDatabase();
        // Both statements share one transaction: either the dropped-event rows are cleared and the
        // upload time is set, or neither happens. An exception before setTransactionSuccessful
        // rolls back in the finally block.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }

    public void sendBytes(byte[] bytes) {
        ((TransportImpl) target).send(new EncodedEvent(bytes, LogPriority.DEFAULT, null), new CompletionDelay(3));
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 8, 9 and 10 pick the visibility, requirement and overlap conversions; every other
        // kind treats target as a LifecycleState.
        switch (kind) {
            case 8:
                return ProtoUtilsKt.d((VisibilityMetric.VisibilityScope) target);
            case 9:
                return ProtoUtilsKt.c((MetricRequirement) target);
            case 10:
                return ProtoUtilsKt.a((OverlapMetric.OverlapScope) target);
            default:
                return ProtoUtilsKt.b((LifecycleMetric.LifecycleState) target);
        }
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer.J((SimpleBasePlayer) target, (Player.Listener) listener, flags);
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.b0) target).a();
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 2 uses the media3 downloader; every other kind uses the exoplayer2 one.
        switch (kind) {
            case 2:
                ProgressiveDownloader.a((ProgressiveDownloader) target, requestLength, bytesCached, newBytesCached);
                return;
            default:
                com.google.android.exoplayer2.offline.ProgressiveDownloader.a((com.google.android.exoplayer2.offline.ProgressiveDownloader) target,
                        requestLength, bytesCached, newBytesCached);
                return;
        }
    }

    @Override
    public boolean test(Object markup) {
        // Matches on equal session ids. A null session id on the markup throws
        // NullPointerException.
        return ((AdMarkup) markup).sessionId().equals(((UbId) target).sessionId());
    }

    @Override
    public io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection createAdaptiveTrackSelection(
            io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection.Definition definition
    ) {
        return io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection.Factory.a((io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection.Factory) target,
                definition);
    }

    @Override
    public io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(io.bidmachine.media3.exoplayer.analytics.PlayerId playerId) {
        return io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource.Factory.a((io.bidmachine.media3.extractor.ExtractorsFactory) target,
                playerId);
    }

    @Override
    public Object transform(Object input) {
        return (MappedResult) ((ResultMapper) target).invoke(input);
    }
}
