/*
 * Shared callback whose handle always throws the error built from value and ignores target;
 * loading the class also registers a descriptor.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements ExtendedCallback {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)));
    }

    @Override
    public final void handle(Object value, Object target) {
        throw ErrorFactory.create(value);
    }
}
