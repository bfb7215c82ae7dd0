/*
 * Ends a screen recording when MediaRecorder reports an error, by asking the recording service to
 * handle the finish-with-error action.
 */
package unnamed;

import android.media.MediaRecorder;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final ServiceRecordScreen service;

    public RecorderErrorListener(ServiceRecordScreen service) {
        this.service = service;
    }

    @Override
    public final void onError(MediaRecorder mr, int what, int extra) {
        boolean recording = ServiceRecordScreen.isRecording;
        // what and extra are not inspected, so every recorder error leads to the same finish
        // action.
        service.handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
    }
}
