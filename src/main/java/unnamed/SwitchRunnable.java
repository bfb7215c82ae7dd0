/*
 * Packs a kind code and up to three values into one Runnable, so a call can be posted to an
 * executor or handler and made later. run casts first, second and third to the types its branch
 * for that kind expects. A value of the wrong type therefore throws ClassCastException only when
 * run executes, not when the runnable is built. Most kinds forward directly to a library static or
 * a listener method. A few do the work inline: an image tag check, Retrofit callback delivery,
 * request processing that completes a future, and a choice between a task and a fallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.common.util.BiConsumer;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.my.target.internal.api.internalnativead.medialoader.MediaLoaderListener;
import com.my.target.internal.api.internalnativead.models.InternalImageData;
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner;
import com.my.tracker.campaign.CampaignService;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

// Runs one of several bound actions, selected by kind, on up to three captured values.
public final class SwitchRunnable implements Runnable {
    /**
     * Picks the branch in run. Any value without its own case, such as 0, 1, 4 or 10, goes to the
     * default branch and must therefore carry a SurfaceSessionOwner and two Runnables.
     */
    public final int kind;
    /**
     * The slots are untyped, and their meaning and order change from kind to kind; for example,
     * kind 5 passes third ahead of second to its callee.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor. Nothing here checks that kind matches the types of the arguments, so a
     * mismatch only shows up when run casts them.
     */
    public SwitchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch(kind) {
            case 2: dispatchBanner(); break;
            case 3: com.obvania.buttonmaster.ui.ActivityMenuEditor.applyImagePalette((com.obvania.buttonmaster.ui.ActivityMenuEditor) first, (String) second, (BindingHolder) third); break;
            // Kinds 5 and 6 order their arguments differently: kind 5 keeps the listener in second
            // and the ad in third, while kind 6 keeps the error in second and the listener in
            // third.
            case 5: AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) first, (AppLovinAd) third, (AppLovinAdLoadListener) second); break;
            case 6: AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) first, (AppLovinError) second, (AppLovinAdLoadListener) third); break;
            case 7: {
                ImageView img = (ImageView) first;
                String expectedTag = (String) second;
                Drawable drawable = (Drawable) third;
                // The drawable is set only if the view's tag still equals the expected string, so
                // a view that was given another tag after this was posted keeps its image.
                // java.util.Objects.equals also treats two null tags as equal.
                if (java.util.Objects.equals(img.getTag(), expectedTag)) img.setImageDrawable(drawable);
                break;
            }
            // Kinds 8 and 9 report the same input-format event for two player libraries: kind 8
            // goes through a static helper of the io.bidmachine media3 classes, and kind 9 calls
            // inputFormatChanged directly on the ExoPlayer dispatcher.
            case 8: AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third); break;
            case 9: ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) first).inputFormatChanged((com.google.android.exoplayer2.Format) second, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) third); break;
            case 11: BasePreloadManager.d((BasePreloadManager) first, (PreloadException) second, (MediaSource) third); break;
            // Cut: kinds 13 and 14 (camera2 session internals: Camera2Session, CaptureListenerKey,
            // SurfaceState exist in no file); no code creates them, so they run the default.
            case 15: CampaignService.a((CampaignService) first, (String) second, (CampaignCallback) third); break;
            // Kind 16 ignores first; it takes the tag from second and the WorkManagerImpl from
            // third.
            case 16: CancelWorkRunnable.forTag((String) second, (WorkManagerImpl) third); break;
            case 17: {
                Debouncer debouncer = (Debouncer) first;
                Runnable runnable = (Runnable) second;
                String url = (String) third;
                // The pending flag is set to false before the runnable is handed on and before the
                // invalid URL is logged, so it is already false when those steps run.
                debouncer.pending.set(Boolean.FALSE);
                Objects.onNotNull(runnable, new NullHandler(8));
                debouncer.logger.error(LogDomain.VAST, ConcatHelper.concat("Seems to be an invalid URL: ", url));
                break;
            }
            // Kind 18 passes second and third unchanged to a Play services BiConsumer.
            case 18: ((BiConsumer) first).accept((String) second, (ConfigContainer) third); break;
            // Cut: kind 19 (Crashlytics' private custom-key map: CrashReporter.metadata, AttributeMap);
            // no code creates it.
            case 20: {
                // The executor call's callback wrapper (DeviceHelper: primary the caller's callback,
                // secondary the call) delivers the response on the callback executor.
                DeviceHelper task = (DeviceHelper) first;
                retrofit2.Callback callback = (retrofit2.Callback) second;
                retrofit2.Response response = (retrofit2.Response) third;
                retrofit2.Call call = (retrofit2.Call) task.secondary;
                // A call that was canceled before delivery is reported to onFailure with an
                // IOException("Canceled") in place of the response, so the callback never gets
                // onResponse for a canceled call.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                break;
            }
            // Kind 21 delivers a failure: second is the callback and third is the Throwable. As in
            // kind 20, the call comes from the wrapper's secondary field, not from the captured
            // values.
            case 21: {
                ((retrofit2.Callback) second).onFailure((retrofit2.Call) ((DeviceHelper) first).secondary, (Throwable) third);
                break;
            }
            case 22: {
                android.view.ViewGroup container = (android.view.ViewGroup) first;
                View view = (View) second;
                Runnable dVar = (Runnable) third;
                // The view transition is ended before the completion runs.
                container.endViewTransition(view);
                dVar.run();
                break;
            }
            case 23: {
                CameraSessionOwner c = (CameraSessionOwner) first;
                CaptureRequest request = (CaptureRequest) second;
                Map t = Collections.emptyMap();
                CallbackToFutureAdapter.Completer listener = (CallbackToFutureAdapter.Completer) third;
                try {
                    // A RuntimeException from process is passed to the completer's setException
                    // rather than thrown to the caller of run. set is reached only if process
                    // returns normally.
                    c.requestProcessor.process(request);
                    listener.set(null);
                } catch (RuntimeException e) {
                    listener.setException(e);
                }
                break;
            }
            case 24: {
                CameraSessionOwner c = (CameraSessionOwner) first;
                Runnable task = (Runnable) second;
                Runnable fallback = (Runnable) third;
                // Exactly one of the two runnables runs, on whichever thread runs this runnable,
                // depending on the owner's ready flag at that moment.
                if (c.ready) {
                    task.run();
                } else {
                    fallback.run();
                }
                break;
            }
            // Kind 25 reports a DRM session error through a static helper of the io.bidmachine
            // dispatcher. Kind 27 makes the matching call on the ExoPlayer dispatcher and passes
            // that dispatcher's window index and media period id to the listener.
            case 25: DrmSessionEventListener.EventDispatcher.c((io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second, (Exception) third); break;
            // Cut: kind 26 (ViewState, EventSource exist in no file); no code creates it.
            case 27: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) first;
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) second).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) third);
                break;
            }
            case 28: {
                SurfaceSessionOwner c = (SurfaceSessionOwner) first;
                CaptureRequest request = (CaptureRequest) second;
                Map t = Collections.emptyMap();
                CallbackToFutureAdapter.Completer listener = (CallbackToFutureAdapter.Completer) third;
                // Same as kind 23, but for a SurfaceSessionOwner: the future completes with null
                // if process returns, and exceptionally if process throws a RuntimeException.
                try {
                    c.requestProcessor.process(request);
                    listener.set(null);
                } catch (RuntimeException e) {
                    listener.setException(e);
                }
                break;
            }
            // Every kind without its own case lands here and behaves like kind 24, but with a
            // SurfaceSessionOwner in first.
            default: {
                SurfaceSessionOwner c = (SurfaceSessionOwner) first;
                Runnable task = (Runnable) second;
                Runnable fallback = (Runnable) third;
                if (c.ready) {
                    task.run();
                } else {
                    fallback.run();
                }
                break;
            }
        }
    }

    /**
     * Kind 2: passes the listener, the banner and the image data to com.my.target.w7.b, in that
     * order.
     */
    private final void dispatchBanner() {
        com.my.target.w7.b((MediaLoaderListener) first, (InternalNativeBanner) second, (InternalImageData) third);
    }

    /**
     * Typed constructor for kind 23; it fixes the kind, so the casts in run always match the
     * argument types.
     */
    public SwitchRunnable(CameraSessionOwner first, CaptureRequest second, CallbackToFutureAdapter.Completer third) {
        this.kind = 23;
        Map map = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Typed constructor for kind 28, the SurfaceSessionOwner counterpart of kind 23.
     */
    public SwitchRunnable(SurfaceSessionOwner first, CaptureRequest second, CallbackToFutureAdapter.Completer third) {
        this.kind = 28;
        Map map = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
