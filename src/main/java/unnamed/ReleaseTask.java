package unnamed;

import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.view.Surface;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * Ends a recording off the main thread: stops the recorder (only if it was recording), ends the
 * separate sound capture, frees the surface, the virtual display and the capture. Recordings
 * with separate sound then go to the background handler to be merged; others finish at once,
 * saved when the recorder stopped cleanly.
 */
public final class ReleaseTask implements Runnable {
    private final ServiceRecordScreen service;
    private final AudioMerger audio;
    private final MediaRecorder recorder;
    private final boolean wasRecording;
    private final Surface surface;
    private final VirtualDisplay display;
    private final MediaProjection projection;

    public ReleaseTask(ServiceRecordScreen service, AudioMerger audio, MediaRecorder recorder, boolean wasRecording,
                       Surface surface, VirtualDisplay display, MediaProjection projection) {
        this.service = service;
        this.audio = audio;
        this.recorder = recorder;
        this.wasRecording = wasRecording;
        this.surface = surface;
        this.display = display;
        this.projection = projection;
    }

    @Override
    public void run() {
        boolean saved = wasRecording;
        if (recorder != null) {
            if (wasRecording) {
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    // stop() throws when no data was written, e.g. a recording stopped at once.
                    Logger3.error("ServiceRecordScreen", "stop " + e.getMessage());
                    saved = false;
                }
            }
            try {
                recorder.reset();
                recorder.release();
            } catch (RuntimeException e) {
                Logger3.error("ServiceRecordScreen", "release " + e.getMessage());
            }
        }
        if (audio != null) {
            audio.release();
        }
        if (surface != null) {
            surface.release();
        }
        if (display != null) {
            display.release();
        }
        if (projection != null) {
            projection.stop();
        }
        if (saved && audio != null && service.backgroundHandler != null) {
            service.backgroundHandler.sendEmptyMessage(0);
            return;
        }
        final boolean ok = saved;
        service.mainHandler.post(() -> {
            service.handleFinishAction(ok ? "com.obvania.buttonmaster.free.action.FINISH_RECORD"
                    : "com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
            service.stopSelf();
        });
    }
}
