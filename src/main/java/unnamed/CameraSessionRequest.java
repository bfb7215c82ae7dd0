/*
 * Holds a camera capture callback that the constructor requires to be non-null.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraSessionRequest extends BaseHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CameraSessionRequest(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback != null) {
            this.callback = captureCallback;
        } else {
            Logger2.error("captureCallback is null");
            // Throwing null raises a NullPointerException right after the log line, so no instance
            // is left with a null callback.
            throw null;
        }
    }
}
