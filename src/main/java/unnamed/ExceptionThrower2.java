/*
 * Singleton two-argument callback whose accept throws the error that ErrorFactory.unexpected
 * builds from its first argument. Loading the class registers a three-level nested ReflectedType
 * descriptor with ReflectionRegistry.
 */
package unnamed;

public final class ExceptionThrower2 implements ExtendedCallback {
   public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

   @Override
   public final void accept(Object var1, Object var2) {
      throw ErrorFactory.unexpected(var1);
   }

   static {
      Class<ReflectedType> innerType = ReflectedType.class;
      Class<ReflectedType> middleType = ReflectedType.class;
      // The descriptors nest from the inside out, with IndexArg 1 innermost, then index 2, then
      // index 3 outermost.
      ReflectionRegistry.register(ClassDescriptor.describe(ReflectedType.class, ClassDescriptor.indexed(ClassDescriptor.describe(middleType, ClassDescriptor.indexed(ClassDescriptor.describe(innerType, new IndexArg(1)), 2)), 3)));
   }
}
