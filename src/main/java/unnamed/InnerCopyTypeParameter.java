/*
 * Wraps a TypeParameter under a different containing declaration, shifting its index by a fixed
 * offset and forwarding everything else to the wrapped parameter. getIndex and
 * getContainingDeclaration are the only results that use the wrapper's own fields. isNullable
 * always returns true, and toString appends "[inner-copy]" to the original's text. The getClass
 * calls on delegated results throw NullPointerException if the wrapped parameter returns null, so
 * those getters never hand back null.
 */
package unnamed;

import java.util.List;

public final class InnerCopyTypeParameter implements TypeParameter {
    public final DeclarationDescriptor containingDeclaration;
    /**
     * Added to the wrapped index; e.g. an original index of 1 with an offset of 2 gives 3.
     */
    public final int indexOffset;
    public final TypeParameter original;

    public InnerCopyTypeParameter(TypeParameter typeParameter, DeclarationDescriptor declarationDescriptor, int i) {
        this.original = typeParameter;
        this.containingDeclaration = declarationDescriptor;
        this.indexOffset = i;
    }

    @Override
    public final int getIndex() {
        return this.original.getIndex() + this.indexOffset;
    }

    @Override
    public final Annotations2 getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final NamedElement getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @Override
    public final Collector getName() {
        Collector name = this.original.getName();
        name.getClass();
        return name;
    }

    @Override
    public final Annotations getSource() {
        Annotations source = this.original.getSource();
        source.getClass();
        return source;
    }

    @Override
    public final TypeVariance getVariance() {
        TypeVariance variance = this.original.getVariance();
        variance.getClass();
        return variance;
    }

    @Override
    public final String toString() {
        return this.original + "[inner-copy]";
    }

    @Override
    public final Object accept(DescriptorVisitor descriptorVisitor, Object obj) {
        return this.original.accept(descriptorVisitor, obj);
    }

    @Override
    public final TypeParameter getOuterParameter() {
        // The outer parameter comes from the wrapped parameter, not from the new containing
        // declaration.
        return this.original.getOuterParameter();
    }

    @Override
    public final TypeAliasDescriptorBase getTypeConstructor() {
        TypeAliasDescriptorBase typeAliasDescriptorBase = this.original.getTypeConstructor();
        typeAliasDescriptorBase.getClass();
        return typeAliasDescriptorBase;
    }

    @Override
    public final KotlinType getDefaultType() {
        KotlinType kotlinType = this.original.getDefaultType();
        kotlinType.getClass();
        return kotlinType;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final boolean isReified() {
        return this.original.isReified();
    }

    @Override
    public final FallbackLoaderBase getContainerClass() {
        FallbackLoaderBase containerClass = this.original.getContainerClass();
        containerClass.getClass();
        return containerClass;
    }

    @Override
    public final List getUpperBounds() {
        List upperBounds = this.original.getUpperBounds();
        upperBounds.getClass();
        return upperBounds;
    }
}
