/*
 * Implements ExtendedCallback through one shared instance whose reject always throws the exception
 * ErrorFactory.create builds from the first argument, ignoring the second. When the class loads,
 * the static block registers a nested chain of ClassDescriptor values with ReflectionRegistry.
 */
package unnamed;

public final class RejectingHandler implements ExtendedCallback {
    public static final RejectingHandler INSTANCE = new RejectingHandler();

    static {
        ReflectionRegistry.register(
                ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(
                        ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(
                                ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(
                                        ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(
                                                ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)),
                                                2
                                        )),
                                        3
                                )),
                                4
                        )),
                        5
                ))
        );
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
