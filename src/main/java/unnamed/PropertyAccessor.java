/*
 * Registers a nested type descriptor with ReflectionRegistry when the class is initialized, and
 * exposes a single INSTANCE whose encode always fails.
 */
package unnamed;

public final class PropertyAccessor implements ExtendedCallback {
   public static final PropertyAccessor INSTANCE = new PropertyAccessor();

   static {
      Class<ReflectedType> type1 = ReflectedType.class;
      Class<ReflectedType> type2 = ReflectedType.class;
      Class<ReflectedType> type3 = ReflectedType.class;
      Class<ReflectedType> type4 = ReflectedType.class;
      Class<ReflectedType> type5 = ReflectedType.class;
      ReflectionRegistry.register(
         ClassDescriptor.withType(
            ReflectedType.class,
            ClassDescriptor.withIndex(
               ClassDescriptor.withType(
                  type5,
                  ClassDescriptor.withIndex(
                     ClassDescriptor.withType(type4, ClassDescriptor.withIndex(ClassDescriptor.withType(type3, ClassDescriptor.withIndex(ClassDescriptor.withType(type2, ClassDescriptor.withIndex(ClassDescriptor.withType(type1, new IndexArg(1)), 2)), 3)), 4)),
                     5
                  )
               ),
               6
            )
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // Every value is rejected by throwing the error built by ErrorFactory.unsupported.
      throw ErrorFactory.unsupported(value);
   }
}
