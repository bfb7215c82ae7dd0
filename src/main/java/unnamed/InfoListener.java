package unnamed;

import android.media.MediaRecorder;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * Stops and saves the recording when the recorder reaches its size or duration limit.
 */
public final class InfoListener implements MediaRecorder.OnInfoListener {
    public final ServiceRecordScreen service;

    public InfoListener(ServiceRecordScreen service) {
        this.service = service;
    }

    @Override
    public void onInfo(MediaRecorder recorder, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            service.mainHandler.post(service::stopRecording);
        }
    }
}
