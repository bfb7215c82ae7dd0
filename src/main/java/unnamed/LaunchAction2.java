/*
 * Runs the wrapped action, then passes the scope and a StartupStepLambda built around the target
 * to ukb.d, and returns Unit. The branches differ only in the StartupStepLambda's last argument: 0
 * for mode 0, 1 for any other mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction2 implements Function0 {
    public final CoroutineScope scope;
    public final Function0 action;
    public final RetryTarget target;
    public final int mode;

    public LaunchAction2(Function0 function0, CoroutineScope coroutineScope, RetryTarget startupStep, int i) {
        this.mode = i;
        this.action = function0;
        this.scope = coroutineScope;
        this.target = startupStep;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        RetryTarget startupStep = this.target;
        CoroutineScope coroutineScope = this.scope;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                // The action runs first and synchronously; if it throws, ukb.d is not called.
                function0.invoke();
                ukb.d(coroutineScope, null, null, new StartupStepLambda(startupStep, null, 0), 3);
                return unit;
            default:
                function0.invoke();
                ukb.d(coroutineScope, null, null, new StartupStepLambda(startupStep, null, 1), 3);
                return unit;
        }
    }
}
