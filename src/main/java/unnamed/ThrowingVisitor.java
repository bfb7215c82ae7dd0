/*
 * A singleton ExtendedCallback whose visit always throws; loading the class registers the
 * RegisteredType bindings once.
 */
package unnamed;

/** Callback that rejects every call by throwing. */
public final class ThrowingVisitor implements ExtendedCallback {

  public static final ThrowingVisitor INSTANCE = new ThrowingVisitor();

  static {
    Class<RegisteredType> type = RegisteredType.class;
    BindingRegistry.register(TypeBindings.of(RegisteredType.class, TypeBindings.withFlag(TypeBindings.of(type, new BindingOption(1)), 2)));
  }

  @Override
  public void visit(Object first, Object second) {
    // Only the first argument shapes the error; the second is ignored.
    throw ErrorFactory.forValue(first);
  }

}
