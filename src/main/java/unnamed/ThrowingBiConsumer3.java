/*
 * Shared callback whose accept always throws the error ErrorFactory builds from the key, ignoring
 * the old value.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements ExtendedCallback {
   public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

   @Override
   public void accept(Object key, Object oldValue) {
      throw ErrorFactory.errorFor(key);
   }

   static {
      // On class load, registers one descriptor that nests three AnnotationType entries, with
      // orders 2 and 3 wrapping the inner BitmaskParam(1).
      Class outerType = AnnotationType.class;
      Class middleType = AnnotationType.class;
      Class innerType = AnnotationType.class;
      RegistryConfig.register(ClassDescriptor.of(outerType, RegistryConfig.withOrder(ClassDescriptor.of(middleType, RegistryConfig.withOrder(ClassDescriptor.of(innerType, new BitmaskParam(1)), 2)), 3)));
   }
}
