/*
 * Singleton callback whose handle always throws ErrorFactory's error for its first argument and
 * ignores the second.
 */
package unnamed;

public final class ThrowingHandler4 implements ExtendedCallback {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
