package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** The drag shadow of the lock touch screen's unlock button: the button itself, at full opacity. */
public final class UnlockButtonShadowBuilder extends View.DragShadowBuilder {
    public final ServiceLockTouchScreen service;

    public UnlockButtonShadowBuilder(ServiceLockTouchScreen service, View button) {
        super(button);
        this.service = service;
    }
}
