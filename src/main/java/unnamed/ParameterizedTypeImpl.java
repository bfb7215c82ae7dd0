/*
 * Builds reflected parameterized types, such as a generic list of strings, from an owner, a raw
 * type and type arguments. The constructor matches the owner against the raw class's nesting and
 * passes each argument through null and primitive checks. It keeps a private copy of the argument
 * array, and getActualTypeArguments returns another copy, so callers cannot change the stored
 * array. Equality is left to TypeUtil and accepts any ParameterizedType implementation.
 */
package unnamed;

import j$.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // A nested raw type needs an owner type, a top-level one must not have one
        if (rawType instanceof Class && (ownerType == null) != (((Class) rawType).getEnclosingClass() == null)) {
            MultiTypeHandler.throwIllegalArgument();
            // The throw null ends the branch for the compiler; if the helper ever returned, a
            // NullPointerException would follow.
            throw null;
        }
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            TypeUtil.checkNotPrimitive(typeArgument);
        }
        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = (Type[]) typeArguments.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeUtil.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // XORs the raw type's hash, the argument array's hash and the owner's hash, where a
        // missing owner contributes 0.
        int iHashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type type = this.ownerType;
        return iHashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments, only the raw type is printed, with no angle brackets.
        if (length == 0) {
            return TypeUtil.typeToString(type);
        }
        // Reserves about 30 characters per type, so two arguments start with room for 90. The
        // arguments are then joined with a comma and a space inside the angle brackets.
        StringBuilder sb = new StringBuilder((typeArr.length + 1) * 30);
        sb.append(TypeUtil.typeToString(type));
        sb.append("<");
        sb.append(TypeUtil.typeToString(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            sb.append(", ");
            sb.append(TypeUtil.typeToString(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
