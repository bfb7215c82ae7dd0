/*
 * Calls a reflected method with a fixed receiver placed before the caller's arguments: call checks
 * the arguments, builds the receiver followed by the spread arguments, and hands that array to the
 * base class's invokeMethod.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BoundMethodCaller extends ReflectiveMethodBase implements Invocable {
    public final boolean isSuspend;
    public final Object receiver;

    public BoundMethodCaller(Method method, boolean isSuspend, Object receiver) {
        // The declared parameter list drops the first generic parameter, which the receiver fills;
        // with zero or one parameters it is empty.
        super(method, false, method.getGenericParameterTypes().length <= 1 ? new Type[0] : (Type[]) ArrayCopy.copyOfRange(method.getGenericParameterTypes(), 1, method.getGenericParameterTypes().length));
        this.isSuspend = isSuspend;
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        InvocationHelper.validateArgs(this, args);
        SpreadList spreadList = new SpreadList(2);
        spreadList.add(this.receiver);
        spreadList.addSpread(args);
        ArrayList items = spreadList.items;
        // The instance passed is null, so the receiver reaches the method only as the first array
        // element.
        return invokeMethod(null, items.toArray(new Object[items.size()]));
    }
}
