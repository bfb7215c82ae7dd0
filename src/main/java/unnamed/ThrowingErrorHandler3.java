/*
 * Singleton two-argument callback that throws the error ErrorFactory builds from its first
 * argument. Loading the class registers a descriptor.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements BiConsumer2 {

    public static final ThrowingErrorHandler3 instance = new ThrowingErrorHandler3();

    static {
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)));
    }

    @Override
    public final void accept(Object t, Object r) {
        throw ErrorFactory.create(t);
    }
}
