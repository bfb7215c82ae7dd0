package unnamed;

import android.os.Build;
import android.telephony.TelephonyCallback;
import androidx.annotation.RequiresApi;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * Call state of the phone from Android 12: for the air gestures (AirGestureController.callState),
 * or for the lock touch screen, which a ringing phone unlocks.
 */
@RequiresApi(Build.VERSION_CODES.S)
public final class TelephonyCallbackImpl extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final AirGestureController controller;
    public final ServiceLockTouchScreen lockScreen;

    public TelephonyCallbackImpl(AirGestureController controller) {
        this.controller = controller;
        this.lockScreen = null;
    }

    public TelephonyCallbackImpl(ServiceLockTouchScreen lockScreen) {
        this.controller = null;
        this.lockScreen = lockScreen;
    }

    @Override
    public void onCallStateChanged(int state) {
        if (lockScreen != null) {
            // 1 is CALL_STATE_RINGING; the callback runs on its own thread.
            if (state == 1 && lockScreen.handler != null) {
                lockScreen.handler.post(new ScreenTask(lockScreen, 1));
            }
            return;
        }
        controller.callState = state;
    }
}
