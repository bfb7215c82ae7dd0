package unnamed;

import android.view.ViewGroup;

import com.obvania.buttonmaster.ui.BaseActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Holds the container, touch handler and gesture listener for an overlay. The overlay field is not
 * set by the constructor and starts null. As the listener of its ad slot, a shown ad runs the touch
 * handler and a failed or closed one the gesture listener.
 */
public final class OverlayController implements AdSlotListener {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public final ViewGroup container;

    public final Function0 factory;

    public final MultiActionTask touchHandler;

    public final GestureListener gestureDetector;

    public AdSlotController overlay;

    public OverlayController(BaseActivity activity, ViewGroup container, AdFormat2 adType, MultiActionTask touchHandler, GestureListener gestureDetector) {
        // factory is always a ValueSupplier(4), and the activity argument is not stored.
        ValueSupplier factory = new ValueSupplier(4);
        // Throws NullPointerException for a null adType, even though its value is not kept.
        adType.getClass();

        this.container = container;
        this.touchHandler = touchHandler;
        this.gestureDetector = gestureDetector;
        this.factory = factory;
    }

    @Override
    public void onReady() {
        touchHandler.invoke();
    }

    @Override
    public void onFailed() {
        gestureDetector.invoke();
    }

    @Override
    public void onClosed() {
        gestureDetector.invoke();
    }
}
