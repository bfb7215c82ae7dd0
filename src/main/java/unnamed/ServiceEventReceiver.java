package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

/**
 * The floating ball service's receivers, told apart by tag: 0 the system's configuration change,
 * 1 the foreground app change from the accessibility service, 2 the premium state update. All
 * three act on the service's edge panel and do nothing while it has none.
 */
public final class ServiceEventReceiver extends BroadcastReceiver {
    public final ServiceFloatingBall service;
    public final int tag;

    public ServiceEventReceiver(ServiceFloatingBall service, int tag) {
        this.service = service;
        this.tag = tag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EdgePanelManager controller = service.controller;
        if (controller == null) {
            return;
        }
        switch (tag) {
            case 0:
                // Display size or density may have changed: the edge views are placed again.
                controller.refreshViewPositions();
                break;
            case 1:
                // The app lists of each edge decide its visibility in the new foreground app.
                controller.scheduleVisibilityUpdate();
                break;
            default:
                // Premium decides which sides attach, so an enabled panel reloads its views.
                if (controller.getEnabled().get()) {
                    controller.enable(service.serviceScope);
                }
                break;
        }
    }
}
