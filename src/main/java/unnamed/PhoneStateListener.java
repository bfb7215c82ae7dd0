package unnamed;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** Call state for the lock touch screen below API 31: a ringing phone unlocks the screen. */
public final class PhoneStateListener extends android.telephony.PhoneStateListener {
    public final ServiceLockTouchScreen service;

    public PhoneStateListener(ServiceLockTouchScreen service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // 1 is CALL_STATE_RINGING.
        if (state == 1 && service.handler != null) {
            service.handler.post(new ScreenTask(service, 1));
        }
    }
}
