/*
 * handle always throws the error that ErrorFactory builds from its first argument and ignores the
 * second. Loading the class registers a descriptor that wraps ArgumentMarker(1) in five
 * AnnotationType layers, with indices 2 through 5 added outward.
 */
package unnamed;

public final class ThrowingHandler implements ExtendedCallback {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        ReflectionRegistry.register(ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.wrap(AnnotationType.class, new ArgumentMarker(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }

}
