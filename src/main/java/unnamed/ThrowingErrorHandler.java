/*
 * Singleton callback whose handle always throws the error ErrorFactory builds from its first
 * argument, ignoring the second.
 */
package unnamed;

public final class ThrowingErrorHandler implements ExtendedCallback {
    public static final ThrowingErrorHandler INSTANCE;

    static {
        INSTANCE = new ThrowingErrorHandler();
        ReflectionRegistry.register(ClassDescriptor.of(
                AnnotationType.class,
                new ArgumentMarker(1))
        );
    }

    @Override
    public void handle(Object arg1, Object arg2) {
        throw ErrorFactory.create(arg1);
    }
}
