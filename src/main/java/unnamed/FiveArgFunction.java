/*
 * Suspend function type with one five-argument method whose last argument must be Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface FiveArgFunction extends kotlin.coroutines.jvm.internal.SuspendFunction {

   Object invoke2(Object first, Object second, Object third, Object fourth, Serializable fifth);
}
