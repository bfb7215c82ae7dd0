package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

/**
 * Kind 9 takes the screenshot service's commands sent inside the app (countdown, capture) and
 * runs them as its start commands. Kind 0 takes the recorder's commands sent inside the app (start, stop, pause/resume, settings)
 * and runs them as the service's own start commands. Kind 1 stops the recording when the screen
 * turns off, if the user chose so.
 */
public final class ControlReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ControlReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 9) {
            ((ServiceScreenshot) target).onStartCommand(intent, 0, 0);
            return;
        }
        ServiceRecordScreen service = (ServiceRecordScreen) target;
        if (kind == 0) {
            if ("com.obvania.buttonmaster.free.action.ServiceRecordScreen.UPDATE_SETTINGS".equalsIgnoreCase(intent.getAction())) {
                service.audioMode = ScreenSettings.getRecordScreenSettings().getAudioSource();
                return;
            }
            service.onStartCommand(intent, 0, 0);
            return;
        }
        boolean stopOnScreenOff = ScreenSettings.getRecordScreenSettings().settings.prefs.getBoolean("ScreenOffStop", false);
        if (stopOnScreenOff && ServiceRecordScreen.isRecordingActive()) {
            service.updateNotification(true, false);
            service.stopRecording();
        }
    }
}
