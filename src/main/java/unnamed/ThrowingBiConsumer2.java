/*
 * Shared callback whose accept always throws the error that ErrorFactory builds from the first
 * argument, and ignores the second. The static block creates the single instance and registers an
 * annotation-type descriptor with ReflectionRegistry.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements ExtendedCallback {
   public static final ThrowingBiConsumer2 INSTANCE;

   static {
      INSTANCE = new ThrowingBiConsumer2();
      ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.create(first);
   }
}
