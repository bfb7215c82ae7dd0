package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.common.util.concurrent.ListenableFuture;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of many unrelated actions chosen by kind, using the two untyped payloads. Each branch
 * casts first and second to the types it expects, so a kind paired with the wrong payloads fails
 * with ClassCastException only when run is called.
 */
public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Constructor for kind 22. The ViewHelper argument is not stored; run applies the rect to the
     * view.
     */
    public TaskRunnable(ViewHelper viewHelper, View view, Rect rect) {
        this.kind = 22;
        this.first = view;
        this.second = rect;
    }

    /**
     * Kind 13. While holder.results is null, the deferred value is queued in pending without being
     * read. Once results exists, the value is read and added at once. Holding the holder's monitor
     * keeps the null check and the add atomic against other code that locks the holder.
     */
    private final void addResult() {
        PendingListHolder holder = (PendingListHolder) this.first;
        DeferredValue result = (DeferredValue) this.second;
        synchronized (holder) {
            if (holder.results == null) {
                holder.pending.add(result);
            } else {
                holder.results.add(result.get());
            }
        }
    }

    /**
     * Kind 26. Blocks until the surface's termination future finishes. On success it decrements
     * the global total count and logs it with the current used count. On any failure it logs the
     * captured stack trace text held in second, then throws.
     */
    private final void checkTermination() {
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.first;
        String str = (String) this.second;
        try {
            deferrableSurface.terminationFuture.get();
            deferrableSurface.printCounts(DeferrableSurface.TOTAL_COUNT.decrementAndGet(), DeferrableSurface.USED_COUNT.get(), "Surface terminated");
        } catch (Exception e) {
            LogWrapper.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str);
            // closed and useCount are read under the surface's lock so the message reports one
            // consistent snapshot.
            synchronized (deferrableSurface.lock) {
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.closed), Integer.valueOf(deferrableSurface.useCount)), e);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BiddingBaseManager.a((BiddingBaseManager) this.first, (BiddingSignals) this.second);
                return;
            case 1:
                BiddingBaseManager.b((BiddingBaseManager) this.first, (String) this.second);
                return;
            case 2:
                Camera2Session camera2Session = (Camera2Session) this.first;
                CallbackCompleter callbackCompleter = (CallbackCompleter) this.second;
                // Kind 2. A fresh completer is created and its outcome is propagated into the
                // caller's completer. The tag becomes the id string only if addAction succeeds. If
                // addAction throws, the exception fails the fresh completer, and propagate then
                // carries that failure to callbackCompleter.
                long j = camera2Session.sessionUpdateId();
                CallbackCompleter callbackCompleter2 = new CallbackCompleter();
                callbackCompleter2.futureHolder = new FutureHolder();
                CompleterCallback completerCallback = new CompleterCallback(callbackCompleter2);
                callbackCompleter2.callback = completerCallback;
                callbackCompleter2.tag = ExceptionHelper.class;
                try {
                    camera2Session.addAction(new SessionUpdateAction(j, callbackCompleter2));
                    callbackCompleter2.tag = "waitForSessionUpdateId:" + j;
                } catch (Exception e) {
                    completerCallback.setException(e);
                }
                FutureUtil.propagate(true, completerCallback, callbackCompleter, SchedulerProvider.executor());
                return;
            case 3:
                Camera2Session camera2Session2 = (Camera2Session) this.first;
                CaptureListenerKey captureListenerKey = (CaptureListenerKey) this.second;
                CaptureStateHolder captureStateHolder = camera2Session2.captureState;
                ((HashSet) captureStateHolder.callbackSet).remove(captureListenerKey);
                ((ArrayMap) captureStateHolder.callbackMap).remove(captureListenerKey);
                return;
            case 4:
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) this.first;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.second;
                // Kind 4. Listeners that return true are collected and removed after the loop.
                // Removing them from the HashSet during iteration would make the iterator throw
                // ConcurrentModificationException.
                Iterator it = ((HashSet) captureCallbackHolder.listeners).iterator();
                HashSet hashSet = new HashSet();
                while (it.hasNext()) {
                    CaptureResultListener captureResultListener = (CaptureResultListener) it.next();
                    if (captureResultListener.onCaptureResult(totalCaptureResult)) {
                        hashSet.add(captureResultListener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    ((HashSet) captureCallbackHolder.listeners).removeAll(hashSet);
                    return;
                }
                return;
            case 5:
                UseCaseManager useCaseManager = (UseCaseManager) this.first;
                String str = (String) this.second;
                useCaseManager.debugLog("Use case " + str + " INACTIVE", null);
                StateLiveData stateLiveData = useCaseManager.states;
                LinkedHashMap linkedHashMap = (LinkedHashMap) stateLiveData.stateMap;
                // Kind 5. An inactive use case's state is dropped only when it is also detached.
                // An unknown name is ignored, and the session is updated in every case.
                if (linkedHashMap.containsKey(str)) {
                    UseCaseState useCaseState = (UseCaseState) linkedHashMap.get(str);
                    useCaseState.active = false;
                    if (!useCaseState.attached) {
                        linkedHashMap.remove(str);
                    }
                }
                useCaseManager.updateSession();
                return;
            case 6:
                ((EventSink) this.first).dispatch((RegistryObserver) this.second);
                return;
            case 7:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                surface.release();
                surfaceTexture.release();
                return;
            case 8:
                UseCaseManager useCaseManager2 = (UseCaseManager) this.first;
                CallbackCompleter callbackCompleter3 = (CallbackCompleter) this.second;
                CameraId cameraId = useCaseManager2.camera;
                // Without a camera the answer is false, not an error.
                if (cameraId == null) {
                    callbackCompleter3.set(Boolean.FALSE);
                    return;
                }
                String cameraKey = UseCaseManager.cameraKey(cameraId);
                StateLiveData stateLiveData2 = useCaseManager2.states;
                callbackCompleter3.set(stateLiveData2.isAttached(cameraKey));
                return;
            case 9:
                CameraProviderHolder cameraProviderHolder = (CameraProviderHolder) this.first;
                ListenableFuture listenableFutureValue = (ListenableFuture) this.second;
                try {
                    // get() has already completed here. On failure the error is only logged and
                    // the live data keeps its previous value.
                    cameraProviderHolder.cameraProviderLiveData.setValue((ProcessCameraProvider) listenableFutureValue.get());
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    Logger3.error("o71", "mCameraProviderLiveData setValue");
                    return;
                }
            case 10:
                BackInvokerDispatcher._access$addObserverForBackInvoker((BackInvokerDispatcher) this.first, (BackEvent2) this.second);
                return;
            case 11:
                Debouncer debouncer = (Debouncer) this.first;
                Runnable runnable = (Runnable) this.second;
                // The flag is cleared before the runnable starts, so it already reads FALSE while
                // the runnable runs.
                debouncer.scheduled.set(Boolean.FALSE);
                runnable.run();
                return;
            case 12:
                SingleValueProvider singleValueProvider = (SingleValueProvider) this.first;
                DeferredValue deferredValue = (DeferredValue) this.second;
                // Kind 12. A second provide is reported and ignored, leaving the first value. The
                // completer is swapped out under the lock and completed after the lock is
                // released, so its callbacks never run while the provider's monitor is held.
                if (singleValueProvider.value != SingleValueProvider.UNSET) {
                    Logger3.report("provide() can be called only once.");
                    return;
                }
                Completer completer;
                synchronized (singleValueProvider) {
                    completer = singleValueProvider.completer;
                    singleValueProvider.completer = null;
                    singleValueProvider.value = deferredValue;
                }
                completer.complete(deferredValue);
                return;
            case 13:
                addResult();
                return;
            case 14:
                ConstraintTracker.a((List) this.first, (ConstraintTracker) this.second);
                return;
            case 15:
                ((StringFlagStore) this.first).put((String) this.second, Boolean.FALSE);
                return;
            case 16:
                ThreadConfig threadConfig = (ThreadConfig) this.first;
                Runnable runnable2 = (Runnable) this.second;
                // Priority and StrictMode policy apply to the current thread, so they are set
                // before the wrapped runnable runs on it. A null policy leaves the thread's
                // existing policy in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 17:
                WorkerStarter.handle((WorkerStarter) this.first, this.second);
                return;
            case 18:
                DefaultAudioSink.b((AudioSink.Listener) this.first, (AudioSink.AudioTrackConfig) this.second);
                return;
            case 19:
                FragmentHost fragmentHost = (FragmentHost) this.first;
                ConfigCallback configCallback = (ConfigCallback) this.second;
                HandlerHolder handlerHolder = ((HostFragment) fragmentHost.delegate).handlerHolder;
                Handler handler = (Handler) handlerHolder.handler;
                // With no handler the event is silently dropped.
                if (handler != null) {
                    handler.post(new EventDispatchTask(handlerHolder, configCallback, 2));
                    return;
                }
                return;
            case 20:
                TrackSelectionHandler trackSelectionHandler = (TrackSelectionHandler) this.first;
                androidx.media3.common.b format = (androidx.media3.common.b) this.second;
                SessionManager sessionManager = trackSelectionHandler.manager;
                // A session is acquired only while the manager has outstanding prepares and this
                // handler is not released. Otherwise the call does nothing.
                if (sessionManager.prepareCount != 0 && !trackSelectionHandler.released) {
                    Looper looper = sessionManager.looper;
                    // Throws NullPointerException if the manager has no looper.
                    looper.getClass();
                    trackSelectionHandler.session = sessionManager.acquireSession(looper, trackSelectionHandler.eventDispatcher, format, false);
                    sessionManager.references.add(trackSelectionHandler);
                    return;
                }
                return;
            case 21:
                UriSource uriSource = (UriSource) this.first;
                Uri uri = (Uri) this.second;
                // The flag is cleared before load, so load starts from the not-loading state.
                uriSource.loading = false;
                uriSource.load(uri);
                return;
            case 22:
                View view = (View) this.first;
                ViewHelper.applyBounds((Rect) this.second, view);
                return;
            case 23:
                androidx.fragment.app.e transitionEffect = (TransitionEffect) this.first;
                androidx.fragment.app.b0 operation = (androidx.fragment.app.b0) this.second;
                transitionEffect.a();
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            case 24:
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                // Kind 24. The provided surface is registered with the renderer and remembered
                // against its request. CloseAction runs on the provider's executor when the
                // request finishes with it.
                Surface requestSurface = surfaceRequest.provideSurface(surfaceProvider.executor, new CloseAction(1, surfaceProvider, surfaceRequest));
                TextureMetrics textureMetrics = surfaceProvider.renderer;
                textureMetrics.registerSurface(requestSurface);
                surfaceProvider.surfaces.put(surfaceRequest, requestSurface);
                return;
            case 25:
                SurfaceProvider surfaceProvider2 = (SurfaceProvider) this.first;
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.second;
                // Kind 25. The active count is incremented before the renderer's initialized flag
                // and GL thread are checked, so it is already raised if a check throws.
                surfaceProvider2.activeCount++;
                TextureMetrics textureMetrics2 = surfaceProvider2.renderer;
                Checks.checkState(true, (AtomicBoolean) textureMetrics2.initialized);
                Checks.checkThread((Thread) textureMetrics2.glThread);
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureMetrics2.textureId);
                Size size = surfaceHolder.resolution;
                // The default buffer size is set before the Surface wraps the texture, so frames
                // arrive at the requested resolution.
                surfaceTexture2.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                SharedScope sharedScope = surfaceProvider2.executor;
                // The close listener (kind 26) is registered before the surface is attached.
                surfaceHolder.addCloseListener(sharedScope, new TaggedDispatcher(26, surfaceProvider2, surfaceHolder));
                surfaceHolder.attachSurface(surface2, sharedScope, new SurfaceCallback(surfaceProvider2, surfaceHolder, surfaceTexture2, surface2));
                surfaceTexture2.setOnFrameAvailableListener(surfaceProvider2, surfaceProvider2.handler);
                return;
            case 26:
                checkTermination();
                return;
            case 27:
                Callable callableTask = (Callable) this.first;
                TaskFuture taskFuture = (TaskFuture) this.second;
                ResultFuture completer2 = (CompletableResult) taskFuture.future;
                try {
                    // Any Exception from the callable fails the future; Errors are not caught.
                    completer2.set(callableTask.call());
                    return;
                } catch (Exception e2) {
                    completer2.setException(e2);
                    return;
                }
            case 28:
                DownloadHelper.d((DownloadHelper) this.first, (DownloadHelper.Callback) this.second);
                return;
            default:
                // Every kind outside 0 to 28 ends up here.
                com.google.android.exoplayer2.offline.DownloadHelper.b((com.google.android.exoplayer2.offline.DownloadHelper) this.first, (IOException) this.second);
                return;
        }
    }

    /**
     * The kind must match the payload types that run casts for it.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
