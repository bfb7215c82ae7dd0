/*
 * Presents a type alias as a type constructor. Its declaration is the alias, its supertypes come
 * from the underlying type's constructor and its parameters are those stored on the alias. It is
 * always denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasDescriptor implements TypeAliasDescriptorBase {
    public final KotlinTypeAlias typeAlias;

    public TypeAliasDescriptor(KotlinTypeAlias kotlinTypeAlias) {
        this.typeAlias = kotlinTypeAlias;
    }

    @Override
    public final DeclarationDescriptor getDeclarationDescriptor() {
        return this.typeAlias;
    }

    @Override
    public final Collection getSupertypes() {
        // Supertypes are taken from the expanded type's constructor; the getClass call throws if
        // that collection is null.
        Collection supertypes = this.typeAlias.getUnderlyingType().getConstructor().getSupertypes();
        supertypes.getClass();
        return supertypes;
    }

    @Override
    public final KotlinType getType() {
        return DescriptorUtils.typeOf(this.typeAlias);
    }

    @Override
    public final boolean isDenotable() {
        return true;
    }

    @Override
    public final List getParameters() {
        // typeConstructorParameters must be set on the alias before this call; otherwise an
        // uninitialized-property exception is thrown.
        List list = this.typeAlias.typeConstructorParameters;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typeConstructorParameters");
        throw null;
    }

    @Override
    public final String toString() {
        return "[typealias " + this.typeAlias.getName().asString() + "]";
    }
}
