/*
 * Wraps a camera2 capture callback so that each of the seven events it overrides is posted as a
 * task to the executor. That task then calls the same method on the wrapped callback with the same
 * arguments. The camera framework calls this object, and the executor decides on which thread, and
 * when, the wrapped callback runs.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Capture callback that hands every event on to the wrapped callback through an executor, so the
 * caller's callback runs on the executor's thread instead of the camera handler's. listeners holds
 * result listeners for the capture-result role.
 */
public final class CaptureCallbackHolder extends CameraCaptureSession.CaptureCallback {
    /**
     * The wrapped callback sees events in the order the executor runs the tasks. A single-thread
     * executor keeps the camera's order, while a pool may reorder them.
     */
    public final Executor executor;
    /**
     * Typed as Object, so target() casts it back. The constructor accepts only a CaptureCallback,
     * so that cast cannot fail.
     */
    public final Object callback;
    public final Object listeners = new HashSet();

    public CaptureCallbackHolder(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    private CameraCaptureSession.CaptureCallback target() {
        return (CameraCaptureSession.CaptureCallback) callback;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        // The lambda captures the arguments, so this method normally returns before the wrapped
        // callback runs. It does not return first if the executor runs tasks in place.
        executor.execute(() -> target().onCaptureStarted(session, request, timestamp, frameNumber));
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        executor.execute(() -> target().onCaptureProgressed(session, request, partialResult));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        executor.execute(() -> target().onCaptureCompleted(session, request, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        executor.execute(() -> target().onCaptureFailed(session, request, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        executor.execute(() -> target().onCaptureSequenceCompleted(session, sequenceId, frameNumber));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        executor.execute(() -> target().onCaptureSequenceAborted(session, sequenceId));
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        // The Surface parameter named target does not hide the target() method, because Java keeps
        // method and variable names apart. target() here still returns the wrapped callback.
        executor.execute(() -> target().onCaptureBufferLost(session, request, target, frameNumber));
    }
}
