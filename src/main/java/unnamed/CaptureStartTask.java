/*
 * Holds one of two calls as a Runnable to be run later. The constructor used fixes kind, and run
 * uses kind to cast the shared Object fields back to the types that constructor took, so the casts
 * hold only for objects built through the matching constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureStartTask implements Runnable {
    // 0: capture-started callback, otherwise: tracker call
    public final int kind;
    public final Object owner;
    public final long fps;
    public final Object token;
    public final Object request;
    public final long newestFrameTimestamp;

    public CaptureStartTask(CaptureCallbackHolder owner, CameraCaptureSession token, CaptureRequest request, long fps, long newestFrameTimestamp) {
        this.kind = 0;
        this.owner = owner;
        this.token = token;
        this.request = request;
        this.fps = fps;
        this.newestFrameTimestamp = newestFrameTimestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.owner).callback).onCaptureStarted((CameraCaptureSession) this.token, (CaptureRequest) this.request, this.fps, this.newestFrameTimestamp);
                return;
            default:
                // Kind 1 passes the five fields in the second constructor's order.
                com.my.tracker.obfuscated.e0.B((com.my.tracker.obfuscated.e0) this.owner, this.fps, (String) this.token, (com.my.tracker.obfuscated.o1.a) this.request, this.newestFrameTimestamp);
                return;
        }
    }

    public CaptureStartTask(com.my.tracker.obfuscated.e0 owner, long fps, String token, com.my.tracker.obfuscated.o1.a request, long newestFrameTimestamp) {
        this.kind = 1;
        this.owner = owner;
        this.fps = fps;
        this.token = token;
        this.request = request;
        this.newestFrameTimestamp = newestFrameTimestamp;
    }
}
