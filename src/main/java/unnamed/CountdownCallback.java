package unnamed;

import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * The end of the countdown before recording: recording starts with the consent given earlier,
 * or ends as an error without one.
 */
public final class CountdownCallback implements CountdownListener {
    public final ServiceRecordScreen service;

    public CountdownCallback(ServiceRecordScreen service) {
        this.service = service;
    }

    public void onFinish() {
        if (ActivityRecordScreen.projectionIntent != null && service.recordConfig != null) {
            service.startScreenRecorder();
        } else {
            service.handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
        }
    }
}
