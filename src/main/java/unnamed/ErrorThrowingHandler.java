/*
 * Provides one shared callback whose handle always throws the error that CommonHelpers.newError
 * builds from its first argument; the second argument is ignored. Loading the class also registers
 * the nested ReflectedType descriptor.
 */
package unnamed;

public final class ErrorThrowingHandler implements ExtendedCallback {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    // Registers a five-level nested descriptor of ReflectedType.
    static {
        ReflectionRegistry.register(DocumentField.of(ReflectedType.class,
                DocumentField.indexed(DocumentField.of(ReflectedType.class,
                        DocumentField.indexed(DocumentField.of(ReflectedType.class,
                                DocumentField.indexed(DocumentField.of(ReflectedType.class,
                                        DocumentField.indexed(DocumentField.of(ReflectedType.class, new IndexArg(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object lhs, Object rhs) {
        // handle never returns normally; whatever newError produces is thrown here.
        throw CommonHelpers.newError(lhs);
    }
}
