package unnamed;

import android.media.projection.MediaProjection;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

/**
 * Told when the system ends the screen capture (the user revoked it from the status bar or the
 * lock screen). Kind 0, the recorder: a running recording is stopped and saved. Kind 1, the
 * screenshot service: the capture is marked stopped and released, and the kept consent dropped.
 */
public final class ProjectionCallback extends MediaProjection.Callback {
    public final Object service;
    public final int kind;

    public ProjectionCallback(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onStop() {
        if (kind == 1) {
            ServiceScreenshot.projectionStopped = true;
            ServiceScreenshot screenshot = (ServiceScreenshot) service;
            if (screenshot.mainHandler != null) {
                screenshot.mainHandler.post(screenshot::releaseCapture);
            }
            return;
        }
        if (service instanceof ServiceRecordScreen && ServiceRecordScreen.isRecordingActive()) {
            ((ServiceRecordScreen) service).stopRecording();
        }
    }
}
