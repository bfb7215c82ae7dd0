/*
 * Provides a single shared instance whose accept never returns normally: it throws the exception
 * ErrorFactory.create builds from the target and ignores the value.
 */
package unnamed;

public final class ThrowingConsumer implements ExtendedCallback {

   public static final ThrowingConsumer INSTANCE;

   static {
      INSTANCE = new ThrowingConsumer();
      // Runs once at class load and registers an AnnotationType descriptor with
      // ReflectionRegistry.
      ReflectionRegistry.register(ClassDescriptor.create(AnnotationType.class, ReflectionRegistry.withOption(
              ClassDescriptor.create(AnnotationType.class, new ArgumentMarker(1)), 2)));
   }

   @Override
   public final void accept(Object target, Object value) {
      throw ErrorFactory.create(target);
   }
}
