/*
 * A Kotlin function object whose type picks one of two mappings, both drawing on the shared owner.
 * Type 0 wraps a ClassName with the owner's module descriptor. Any other type turns a ClassRequest
 * into a TypeResult. It first resolves the container: the outer class through owner.resolveClass,
 * which works recursively, or otherwise the package through owner.resolver.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TypeMapper implements Function1 {
	public final int type;
	public final ServiceTaskHolder owner;

	public TypeMapper(ServiceTaskHolder owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object p1) {
		switch (type) {
			case 0: {
				ClassName mappedClassId = (ClassName) p1;
				// getClass() throws NullPointerException on a null argument before any work is
				// done.
				mappedClassId.getClass();
				return new ClassNameMapper((ModuleDescriptor) owner.moduleDescriptor, (ClassName) p1, 0);
			}
			default: {
				ClassRequest classId = (ClassRequest) p1;
				classId.getClass();
				final ClassId classId_ = classId.classId;
				final List typeArgs = classId.typeArgs;
				final TypeResult singleLoader;

				if (classId_.local) {
					// A local class gets no lookup. If this helper returns, the result is null.
					CompletionDelay.throwWithMessage(classId_, "Unresolved local class: ");
					singleLoader = null;
				} else {
					final ClassId outerClassId = classId_.getOuterClassId();
					final ServiceMarker classHolder;

					if (outerClassId != null) {
						// The outer class is resolved through the owner, with typeArgs after
						// dropping one entry.
						classHolder = owner.resolveClass(outerClassId, ListUtils.drop(typeArgs, 1));
					} else {
						classHolder = (ServiceMarker) ((ClassResolver) owner.resolver).invoke(classId_.packageFqName);
					}

					final boolean isLocal = classId_.isNested();
					// The first entry of typeArgs becomes the TypeResult's last argument, or 0
					// when there is none.
					final Integer qualifierId = (Integer) ListUtils.firstOrNull(typeArgs);
					final int qualifierId_ = (qualifierId != null) ? qualifierId : 0;
					singleLoader = new TypeResult((FallbackLoaderBase) owner.loader, classHolder, classId_.getShortName(), isLocal, qualifierId_);
				}

				return singleLoader;
			}
		}
	}
}
