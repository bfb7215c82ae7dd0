/*
 * Attaches a suppressed exception to another one. It calls Throwable.addSuppressed directly, or
 * invokes it through reflection when the recorded API level is below 19.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class Throwables {
   public static final int DEFAULT_FLAGS = 0;
   public static final DefaultState DEFAULT_INSTANCE = new DefaultState(0);

   public static void addSuppressedCompat(Throwable t, Throwable suppressed) {
      try {
         // The two getClass calls act as null checks: a null argument throws NullPointerException,
         // which the catch rethrows.
         t.getClass();
         suppressed.getClass();
         // Self-suppression is skipped because addSuppressed rejects it with
         // IllegalArgumentException.
         if (t != suppressed) {
            Integer apiLevel = PlatformVersion.apiLevel;
            // Below API 19 addSuppressed is reached through reflection
            if (apiLevel != null && apiLevel.intValue() < 19) {
               Method method = AddSuppressedReflection.method;
               // If no reflective method was found on old API levels, the call does nothing.
               if (method != null) {
                  method.invoke(t, suppressed);
                  return;
               }
            } else {
               t.addSuppressed(suppressed);
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, including checked ones from Method.invoke, is rethrown unchanged and
         // without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased, so a checked exception escapes without being declared; the
    * RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
