/*
 * Provides a shared callback whose handle always throws the error that ErrorFactory builds from
 * its first argument. Loading the class registers an AnnotationType descriptor with
 * ReflectionRegistry.
 */
package unnamed;

public final class FailingHandler implements ExtendedCallback {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        Class<AnnotationType> type = AnnotationType.class;
        ReflectionRegistry.register(ClassDescriptor.create(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.create(type, new ArgumentMarker(1)), 2)));
    }

    @Override
    public final void handle(Object thizz, Object k) {
        throw ErrorFactory.create(thizz);
    }
}
