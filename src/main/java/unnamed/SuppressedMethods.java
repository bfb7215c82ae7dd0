/*
 * Finds the public Throwable.addSuppressed(Throwable) method by reflection once, when the class is
 * initialised, and exposes it in a static field.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {

    public static final Method addSuppressed;

    static {
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        Method addSuppressedMethod = null;
        for (Method method : methods) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                // A name match alone is not enough; the method must take exactly one parameter of
                // type Throwable.
                if (parameterTypes.length == 1 && kotlin.jvm.internal.Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    addSuppressedMethod = method;
                    break;
                }
            }
        }
        // Stays null when no matching method exists on this runtime.
        addSuppressed = addSuppressedMethod;
        // getSuppressed is searched for, but the result is not kept
        int i = 0;
        while (i < methods.length) {
            if (!kotlin.jvm.internal.Intrinsics
                    .areEqual(methods[i].getName(), "getSuppressed")) {
                i++;
            } else {
                break;
            }
        }
    }
}
