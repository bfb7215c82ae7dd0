package callbacks;

import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

import unnamed.CountdownListener;

/**
 * Kind 25: the screenshot countdown ended, so the capture runs with the consent kept by
 * ActivityScreenshot; without one the attempt ends as failed.
 */
public final class ActionCallback implements CountdownListener {
    public final int kind;
    public final ServiceScreenshot service;

    public ActionCallback(int kind, ServiceScreenshot service) {
        this.kind = kind;
        this.service = service;
    }

    public void onFinish() {
        if (ActivityScreenshot.projectionData != null) {
            service.startScreenMirror(ActivityScreenshot.projectionData, service.delayEnabled);
        } else {
            ActivityScreenshot.notifyCaptureResult(service, false);
            service.finishService(false);
        }
    }
}
