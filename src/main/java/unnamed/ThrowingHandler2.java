/*
 * Singleton callback whose accept always throws the error that ErrorFactory.newError builds from
 * its first argument. Static initialisation registers with TypeRegistry a chain that nests
 * ReflectedType through indices 1 to 6.
 */
package unnamed;

public final class ThrowingHandler2
  implements ExtendedCallback
{
  public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

  static {
    Class cls = ReflectedType.class;
    TypeRegistry.register(TypeChains.withType(cls, TypeChains.withIndex(TypeChains.withType(cls, TypeChains.withIndex(TypeChains.withType(cls, TypeChains.withIndex(TypeChains.withType(cls, TypeChains.withIndex(TypeChains.withType(cls, TypeChains.withIndex(TypeChains.withType(cls, new IndexArg(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    throw ErrorFactory.newError(obj);
  }
}
