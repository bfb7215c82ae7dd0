/*
 * Gives a reflected-type wrapper two things: annotation lookup by class name, and identity based
 * only on the wrapped Type. Subclasses supply getType and the annotations. The equals, hashCode
 * and toString methods are final and all read getType, so wrappers from different subclasses
 * around equal types compare equal.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class AnnotatedTypeBase implements AnnotationOwner {
    public abstract Type getType();

    @Override
    public AnnotationEntry findAnnotation(ClassName className) {
        // Dereferences className so that a null argument throws at once instead of just never
        // matching.
        className.getClass();
        Iterator it = ((Iterable) getAnnotations()).iterator();
        AnnotationEntry entry;
        while (true) {
            if (it.hasNext()) {
                entry = (AnnotationEntry) it.next();
                // Maps each entry's annotation to its Java class, resolves that to a class id and
                // compares its name. The first match wins, so later duplicates are never returned.
                if (ObjectsUtil.areEqual(ClassIdResolver.resolve(FontStyleUtil.javaClass(FontStyleUtil.annotationClass(entry.annotation))).asName(), className)) {
                    break;
                }
            } else {
                entry = null;
                break;
            }
        }
        return entry;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AnnotatedTypeBase) && ObjectsUtil.areEqual(getType(), ((AnnotatedTypeBase) obj).getType());
    }

    @Override
    public final int hashCode() {
        return getType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getType();
    }
}
