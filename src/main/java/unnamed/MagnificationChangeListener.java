package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Region;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

/**
 * Follows the magnifier that the TOGGLE_MAGNIFIER action turns on. When magnification ends by
 * other means (the system's own gesture, say), the scale drops to 1: the service's flag is
 * cleared, its "tap to turn off" notification removed and the menus told to refresh.
 */
public final class MagnificationChangeListener implements AccessibilityService.MagnificationController.OnMagnificationChangedListener {
    public final ServiceAppAccessibility service;

    public MagnificationChangeListener(ServiceAppAccessibility service) {
        this.service = service;
    }

    @Override
    public void onMagnificationChanged(AccessibilityService.MagnificationController controller, Region region,
            float scale, float centerX, float centerY) {
        if (scale > 1.0F || !ServiceAppAccessibility.magnifierOn) {
            return;
        }
        ServiceAppAccessibility.magnifierOn = false;
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(StringResourceIds.lec_action_magnifier_short);
        }
        BroadcastQueue.getInstance(service).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED"));
    }
}
