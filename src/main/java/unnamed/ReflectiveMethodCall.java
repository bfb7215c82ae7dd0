/*
 * Calls a reflected method without a receiver: the arguments are checked by
 * InvocationHelper.validateArgsForRuntime, then invokeMethod runs with a null target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall extends ReflectiveMethodBase implements Invocable {
    public ReflectiveMethodCall(Method origin, boolean unbound, int paramCount) {
        super(origin, unbound, paramCount);
    }

    @Override // unnamed.Invocable
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        InvocationHelper.validateArgsForRuntime(this, args);
        return invokeMethod(null, args);
    }
}
