/*
 * An encoder whose encode always throws the error built from the value. When the class loads, its
 * static block registers a descriptor for AnnotationType with the reflection registry.
 */
package unnamed;

public final class ThrowingEncoder implements ExtendedCallback {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<AnnotationType> annoClass = AnnotationType.class;
        ReflectionRegistry.register(
                ClassDescriptor.describe(
                        AnnotationType.class,
                        ReflectionRegistry.withTag(ClassDescriptor.describe(annoClass, new ArgumentMarker(1)), 2)
                )
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.createError(value);
    }
}
