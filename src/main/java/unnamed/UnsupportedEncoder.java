/*
 * Encoder whose encode always throws the error that ErrorFactory.createError builds from the
 * value.
 */
package unnamed;

public final class UnsupportedEncoder implements ExtendedCallback {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }

    static {
        // Runs once at class load. It registers ClassDescriptor.of(AnnotationType.class, …) values
        // nested three deep, annotated with 2, 3 and 4 around ArgumentMarker(1).
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.annotate(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.annotate(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.annotate(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)), 2)), 3)), 4)));
    }
}
