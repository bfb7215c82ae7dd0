/*
 * Wraps a reflected TypeVariable and exposes its declared annotations, either looked up by
 * ClassName or as a whole collection. Both lookups use the variable only when it is also an
 * AnnotatedElement; otherwise the result is null or an empty list. Equality, hashing and toString
 * all delegate to the wrapped variable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class TypeVariableAnnotations extends TypeBase implements AnnotationsHolder, TypeAnnotated {

    public final TypeVariable typeVariable;

    public TypeVariableAnnotations(TypeVariable typeVariable) {
        // Rejects null up front through getClass, so every later method can use the field
        // unchecked.
        typeVariable.getClass();
        this.typeVariable = typeVariable;
    }

    @Override
    public final AnnotationInstance getAnnotation(ClassName className) {
        className.getClass();
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElementForStorage;
        // Only variables that also implement AnnotatedElement carry annotations here; others yield
        // null.
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElementForStorage = (AnnotatedElement) typeVariable;
        } else {
            annotatedElementForStorage = null;
        }
        if (annotatedElementForStorage != null) {
            Annotation[] declaredAnnotations = annotatedElementForStorage.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                // Matching by ClassName is left to AnnotationUtils.findAnnotation, which gets the
                // raw declared array.
                return AnnotationUtils.findAnnotation(declaredAnnotations, className);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when their variables are equal, consistent with hashCode below.
        return (other instanceof TypeVariableAnnotations) && EqualityUtils.areEqual(this.typeVariable, ((TypeVariableAnnotations) other).typeVariable);
    }

    @Override
    public final Collection getAnnotations() {
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElementForStorage;
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElementForStorage = (AnnotatedElement) typeVariable;
        } else {
            annotatedElementForStorage = null;
        }
        Object collectionsAnnotationsList;
        if (annotatedElementForStorage != null) {
            Annotation[] declaredAnnotations = annotatedElementForStorage.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                collectionsAnnotationsList = AnnotationUtils.asList(declaredAnnotations);
                return (Collection) collectionsAnnotationsList;
            }
        }
        // The shared empty list is returned when no annotations can be read, never null.
        collectionsAnnotationsList = EmptyLists.EMPTY_LIST;
        return (Collection) collectionsAnnotationsList;
    }

    @Override
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override
    public final String toString() {
        return TypeVariableAnnotations.class.getName() + ": " + this.typeVariable;
    }
}
