package unnamed;

import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.view.Surface;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Runs one of many unrelated actions chosen by kind, using the two untyped payloads. Each branch
 * casts first and second to the types it expects, so a kind paired with the wrong payloads fails
 * with ClassCastException only when run is called.
 */
public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                surface.release();
                surfaceTexture.release();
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
            case 11:
                Debouncer debouncer = (Debouncer) this.first;
                Runnable runnable = (Runnable) this.second;
                // The flag is cleared before the runnable starts, so it already reads FALSE while
                // the runnable runs.
                debouncer.pending.set(Boolean.FALSE);
                runnable.run();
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
            default:
                // Cut (no code creates them; what they need exists in no file or no served public
                // API): 0, 1 Unity's bidding manager; 2-5, 8 camera2's session and use-case
                // internals; 6 EventSink; 10 activity's back-invoker internals; 12, 13 Firebase
                // components' deferred providers; 14 WorkManager's private tracker state; 17
                // WorkerStarter; 18, 28 BidMachine's media3 copy; 19 FragmentHost; 20 media3's DRM
                // session internals; 21 UriSource; 22 ViewHelper; 23 fragment's internal transition
                // effect; 24-26 CameraX's surface processor internals; 27 TaskFuture; and the old
                // default, ExoPlayer 2's private DownloadHelper callback.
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
