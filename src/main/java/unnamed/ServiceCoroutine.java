/*
 * A suspend lambda for a floating-ball controller, where state 0 to 7 picks one action. create
 * copies the state and owner into a fresh instance for the given continuation. invoke builds that
 * instance, runs invokeSuspend with Unit at once and returns Unit. No branch suspends, and each
 * first rethrows a failed result. The actions are: refresh gesture flags, refresh the layout,
 * update the service context, hide or show the ball around window-state tracking, place the ball
 * from stored icon coordinates, or reapply a dock position.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {

    /**
     * Selects the action. Values outside 0 to 6 behave as 7, which takes the default branch.
     */
    public final int state;
    public final FloatingBallController owner;

    public ServiceCoroutine(int state, FloatingBallController owner, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FloatingBallController controller = owner;
        switch (this.state) {
            case 0:
                return new ServiceCoroutine(0, controller, continuation);
            case 1:
                return new ServiceCoroutine(1, controller, continuation);
            case 2:
                return new ServiceCoroutine(2, controller, continuation);
            case 3:
                return new ServiceCoroutine(3, controller, continuation);
            case 4:
                return new ServiceCoroutine(4, controller, continuation);
            case 5:
                return new ServiceCoroutine(5, controller, continuation);
            case 6:
                return new ServiceCoroutine(6, controller, continuation);
            // Any unmatched state, including a negative one, becomes 7.
            default:
                return new ServiceCoroutine(7, controller, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // Every case does the same thing. The copy made by create keeps this state, so its
        // invokeSuspend picks the matching branch.
        switch (this.state) {
            default:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
            case 0:
                ((ServiceCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FloatingBallController controller = owner;
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            default: {
                // throwOnFailure rethrows when the resumed value carries a failure, before any
                // controller state changes.
                ResultKt.throwOnFailure(result);

                // Reads each gesture's slot-1 action for this service. A gesture is enabled only
                // when an action is set for it.
                ButtonActionStore set = controller.buttonActionStore;
                int id = controller.serviceId;
                controller.longPressEnabled = FloatingBallController.isActionSet(set.getLongButton(1, id));
                controller.swipeUpEnabled = FloatingBallController.isActionSet(set.getSwipeUpButton(1, id));
                controller.swipeDownEnabled = FloatingBallController.isActionSet(set.getSwipeDownButton(1, id));
                controller.swipeLeftEnabled = FloatingBallController.isActionSet(set.getSwipeLeftButton(1, id));
                controller.swipeRightEnabled = FloatingBallController.isActionSet(set.getSwipeRightButton(1, id));
                AtomicBoolean diagonalEnabled = controller.diagonalSwipeEnabled;
                // Diagonal gestures also need diagonalSwipeEnabled, which is read again for each
                // of the four. If it is off, all four are disabled on this run regardless of their
                // stored actions.
                controller.swipeUpLeftEnabled = diagonalEnabled.get() && FloatingBallController.isActionSet(set.getSwipeUpLeftButton(1, id));
                controller.swipeUpRightEnabled = diagonalEnabled.get() && FloatingBallController.isActionSet(set.getSwipeUpRightButton(1, id));
                controller.swipeDownLeftEnabled = diagonalEnabled.get() && FloatingBallController.isActionSet(set.getSwipeDownLeftButton(1, id));
                controller.swipeDownRightEnabled = diagonalEnabled.get() && FloatingBallController.isActionSet(set.getSwipeDownRightButton(1, id));
                return unit;
            }

            case 6: {
                ResultKt.throwOnFailure(result);

                RelativeLayout.LayoutParams params = FloatingBallController.DEFAULT_LAYOUT_PARAMS;
                controller.refreshLayout();
                return unit;
            }

            case 5: {
                ResultKt.throwOnFailure(result);

                Context context = AppHelper.appContext;
                ContextRegistry.updateForService(controller.serviceId, context);
                return unit;
            }

            case 4: {
                ResultKt.throwOnFailure(result);

                // Cases 4 and 3 run the same steps: window-state tracking starts, then the ball
                // animates out.
                boolean running = ServiceAppAccessibility.running;
                AccessibilityHelper.startWindowStateChange();
                controller.animateHide();
                return unit;
            }

            case 3: {
                ResultKt.throwOnFailure(result);

                boolean running = ServiceAppAccessibility.running;
                AccessibilityHelper.startWindowStateChange();
                controller.animateHide();
                return unit;
            }

            case 2: {
                ResultKt.throwOnFailure(result);

                boolean running = ServiceAppAccessibility.running;
                // Case 2 is the reverse: tracking stops before the ball is shown.
                AccessibilityHelper.stopWindowStateChange();
                controller.show();
                return unit;
            }

            case 1: {
                ResultKt.throwOnFailure(result);

                OverlaySettings settings = controller.overlaySettings;
                // Stored icon coordinates are per rotation and treated as the ball's centre.
                // Subtracting half the size gives the top-left corner. For example, iconX 300 with
                // ballWidth 100 gives x 250, while iconX 30 gives -20, which is clamped to 0.
                int iconX = settings.getIconX(controller.lastRotation);
                int iconY = settings.getIconY(controller.lastRotation);
                int x = iconX - controller.ballWidth / 2;
                int y = iconY - controller.ballHeight / 2;
                if (x < 0) {
                    x = 0;
                }

                if (y < 0) {
                    y = 0;
                }

                controller.clampPosition(x, y);
                // In dock mode 3 the corner is also saved. clampPosition receives copies, so the
                // saved values are the ones clamped only at zero here.
                if (controller.dockMode == 3) {
                    controller.savedX = x;
                    controller.savedY = y;
                }

                return unit;
            }

            case 0: {
                ResultKt.throwOnFailure(result);

                // Case 0 acts only in dock mode 2 with layout params present. It re-docks at the
                // current x, passing false as the second argument.
                if (controller.dockMode == 2 && controller.buttonParams != null) {
                    controller.applyDockPosition(controller.buttonParams.x, false);
                }
                return unit;
            }
        }
    }
}
