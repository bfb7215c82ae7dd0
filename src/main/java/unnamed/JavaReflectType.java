/*
 * Wraps a java.lang.reflect.Type and resolves the classifier it names once, in the constructor:
 * the class itself, a type variable, or the raw class of a parameterized type. Any other kind of
 * Type makes the constructor throw. getTypeArguments wraps each type argument in the matching
 * reflect-type class, and the type reports no annotations.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;

public final class JavaReflectType
extends AnnotatedTypeBase {
    public final Type type;
    public final JavaClassifier classifier;

    public JavaReflectType(Type type) {
        super();
        // getClass() only forces a NullPointerException on a null type before anything is stored;
        // the same idiom recurs below.
        type.getClass();
        this.type = type;
        JavaClassifier resolved;
        if (type instanceof Class) {
            Class typeClass = (Class) type;
            resolved = new ClassClassifier(typeClass);
        } else if (type instanceof TypeVariable) {
            TypeVariable variable = (TypeVariable) type;
            resolved = new TypeVariableAnnotations(variable);
        } else {
            if (!(type instanceof ParameterizedType)) {
                MultiTypeHandler.throwIllegalStateFormatted("Not a classifier type (", type.getClass(), "): ", type);
                // Marks this branch as never completing; if the helper returned, this line would
                // raise a NullPointerException.
                throw null;
            }
            Type rawType = ((ParameterizedType) type).getRawType();
            rawType.getClass();
            // The raw type is cast to Class, so List<String> resolves to the classifier for List.
            Class rawClass = (Class) rawType;
            resolved = new ClassClassifier(rawClass);
        }
        this.classifier = resolved;
    }

    @Override
    public final ReflectAnnotation findAnnotation(QualifiedName name) {
        name.getClass();
        return null;
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    public final ArrayList getTypeArguments() {
        Iterable iterable = (Iterable) JavaTypes.typeArguments(this.type);
        ArrayList list = new ArrayList<>(CollectionUtils.arrayListCapacity(iterable, 10));
        for (Type argument : (Iterable<Type>) iterable) {
            argument.getClass();
            boolean isClass = argument instanceof Class;
            Class argumentClass;
            AnnotatedTypeBase reflectType;
            // Checks run in order: primitive classes, then arrays (generic array types or array
            // classes), then wildcards; everything else, including nested parameterized types,
            // becomes another JavaReflectType. For example int[] gives ArrayReflectType and ?
            // extends Number gives WildcardReflectType.
            if (isClass && (argumentClass = (Class) argument).isPrimitive()) {
                reflectType = new PrimitiveReflectType(argumentClass);
            } else {
                reflectType = !(argument instanceof GenericArrayType) && (!isClass || !((Class) argument).isArray())
                        ? argument instanceof WildcardType ? new WildcardReflectType((WildcardType) argument) : new JavaReflectType(argument) : new ArrayReflectType(argument);
            }
            list.add(reflectType);
        }
        return list;
    }

    public final boolean hasTypeParameters() {
        Type type = this.type;
        if (type instanceof Class) {
            TypeVariable[] typeParameters = ((Class) type).getTypeParameters();
            typeParameters.getClass();
            // True only for a Class that declares at least one type parameter, such as List.class;
            // a ParameterizedType like List<String> gives false because it is not a Class.
            if ((typeParameters.length == 0 ? 1 : 0) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyLists.EMPTY;
    }
}
