package unnamed;

import android.media.projection.MediaProjection;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * Told when the system ends the screen capture (the user revoked it from the status bar or the
 * lock screen): a running recording is stopped and saved. Kind 0 serves the recorder.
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
        if (service instanceof ServiceRecordScreen && ServiceRecordScreen.isRecordingActive()) {
            ((ServiceRecordScreen) service).stopRecording();
        }
    }
}
