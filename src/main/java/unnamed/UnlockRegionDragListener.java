package unnamed;

import android.view.DragEvent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * The unlock region of the lock touch screen: dropping the dragged unlock button on it unlocks;
 * a drag that ends elsewhere puts the button back and hides the region.
 */
public final class UnlockRegionDragListener implements View.OnDragListener {
    public final ServiceLockTouchScreen service;

    public UnlockRegionDragListener(ServiceLockTouchScreen service) {
        this.service = service;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DROP:
                service.disableService();
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                if (!event.getResult() && service.state == 2) {
                    service.unlockRegion.clearAnimation();
                    service.unlockRegion.setVisibility(View.GONE);
                    service.unlockRegionRoot.setVisibility(View.GONE);
                    service.unlockButtonMsg.setVisibility(View.GONE);
                    service.unlockButton.setVisibility(View.VISIBLE);
                    service.scheduleIdleMessage();
                }
                return true;
            default:
                return true;
        }
    }
}
