/*
 * Stateless singleton callback whose accept ignores extra and throws the error ErrorFactory builds
 * from value; loading the class also registers a descriptor.
 */
package unnamed;

public final class ThrowingCallback implements ExtendedCallback {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();


    static {
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw ErrorFactory.createError(value);
    }
}
