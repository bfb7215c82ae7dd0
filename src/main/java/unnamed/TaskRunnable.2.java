/*
 * Bundles a task code with up to four arguments so that a call can be deferred and run later on
 * whatever thread executes this Runnable. Each constructor stores its arguments into arg0–arg3 in
 * its own order. run() switches on taskType and casts each slot back to the type that case
 * expects, so the slot a constructor fills must match the slot its case reads. Most cases forward
 * to a single static or instance method, while cases 6, 18, 19 and 20 carry their own logic. Any
 * code other than 0–28 falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.ump.FormError;
import com.my.target.internal.api.internalnativead.InternalNativeAdController;
import com.my.target.internal.api.internalnativead.medialoader.MediaLoaderListener;
import com.my.target.internal.api.internalnativead.models.InternalImageData;
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;
import com.my.tracker.personalize.PersonalizeResponse;
import com.smaato.sdk.core.gdpr.PiiParam;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.csm.CsmException;
import com.smaato.sdk.core.mvvm.model.csm.CsmParameters;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.mvvm.model.ub.UbRemoteSource;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;

import io.bidmachine.iab.mraid.MraidPlacementType;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.util.Executable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred calls, selected by taskType.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction; it alone decides which run() branch executes.
     */
    public final int taskType;
    /**
     * The slots are untyped, so a wrong argument order surfaces only as a ClassCastException when
     * run() executes, not when the task is built.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(
            Object firstArg,
            Object secondArg,
            Object thirdArg,
            Object fourthArg,
            int taskType
    ) {
        // The first two arguments are swapped: firstArg goes to arg1 and secondArg to arg0. Cases
        // such as 2–4, for example, read the callback holder from arg1 and the session from arg0.
        this.taskType = taskType;
        this.arg1 = firstArg;
        this.arg0 = secondArg;
        this.arg2 = thirdArg;
        this.arg3 = fourthArg;
    }

    public TaskRunnable(
            int taskType,
            Object firstArg,
            Object secondArg,
            Object thirdArg,
            String text
    ) {
        this.taskType = taskType;
        this.arg0 = firstArg;
        // The text goes to arg1 and the three objects to arg0, arg2 and arg3 in the order given.
        this.arg1 = text;
        this.arg2 = secondArg;
        this.arg3 = thirdArg;
    }

    // The flag only selects this constructor's argument order
    public TaskRunnable(
            int taskType,
            Object firstArg,
            Object secondArg,
            Object thirdArg,
            Object fourthArg,
            boolean flag
    ) {
        this.taskType = taskType;
        // The first three arguments land in reverse slot order (firstArg in arg2, thirdArg in
        // arg0), while fourthArg stays in arg3.
        this.arg2 = firstArg;
        this.arg1 = secondArg;
        this.arg0 = thirdArg;
        this.arg3 = fourthArg;
    }

    public TaskRunnable(
            PersonalizeApiClient apiClient,
            PersonalizeApiClient.OnCompleteListener listener,
            PersonalizeRequest request,
            String payload
    ) {
        // Case 15 reads the client from arg0, the listener from arg2, the request from arg3 and
        // the payload from arg1, matching these assignments.
        this.taskType = 15;
        this.arg0 = apiClient;
        this.arg2 = listener;
        this.arg3 = request;
        this.arg1 = payload;
    }

    public TaskRunnable(
            String first,
            List list,
            String arg2,
            InternalNativeAdController.OnSurveySentListener listener
    ) {
        // sendSurvey reads arg1, arg2, arg0 and arg3 in that order, so the arguments reach u7.c in
        // the same order they were passed here.
        this.taskType = 0;
        this.arg1 = first;
        this.arg2 = list;
        this.arg0 = arg2;
        this.arg3 = listener;
    }

    public TaskRunnable(
            io.bidmachine.rendering.internal.adform.html.a adform,
            MraidPlacementType placementType,
            String arg2,
            String arg3
    ) {
        // Case 21 reads arg2, arg3, arg1 and arg0, so D receives the ad form, placement type and
        // both strings in constructor order.
        this.taskType = 21;
        this.arg2 = adform;
        this.arg3 = placementType;
        this.arg1 = arg2;
        this.arg0 = arg3;
    }

    public TaskRunnable(BackupRestoreManager manager, String arg1, Map attributes, List keys) {
        // The keys go to arg2 and the attributes to arg3; case 20 reads them back from those
        // slots.
        this.taskType = 20;
        this.arg0 = manager;
        this.arg1 = arg1;
        this.arg3 = attributes;
        this.arg2 = keys;
    }

    private void sendSurvey() {
        com.my.target.u7.c((String) this.arg1, (List) this.arg2, (String) this.arg0,
                (InternalNativeAdController.OnSurveySentListener) this.arg3);
    }

    private void loadNativeImage() {
        com.my.target.w7.e((com.my.target.i7) this.arg1, (MediaLoaderListener) this.arg0,
                (InternalNativeBanner) this.arg2, (InternalImageData) this.arg3);
    }

    @Override
    public void run() {
        // Every branch runs synchronously on the calling thread; any further thread hops happen
        // inside the called code or through executors and Threads.runOnUi.
        switch (this.taskType) {
            case 0:
                sendSurvey();
                break;
            case 1:
                loadNativeImage();
                break;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.arg1).callback)
                        .onCaptureCompleted((CameraCaptureSession) this.arg0, (CaptureRequest) this.arg2,
                                (TotalCaptureResult) this.arg3);
                break;
            case 3:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.arg1).callback)
                        .onCaptureProgressed((CameraCaptureSession) this.arg0, (CaptureRequest) this.arg2, (CaptureResult) this.arg3);
                break;
            case 4:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.arg1).callback)
                        .onCaptureFailed((CameraCaptureSession) this.arg0, (CaptureRequest) this.arg2,
                                (CaptureFailure) this.arg3);
                break;
            case 5:
                DefaultAudioSink.a(
                        (AudioTrack) this.arg1, (AudioSink.Listener) this.arg0, (Handler) this.arg2, (AudioSink.AudioTrackConfig) this.arg3
                );
                break;
            case 6:
                TransportRuntime runtime = (TransportRuntime) this.arg1;
                EventSource3 source = (EventSource3) this.arg0;
                String name = source.name;
                TaskCallback callback = (TaskCallback) this.arg2;
                EventPayloadData payload = (EventPayloadData) this.arg3;

                // Case 6 looks up the backend registered under the source's name. If none is
                // registered, the callback receives an IllegalArgumentException naming it and
                // nothing is scheduled.
                Logger logger = TransportRuntime.f;
                try {
                    TransportBackend backend = runtime.c.get(name);
                    if (backend == null) {
                        String errorMessage = "Transport backend '" + name + "' is not registered";
                        logger.warning(errorMessage);
                        callback.onResult(new IllegalArgumentException(errorMessage));
                    } else {
                        // The payload is encoded on this thread and the send is queued on
                        // runtime.e. The callback gets null as soon as the task is queued, before
                        // the queued work has run.
                        EventPayloadData encodedPayload = ((BackendAdapter) backend).encode(payload);
                        runtime.e.execute(new ActionDispatcher(runtime, source, encodedPayload, 9));
                        callback.onResult(null);
                    }
                } catch (Exception exception) {
                    String message = exception.getMessage();
                    logger.warning("Error scheduling event " + message);
                    callback.onResult(exception);
                }
                break;
            case 7:
                EventServiceImpl.b((EventServiceImpl) this.arg0, (String) this.arg1, (Map) this.arg2, (Map) this.arg3);
                break;
            case 8:
                ImageViewUtils.b((String) this.arg1, (com.applovin.impl.sdk.l) this.arg0, (ImageView) this.arg2, (Uri) this.arg3);
                break;
            case 9:
                ((LinkHandler) this.arg0).handleUrlOnBackGround((String) this.arg1, (Runnable) this.arg2, (Runnable) this.arg3);
                break;
            case 10:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) this.arg1, (Activity) this.arg0, (Context) this.arg2,
                        (com.applovin.impl.i) this.arg3);
                break;
            case 11:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.arg2, (String) this.arg1, (String) this.arg0, (Activity) this.arg3);
                break;
            case 12:
                EventPayload2 eventPayload = (EventPayload2) this.arg1;
                ((PlaylistSource) this.arg0).playWith(eventPayload.data, (PlaybackParams) this.arg2, (PlaybackState) this.arg3);
                break;
            case 13:
                MediaSourceEventListener.EventDispatcher.d(
                        (MediaSourceEventListener.EventDispatcher) this.arg1, (MediaSourceEventListener) this.arg0, (MediaSource.MediaPeriodId) this.arg2, (MediaLoadData) this.arg3
                );
                break;
            case 14:
                MediationServiceImpl.d((MediationServiceImpl) this.arg1, (com.applovin.impl.g3) this.arg0, (Long) this.arg2, (MaxAdListener) this.arg3);
                break;
            case 15:
                PersonalizeApiClient.a(
                        (PersonalizeApiClient) this.arg0,
                        (PersonalizeApiClient.OnCompleteListener) this.arg2,
                        (PersonalizeRequest) this.arg3,
                        (String) this.arg1
                );
                break;
            case 16:
                PersonalizeApiClient.c(
                        (PersonalizeApiClient) this.arg1,
                        (PersonalizeApiClient.OnCompleteListener) this.arg0,
                        (PersonalizeRequest) this.arg2,
                        (PersonalizeResponse) this.arg3
                );
                break;
            case 17:
                Schedulers.b((List) this.arg2, (WorkGenerationalId) this.arg1, (Configuration) this.arg0, (WorkDatabase) this.arg3);
                break;
            case 18:
                SmaatoSdkRepository repository = (SmaatoSdkRepository) this.arg1;
                Consumer failureConsumer = (Consumer) this.arg0;
                SomaAdRequest adRequest = (SomaAdRequest) this.arg2;
                Consumer successConsumer = (Consumer) this.arg3;

                // If GDPR data disallows loading ads, the failure consumer is invoked on the UI
                // thread and no request is made.
                if (!repository.d.getSomaGdprData().isUsageAllowedFor(PiiParam.LOAD_ADS)) {
                    Threads.runOnUi(new NullableResponseTask(failureConsumer, 0));
                } else {
                    try {
                        String adSpaceId = adRequest.getAdRequest().getAdSpaceId();
                        String ubUniqueId = adRequest.getAdRequest().getUBUniqueId();
                        UbRemoteSource ubRemoteSource = repository.b;
                        AdResponse response;
                        // The UB cache is used only when a UB source exists and recognises this ad
                        // space and unique id; every other request goes to SOMA.
                        if (ubRemoteSource != null && ubRemoteSource.isUbRequest(adSpaceId, ubUniqueId)) {
                            response = repository.loadAdFromUbCache(adRequest);
                        } else {
                            response = repository.loadAdFromSoma(adRequest);
                        }

                        // A null response counts as a failure. Otherwise any image bitmap is
                        // downloaded on this thread before success is posted to the UI thread with
                        // the updated response.
                        if (response == null) {
                            Threads.runOnUi(new NullableResponseTask(failureConsumer, 1));
                        } else {
                            response = repository.downloadImageBitmapIfNeeded(response);
                            Threads.runOnUi(new ResponseTask(successConsumer, response, 1));
                        }
                    } catch (CsmException exception) {
                        String somaCsmJson = exception.somaCsmJson;
                        CsmParameters csmParameters = exception.csmParameters;
                        repository.f.debug(LogDomain.CORE, "Loading ad from csm network");

                        try {
                            // Both consumers are wrapped so the CSM loader can report either
                            // outcome. An exception thrown while starting this fallback is posted
                            // to the failure consumer.
                            repository.c.loadAd(
                                    somaCsmJson,
                                    adRequest,
                                    new ResponseOrErrorConsumer(successConsumer, 0),
                                    new ResponseOrErrorConsumer(failureConsumer, 1),
                                    csmParameters
                            );
                        } catch (Exception fallbackException) {
                            Threads.runOnUi(new ExceptionTask(failureConsumer, fallbackException, 0));
                        }
                    } catch (Exception exception) {
                        Threads.runOnUi(new ExceptionTask(failureConsumer, exception, 1));
                    }
                }
                break;
            case 19:
                TextureViewImpl textureView = (TextureViewImpl) this.arg1;
                Surface surface = (Surface) this.arg0;
                CompleterCallback completerCallback = (CompleterCallback) this.arg2;
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.arg3;
                LogWrapper.d("TextureViewImpl", "Safe to release surface.");
                // The pending action is cancelled and cleared before the surface is released.
                ActionDispatcher pendingAction = textureView.l;
                if (pendingAction != null) {
                    pendingAction.cancelPreviewCapture();
                    textureView.l = null;
                }
                surface.release();

                // Fields g and h are cleared only when they still hold the same objects captured
                // by this task, so a newer completer or holder installed in the meantime is kept.
                if (textureView.g == completerCallback) {
                    textureView.g = null;
                }

                if (textureView.h == surfaceHolder) {
                    textureView.h = null;
                }
                break;
            case 20:
                BackupRestoreManager manager = (BackupRestoreManager) this.arg0;
                String restorePath = (String) this.arg1;
                Map metadata = (Map) this.arg3;
                List keys = (List) this.arg2;
                PlayerWrapper wrapper = (PlayerWrapper) manager.context;
                AtomicMarkableReference pendingRestoreRef = (AtomicMarkableReference) manager.pendingRestore;
                // Case 20 writes the user-data file only when a pending user id is set, then
                // stores attributes and keys independently.
                String pendingRestore = (String) pendingRestoreRef.getReference();
                // Write the current user id as JSON before storing attributes and keys
                if (pendingRestore != null) {
                    String userData = (String) pendingRestoreRef.getReference();
                    File outputFile = wrapper.fileStore.fileFor(restorePath, "user-data");

                    BufferedWriter writer = null;
                    try {
                        // The id is written as a JSON object with a single userId key, encoded
                        // with PlayerWrapper.CHARSET.
                        JSONObject metadataObject = new UserMetadataJson();
                        metadataObject.put("userId", userData);
                        String serializedJson = metadataObject.toString();
                        writer = new BufferedWriter(
                                new OutputStreamWriter(new FileOutputStream(outputFile), PlayerWrapper.CHARSET)
                        );
                        writer.write(serializedJson);
                        writer.flush();
                    } catch (Exception e) {
                        // Serialization and write errors are logged and swallowed, so the
                        // attribute and key writes below still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // Runs on success and failure alike; the writer may still be null if
                        // opening the file failed.
                        StreamUtils.closeQuietly(writer, "Failed to close user metadata file.");
                    }
                }

                // Empty collections are skipped, so no attribute or key write is made for them.
                if (!metadata.isEmpty()) {
                    wrapper.putAttributes(restorePath, metadata, false);
                }

                if (!keys.isEmpty()) {
                    wrapper.putKeys(restorePath, keys);
                }
                break;
            case 21:
                io.bidmachine.rendering.internal.adform.html.a.D(
                        (io.bidmachine.rendering.internal.adform.html.a) this.arg2,
                        (MraidPlacementType) this.arg3,
                        (String) this.arg1,
                        (String) this.arg0
                );
                break;
            case 22:
                com.applovin.impl.privacy.cmp.a consentRequest = (com.applovin.impl.privacy.cmp.a) this.arg1;
                FormError consentError = (FormError) this.arg0;
                com.applovin.impl.m0 consentManagerRef = (com.applovin.impl.m0) this.arg2;
                com.applovin.impl.privacy.cmp.a.a_2 consentFormResult = (com.applovin.impl.privacy.cmp.a.a_2) this.arg3;
                // The slots reach f in a different order from how they are read: arg2, arg3, arg1,
                // then arg0.
                com.applovin.impl.privacy.cmp.a.f(consentManagerRef, consentFormResult, consentRequest, consentError);
                break;
            case 23:
                com.zmaticoo.sdk.flow.components.video.template.style.d templateRenderer =
                        (com.zmaticoo.sdk.flow.components.video.template.style.d) this.arg1;
                View dotsContainer = (View) this.arg0;
                com.zmaticoo.sdk.flow.components.video.template.style.model.b audioDotsStyle =
                        (com.zmaticoo.sdk.flow.components.video.template.style.model.b) this.arg2;
                com.zmaticoo.sdk.flow.components.video.template.style.model.c dotsAnimationParams =
                        (com.zmaticoo.sdk.flow.components.video.template.style.model.c) this.arg3;
                templateRenderer.a(dotsContainer, audioDotsStyle, dotsAnimationParams);
                break;
            case 24:
                com.applovin.impl.sdk.d.b(
                        (com.applovin.impl.sdk.d) this.arg1, (File) this.arg0, (com.applovin.impl.sdk.d.c) this.arg2, (com.applovin.impl.sdk.d.a) this.arg3
                );
                break;
            case 25:
                com.applovin.impl.g1.c((com.applovin.impl.g1) this.arg1, (AppLovinNativeAdImpl) this.arg0, (Activity) this.arg2, (Uri) this.arg3);
                break;
            case 26:
                com.applovin.impl.g1.d((com.applovin.impl.g1) this.arg1, (com.applovin.impl.adview.a) this.arg0, (Activity) this.arg2, (Uri) this.arg3);
                break;
            case 27:
                io.bidmachine.rendering.internal.h.b((io.bidmachine.rendering.internal.h) this.arg1, (Context) this.arg0,
                        (Uri) this.arg2, (Executable) this.arg3);
                break;
            case 28:
                com.applovin.impl.mediation.h.o(
                        (com.applovin.impl.mediation.h) this.arg1,
                        (MaxAdapter.OnCompletionListener) this.arg0,
                        (MaxAdapterInitializationParameters) this.arg2,
                        (Activity) this.arg3
                );
                break;
            default:
                // Reached for every taskType not matched above, including negative values and
                // values above 28.
                com.applovin.impl.mediation.h.g(
                        (com.applovin.impl.mediation.h) this.arg1,
                        (MaxAdapterResponseParameters) this.arg0,
                        (MaxAdFormat) this.arg2,
                        (Activity) this.arg3
                );
        }
    }
}
