package unnamed;

import android.os.Build;
import android.telephony.TelephonyCallback;
import androidx.annotation.RequiresApi;

/** Call state of the phone for the air gestures from Android 12 (AirGestureController.callState). */
@RequiresApi(Build.VERSION_CODES.S)
public final class TelephonyCallbackImpl extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final AirGestureController controller;

    public TelephonyCallbackImpl(AirGestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onCallStateChanged(int state) {
        controller.callState = state;
    }
}
