package unnamed;

import android.view.View;

/**
 * A delayed step on a floating ball controller, chosen by kind. Kind 2 toggles the ball
 * (TOGGLE_ENABLED_BUTTONS_TEMP with a delay): an invisible ball shows, a shown one hides.
 */
public final class ControllerTask implements Runnable {
    public final FloatingBallController controller;
    public final int kind;

    public ControllerTask(FloatingBallController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        View rootView = controller.floatingRootView;
        // The ball may have been destroyed while the task waited.
        if (rootView == null || controller.service == null) {
            return;
        }
        if (kind == 2) {
            controller.setFloatingVisible(rootView.getVisibility() == View.INVISIBLE);
        }
    }
}
