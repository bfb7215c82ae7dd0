/*
 * Singleton callback whose accept always throws the error that ErrorFactory builds from its first
 * argument. Its static block wraps an innermost marker in ClassDescriptor layers over
 * AnnotationType, indexed 2, 3 and 4 from inside out, and passes the result to
 * ReflectionRegistry.build when the class loads.
 */
package unnamed;

public final class UnsupportedSink implements ExtendedCallback {
    public static final UnsupportedSink INSTANCE = new UnsupportedSink();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }

    static {
        ArgumentMarker marker = new ArgumentMarker(1);
        Class<AnnotationType> cls = AnnotationType.class;
        ReflectionRegistry.build(ClassDescriptor.wrap(AnnotationType.class, ReflectionRegistry.withIndex(ClassDescriptor.wrap(cls, ReflectionRegistry.withIndex(ClassDescriptor.wrap(cls, ReflectionRegistry.withIndex(ClassDescriptor.wrap(cls, marker), 2)), 3)), 4)));
    }
}
