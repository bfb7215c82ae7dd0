/*
 * A singleton two-argument callback whose accept always throws. Its static block registers a class
 * descriptor for AnnotationType when the class loads.
 */
package unnamed;

public final class ThrowingHandler3 implements ExtendedCallback {
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
    	Class<AnnotationType> cls = AnnotationType.class;
        ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(ClassDescriptor.of(cls, new ArgumentMarker(1)), 2)));
    }

    @Override // unnamed.ExtendedCallback
    public final void accept(Object obj, Object obj2) {
        // The error is built from the first argument only, and the second argument is ignored.
        throw ErrorFactory.createError(obj);
    }
}
