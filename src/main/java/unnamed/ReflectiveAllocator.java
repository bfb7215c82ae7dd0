/*
 * Allocator that builds objects by calling a reflected static factory method with the class and a
 * stored int. Classes that ClassChecks reports as unsupported are refused with a warning instead
 * of being passed to the method.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends Allocator {
    public final Method factoryMethod;
    public final int flags;

    public ReflectiveAllocator(int i, Method method) {
        this.factoryMethod = method;
        this.flags = i;
    }

    @Override // unnamed.Allocator
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String unsupportedReason = ClassChecks.getUnsupportedReason(cls);
        if (unsupportedReason == null) {
            // The receiver is null because the method is static; flags is boxed to match its
            // parameter. Reflection exceptions from the call pass to the caller.
            return this.factoryMethod.invoke(null, cls, Integer.valueOf(this.flags));
        }
        // Unsupported classes log a warning and yield null, not an exception.
        CoroutineErrors.warn("UnsafeAllocator is used for non-instantiable type: " + unsupportedReason);
        return null;
    }
}
