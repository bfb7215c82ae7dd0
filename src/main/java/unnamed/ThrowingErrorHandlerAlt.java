/*
 * Singleton two-argument callback that throws the error ErrorFactory builds from its first
 * argument and ignores the second. Loading the class registers three nested descriptors joined by
 * two ReflectionRegistry.wrap calls.
 */
package unnamed;

public final class ThrowingErrorHandlerAlt implements BiConsumer2 {

	public static final ThrowingErrorHandlerAlt instance = new ThrowingErrorHandlerAlt();

	static {
		ReflectionRegistry.register(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(ClassDescriptor.of(AnnotationType.class, ReflectionRegistry.wrap(ClassDescriptor.of(AnnotationType.class, new ArgumentMarker(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object t, Object r) {
		throw ErrorFactory.create(t);
	}
}
