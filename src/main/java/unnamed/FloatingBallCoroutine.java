/*
 * Coroutine body for the floating-ball service, in three variants chosen by kind. Kind 0 shows a
 * long toast asking for a permission, kind 1 only checks its result, and any other kind attaches
 * the service scope to the edge-panel controller when one exists.
 */
package unnamed;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FloatingBallCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {
    public final int kind;
    public final ServiceFloatingBall ball;

    public FloatingBallCoroutine(ServiceFloatingBall serviceFloatingBall, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.ball = serviceFloatingBall;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new FloatingBallCoroutine(this.ball, continuation, 0);
            case 1:
                return new FloatingBallCoroutine(this.ball, continuation, 1);
            default:
                return new FloatingBallCoroutine(this.ball, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((FloatingBallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((FloatingBallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((FloatingBallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ServiceFloatingBall serviceFloatingBall = this.ball;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultHelper.checkResult(obj);
                // The message is the permission-request string formatted with the edge-gestures
                // title as its argument.
                AppHelper.showLongToast(serviceFloatingBall, serviceFloatingBall.getString(StringResourceIds.lec_request_necessary_permission, serviceFloatingBall.getString(StringResourceIds.lec_title_edge_gestures)));
                break;
            case 1:
                ResultHelper.checkResult(obj);
                break;
            default:
                ResultHelper.checkResult(obj);
                EdgePanelManager edgePanelManager = serviceFloatingBall.controller;
                // With no controller, nothing is attached and the body just returns Unit.
                if (edgePanelManager != null) {
                    edgePanelManager.attachScope(serviceFloatingBall.serviceScope);
                    break;
                }
                break;
        }
        return unit;
    }
}
