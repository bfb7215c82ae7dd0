package unnamed;

import android.telephony.PhoneStateListener;

/** Call state of the phone for the air gestures before Android 12 (AirGestureController.callState). */
@SuppressWarnings("deprecation")
public final class CallStateListener extends PhoneStateListener {
    public final AirGestureController controller;

    public CallStateListener(AirGestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        controller.callState = state;
    }
}
