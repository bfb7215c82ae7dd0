package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.smaato.sdk.core.lifecycle.ActivityProvider;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.zmaticoo.sdk.flow.api.LoggingApiProvider;

import io.bidmachine.media3.exoplayer.analytics.MediaMetricsListener;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * Runnable that carries many small callbacks in one class. taskType picks the handler, and first
 * and second are its two arguments, cast to the types that case expects. A wrong pairing of type
 * and arguments only fails with ClassCastException when run() executes, not when the task is
 * built.
 */
public final class DispatchTask implements Runnable
{
    public final int taskType;
    public final Object first;
    public final Object second;

    public DispatchTask(final int taskType, final Object first, final Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void run() {
        switch (this.taskType) {
            default: {
                // Any taskType not listed below, including negatives and values above 28, falls
                // through to this media source dispatch.
                MediaSourceEventListener.EventDispatcher.f((io.bidmachine.media3.common.util.Consumer)this.first, (MediaSourceEventListener)this.second);
                break;
            }
            case 28: {
                MediaMetricsListener.e((MediaMetricsListener)this.first, (PlaybackErrorEvent)this.second);
                break;
            }
            case 27: {
                MediaMetricsListener.a((MediaMetricsListener)this.first, (PlaybackStateEvent)this.second);
                break;
            }
            case 26: {
                MediaMetricsListener.b((MediaMetricsListener)this.first, (TrackChangeEvent)this.second);
                break;
            }
            case 25: {
                MediaMetricsListener.c((MediaMetricsListener)this.first, (PlaybackMetrics)this.second);
                break;
            }
            case 24: {
                MediaMetricsListener.d((MediaMetricsListener)this.first, (NetworkEvent)this.second);
                break;
            }
            case 23: {
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b)this.first, (com.applovin.impl.g3)this.second);
                break;
            }
            case 22: {
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b)this.first, (MaxAd)this.second);
                break;
            }
            case 21: {
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl)this.first, (Long)this.second);
                break;
            }
            case 20: {
                ((LoggingApiProvider)this.first).a((JSONArray)this.second);
                break;
            }
            case 19: {
                final ActiveObserver observer = (ActiveObserver)this.first;
                final ObserverEvent event = (ObserverEvent)this.second;
                // Delivery is skipped if the observer went inactive between posting and running,
                // so a late event never reaches a detached target.
                if (observer.active.get()) {
                    observer.target.deliver(event.value);
                    break;
                }
                break;
            }
            case 18: {
                ((ObserverHost)((ObserverRegistry)this.first).owner).attach((ActiveObserver)this.second);
                break;
            }
            case 17: {
                ((LinkHandler)this.first).c.fireAndForget((List)this.second);
                break;
            }
            case 16: {
                final JobService service = (JobInfoSchedulerService)this.first;
                // Passing false to jobFinished tells JobScheduler the job does not need to be
                // rescheduled.
                service.jobFinished((JobParameters)this.second, false);
                break;
            }
            case 15: {
                ActivityLauncher.onActivity((ActivityLauncher)this.first, (Activity)this.second);
                break;
            }
            case 14: {
                final Context context = (Context)this.first;
                final Intent intent = (Intent)this.second;
                // If no component can handle the intent, nothing is started and no error is
                // raised.
                if (Intents.canHandleIntent(context, intent)) {
                    // A non-Activity context can only start an activity with
                    // FLAG_ACTIVITY_NEW_TASK (268435456). An Activity context launches into its
                    // own task.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    context.startActivity(intent);
                }
                break;
            }
            case 13: {
                final IntentLauncher intentLauncher = (IntentLauncher)this.first;
                final Intent intent = (Intent)this.second;
                try {
                    // The foreground activity is used when there is one, so the new screen joins
                    // its task. Otherwise the launcher's own context starts it with NEW_TASK.
                    final Activity currentActivity = ActivityProvider.get().getCurrentActivity();
                    if (currentActivity != null) {
                        currentActivity.startActivity(intent);
                    }
                    else {
                        intentLauncher.a.startActivity(intent.addFlags(268435456));
                    }
                    // b records whether the launch succeeded. Any exception from the activity
                    // lookup or startActivity is swallowed and leaves b false.
                    intentLauncher.b = true;
                    return;
                }
                catch (Exception ex) {}

                intentLauncher.b = false;
                return;
            }
            case 12: {
                final ResultProvider resultProvider = (ResultProvider)this.first;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.second;
                try {
                    // Success and failure both settle the TaskCompletionSource, so its listeners
                    // always complete.
                    taskCompletionSource.setResult(resultProvider.compute());
                }
                catch (Exception ex2) {
                    taskCompletionSource.setException(ex2);
                }
                break;
            }
            case 11: {
                final PendingAction action = (PendingAction)this.first;
                final PendingAction nextAction = (PendingAction)this.second;
                action.execute();
                // second is optional. When it is null, only the first action runs.
                if (nextAction != null) {
                    nextAction.execute();
                    break;
                }
                break;
            }
            case 10: {
                ((CancellableContinuation2)this.first).resumeOn((IoDispatcher)this.second);
                break;
            }
            case 9: {
                final FragmentBasicSettings fragment = (FragmentBasicSettings)this.first;
                final ButtonItem item = (ButtonItem)this.second;
                // Only items of type 3 get a shortcut, and only while the binding and context
                // still exist, because the fragment may be torn down before this runs.
                if (fragment.binding != null && 3 == item.getType() && fragment.getContext() != null) {
                    String label;
                    // A null or empty label becomes a single space, so a non-empty label always
                    // reaches ShortcutIconTarget.
                    if (TextUtils.isEmpty(item.getLabel())) {
                        label = " ";
                    }
                    else {
                        label = item.getLabel();
                    }
                    final ButtonIcon icon = item.getIcon(true);
                    final int iconType = icon.type;
                    Object source;
                    // The icon type selects the image source. Type 1 uses the icon's own source
                    // object. Types 3, 4 and 102 read a bundled icon file, and 105 reads a custom
                    // icon file. Any other type yields null.
                    resolve: {
                        if (iconType != 1) {
                            if (iconType != 102) {
                                if (iconType == 105) {
                                    final Context context = fragment.getContext();
                                    final String path = IconFiles.getCustomIconPath(icon.fileName, context);
                                    source = new File(path);
                                    break resolve;
                                }
                                if (iconType != 3 && iconType != 4) {
                                    source = null;
                                    break resolve;
                                }
                            }
                            final Context context = fragment.getContext();
                            final String path = IconFiles.getIconPath(icon.fileName, context);
                            source = new File(path);
                        }
                        else {
                            source = icon.source;
                        }
                    }
                    // A null source only logs a warning, and no shortcut is created.
                    if (source == null) {
                        DebugLog.warn("FragmentBasicSettings", "Invalid icon source for shortcut creation.");
                    }
                    else {
                        // The drawable is loaded for the launcher icon pixel size and handed to
                        // ShortcutIconTarget with the resolved label.
                        final int iconSize = fragment.getResources().getDimensionPixelSize(DimenIds.launcher_icon_size);
                        final DrawableRequest request = (DrawableRequest)com.bumptech.glide.a.c(fragment.getContext()).d(fragment).d(Drawable.class).load(source).finishOptions();
                        request.into(new ShortcutIconTarget(iconSize, item, fragment, label), null, request, ImageExecutors.DEFAULT);
                    }
                }
                break;
            }
            case 8: {
                final AdConfig adConfig = (AdConfig)this.first;
                // When the intent has no "duration" extra, 50000 is used.
                final long longExtra = ((Intent)this.second).getLongExtra("duration", 50000L);
                final RelativeLayout.LayoutParams params = AdConfig.LAYOUT_PARAMS;
                adConfig.applyDuration(longExtra, true);
                break;
            }
            case 7: {
                ((PlaybackSink)this.first).handleIntent((Intent)this.second);
                break;
            }
            case 6: {
                final PlayerController player = (PlayerController)this.first;
                final PlaybackInfoChange update = (PlaybackInfoChange)this.second;
                boolean positionDiscontinuity = true;
                // Acks are subtracted first. The update is only applied once every pending
                // operation has been acknowledged (count reaches 0). Earlier updates only record
                // discontinuity and play-when-ready reasons.
                final int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    final MediaTimeline newTimeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking window resets to
                    // index -1 at position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // The composite timeline must have exactly one child per source holder, or
                        // checkState fails. Each holder gets the child at its own index.
                        final List list = Arrays.asList(((CompositeTimeline)newTimeline).timelines);
                        Checks.checkState(list.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((SourceHolderSnapshot)player.mediaSourceHolders.get(i)).timeline = (MediaTimeline)list.get(i);
                        }
                    }
                    final boolean hadPendingDiscontinuity = player.pendingDiscontinuity;
                    // Long.MIN_VALUE + 1 stays as the position whenever no discontinuity is
                    // reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (hadPendingDiscontinuity) {
                        // A pending discontinuity is dropped when nothing actually moved, meaning
                        // the same period id and a requested content position equal to the current
                        // position.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.requestedContentPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                final PlaybackSnapshot info = update.playbackInfo;
                                final PeriodId periodId = info.periodId;
                                final long requestedPositionUs = info.requestedContentPositionUs;
                                final Object periodUid = periodId.periodUid;
                                final PeriodInfo period = player.period;
                                newTimeline.lookupPeriod(periodUid, period);
                                // For content periods, the position is shifted from period time to
                                // window time. For example, 2,000,000 us requested in a period at
                                // 500,000 us in the window gives 2,500,000.
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs;
                            }
                            else {
                                // For ads, or an empty timeline, the requested content position is
                                // used unchanged.
                                discontinuityPositionUs = update.playbackInfo.requestedContentPositionUs;
                            }
                        }
                    }
                    else {
                        positionDiscontinuity = false;
                    }
                    // The flag is cleared before updatePlaybackInfo, so each discontinuity is
                    // reported once.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }
                break;
            }
            case 5: {
                final EventListenerNotifications eventListenerNotifications = (EventListenerNotifications)this.first;
                ((Consumer)this.second).accept(eventListenerNotifications.c);
                break;
            }
            case 4: {
                final EventListenerNotifications eventListenerNotifications = (EventListenerNotifications)this.first;
                final InterstitialRequestError interstitialRequestError = (InterstitialRequestError)this.second;
                ((EventListener)eventListenerNotifications.b.get()).onAdFailedToLoad(interstitialRequestError);
                break;
            }
            case 3: {
                final SurfaceSessionOwner owner = (SurfaceSessionOwner)this.first;
                final OutputSurfaceSource output = (OutputSurfaceSource)this.second;
                final Surface surface = output.getSurface(owner.executor, new CallbackTask(2, owner, output));
                // The surface is registered with the renderer before it is recorded in
                // outputSurfaces under its output.
                owner.renderer.registerOutputSurface(surface);
                owner.outputSurfaces.put(output, surface);
                break;
            }
            case 2: {
                final SurfaceSessionOwner owner = (SurfaceSessionOwner)this.first;
                final PendingSurfaceRequest request = (PendingSurfaceRequest)this.second;
                // Every request is counted, whether primary or secondary.
                owner.surfaceRequestCount++;
                final GlRenderer renderer = owner.renderer;
                final boolean primary = request.primary;
                final Size resolution = request.resolution;
                // The renderer must already be initialized, and this must run on its GL thread.
                // Both are checked before any texture is created.
                GlChecks.checkFlag(true, (AtomicBoolean)renderer.initialized);
                GlChecks.checkThread((Thread)renderer.glThread);
                final int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                final SurfaceTexture texture = new SurfaceTexture(textureId);
                // The buffer size is set to the requested resolution before the Surface wraps the
                // texture.
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                final Surface surface = new Surface(texture);
                request.provideSurface(surface, owner.executor, new SurfaceReleaseListener(owner, texture, surface));
                // The primary texture is only stored. The secondary texture also reports new
                // frames to the owner on the owner's handler.
                if (primary) {
                    owner.primaryTexture = texture;
                }
                else {
                    owner.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(owner, owner.handler);
                }
                break;
            }
            case 1: {
                com.google.android.exoplayer2.offline.DownloadHelper.f((com.google.android.exoplayer2.offline.DownloadHelper)this.first, (com.google.android.exoplayer2.offline.DownloadHelper.Callback)this.second);
                break;
            }
            case 0: {
                DownloadHelper.b((DownloadHelper)this.first, (IOException)this.second);
                break;
            }
        }
    }
}
