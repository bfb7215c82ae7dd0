/*
 * A stateless callback shared through INSTANCE. Its accept method never completes normally: it
 * throws the error ErrorFactory builds from the first argument and ignores the second. Loading the
 * class runs the static block that registers the nested descriptor.
 */
package unnamed;

public final class ThrowingBiConsumer5 implements ExtendedCallback {

    public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

    static {
        // Registers the annotation type nested under the tags 2, 4, 5 and 6.
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class,
                ReflectionRegistry.tagged(ClassDescriptor.of(AnnotationType.class,
                        ReflectionRegistry.tagged(ClassDescriptor.of(AnnotationType.class,
                                ReflectionRegistry.tagged(ClassDescriptor.of(AnnotationType.class,
                                        ReflectionRegistry.tagged(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Any Throwable that createError returns is thrown here, so callers can never treat this
        // callback as a normal completion.
        throw ErrorFactory.createError(first);
    }
}
