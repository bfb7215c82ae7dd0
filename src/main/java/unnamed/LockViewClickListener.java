package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * Kind 7: a tap on the locked screen is a blocked touch (counted for the result screen) and brings
 * the dimmed unlock button back to full opacity.
 */
public final class LockViewClickListener implements View.OnClickListener {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public LockViewClickListener(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        service.blockTouchCount++;
        if (service.state == 2 && service.unlockButton != null) {
            service.setButtonDimmed(false);
            service.scheduleIdleMessage();
        }
    }
}
