package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public final int switchIndex;
    public final Object first;
    public final Object second;

    public ComposeLambda(int i, Object obj, Object obj2) {
        this.switchIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Cut (no code creates a ComposeLambda; what its kinds need exists in no file or only as
        // library internals): 0 a callable reference equality (CallableRef, NamedElement), 1 and
        // the default navigation-compose's NavHost content and destination rendering (internal
        // ComposeNavigator destination, BackStackEntry copies), 2 ComposableHelper.
        return Unit.INSTANCE;
    }
}
