/*
 * Two-argument callback that rethrows its first argument through ExceptionHelper.propagate;
 * loading the class registers a ReflectionType factory.
 */
package unnamed;

public final class ThrowingHandler6 implements BiConsumer2 {

    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        TypeRegistry.register(Lists2.of(ReflectionType.class, new ReflectionFactory(1)));
    }

    @Override
    public final void accept(Object exception, Object ignored) {
        throw ExceptionHelper.propagate(exception);
    }
}
