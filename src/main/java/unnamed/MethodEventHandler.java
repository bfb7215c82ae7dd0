/*
 * Binds a reflected Method to a fixed receiver. call first checks the argument array with
 * InvocationHelper.checkArguments, then invokes the method on target with a copy of that array.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodEventHandler extends ReflectedMethod implements Invocable {
   public final Object target;

   public MethodEventHandler(Object target, Method received) {
      super(received, EmptyLists.EMPTY);
      this.target = target;
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
      // A null array fails here with a NullPointerException before any check runs.
      args.getClass();
      InvocationHelper.checkArguments(this, args);
      Object[] args2 = Arrays.copyOf(args, args.length);
      return this.method.invoke(this.target, args2);
   }
}
