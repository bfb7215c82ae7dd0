package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenResult;

/**
 * Kind 0: after the unlock animation the lock touch screen service shows the result screen (how
 * long the screen was locked and how many touches it blocked) unless "ShowResult" is off, then stops.
 */
public final class LockScreenRunnable implements Runnable {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public LockScreenRunnable(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (service.lockStartTime > 0
                && FeatureSettings.getLockTouchScreenInstance().store.prefs.getBoolean("ShowResult", true)) {
            Intent result = new Intent(service, ActivityLockTouchScreenResult.class);
            result.putExtra("duration", System.currentTimeMillis() - service.lockStartTime);
            result.putExtra("blockTouchCount", service.blockTouchCount);
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(result);
        }
        service.stopSelf();
    }
}
