/*
 * Calls a reflected Method on a fixed target object. The arguments are checked by InvocationHelper
 * before the call, and reflection exceptions propagate to the caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends ReflectiveMethodBase implements Invocable {
    public final Object target;

    public ReflectiveMethodInvoker(Object target, Method method) {
        super(method, false, 4);
        this.target = target;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        InvocationHelper.checkArguments(this, args);
        return this.callMethod(this.target, args);
    }

}
