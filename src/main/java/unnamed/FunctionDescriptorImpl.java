/*
 * A function descriptor that adds five stored values to its base: a DeclarationHolder,
 * TypeReference, AppCoordinator, AnnotationSet and ContainerSource. The constructor null-checks
 * its arguments and rejects a kind of 0. createCopy and substitute both go through copyInternal,
 * which builds a new instance with a new container, original, kind, name and annotations. The copy
 * keeps the five stored values and the type parameters. Its flag queries return fixed answers,
 * except visibility.
 */
package unnamed;

public final class FunctionDescriptorImpl extends BaseFunctionDescriptor implements FunctionDescriptor2 {
    public final DeclarationHolder containingDeclaration;
    public final TypeReference source;
    public final AppCoordinator visibility;
    public final AnnotationSet annotations;
    public final ContainerSource containerSource;

    public FunctionDescriptorImpl(ContainingDeclaration containingDeclaration, FunctionDeclaration functionDeclaration, Annotations2 name, boolean inline, int sourceId, DeclarationHolder source, TypeReference visibility, AppCoordinator annotations, AnnotationSet containerSource, ContainerSource containerSourceValue, Annotations defaultAnnotations) {
        // A null defaultAnnotations is replaced by Annotations.EMPTY before reaching the base
        // constructor.
        super(containingDeclaration, functionDeclaration, name, inline, sourceId, defaultAnnotations == null ? Annotations.EMPTY : defaultAnnotations);
        // Each getClass() call throws NullPointerException on a null argument. The last
        // ContainerSource parameter is not checked, so containerSource may be null.
        containingDeclaration.getClass();
        name.getClass();
        if (sourceId == 0) {
            // Throwing null raises NullPointerException, so a kind of 0 is rejected just like a
            // null argument.
            throw null;
        } else {
            source.getClass();
            visibility.getClass();
            annotations.getClass();
            containerSource.getClass();
            // Each field takes the parameter one place later in the list: the field
            // containingDeclaration gets the parameter named source, and so on. copyInternal
            // passes the fields back in those same positions, so copies keep the same values.
            this.containingDeclaration = source;
            this.source = visibility;
            this.visibility = annotations;
            this.annotations = containerSource;
            this.containerSource = containerSourceValue;
            return;
        }
    }

    /**
     * Returns the DeclarationHolder stored in the field containingDeclaration, not the container
     * passed to the base.
     */
    @Override
    public final MessageLite2 getContainingDeclaration() {
        return containingDeclaration;
    }

    /**
     * Same as createCopy: the collector argument is ignored, and copyInternal builds a new
     * descriptor.
     */
    @Override
    public final SubstitutedDescriptor substitute(int kind, Annotations2 newName, NamedElement newContainer, FunctionDescriptor newOriginal, Collector collector, Annotations newAnnotations) {
        return copyInternal(newContainer, newOriginal, kind, newName, newAnnotations);
    }

    @Override
    public final TypeReference getSource() {
        return source;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return containerSource;
    }

    // boolean flags
    @Override public final boolean isSuspend()    { return false; }
    /**
     * Together with isSuspend above, these return false for every instance. Only getVisibility
     * reads stored state.
     */
    @Override public final boolean isExternal()    { return false; }
    @Override public final boolean isInline()      { return false; }
    @Override public final AppCoordinator getVisibility()  { return visibility; }
    @Override public final boolean isTailrec()     { return false; }

    @Override
    public final BaseFunctionDescriptor createCopy(int kind, Annotations2 newName, NamedElement newContainer, FunctionDescriptor newOriginal, Collector collector, Annotations newAnnotations) {
        return copyInternal(newContainer, newOriginal, kind, newName, newAnnotations);
    }

    public final FunctionDescriptorImpl copyInternal(NamedElement newContainer, FunctionDescriptor newOriginal, int kind, Annotations2 newName, Annotations newAnnotations) {
        newContainer.getClass();
        // Rejects kind 0 with a NullPointerException, as the constructor does.
        if (kind == 0) {
            throw null;
        }
        newName.getClass();
        // A container or original of the wrong type fails here with ClassCastException.
        ContainingDeclaration container = (ContainingDeclaration) newContainer;
        FunctionDeclaration original = (FunctionDeclaration) newOriginal;
        Annotations2 name = newName;
        // The base's isDefault flag is passed on as the constructor's boolean argument.
        boolean dispatch = isDefault;
        int conv = kind;
        DeclarationHolder dispatchReceiverParameter = containingDeclaration;
        TypeReference source3 = source;
        AppCoordinator visibility = this.visibility;
        AnnotationSet annotations = this.annotations;
        ContainerSource typeArguments = containerSource;
        FunctionDescriptorImpl descriptor = new FunctionDescriptorImpl(container, original, name, dispatch, conv, dispatchReceiverParameter, source3, visibility, annotations, typeArguments, newAnnotations);
        // The copy is given the same typeParameters value, assigned directly rather than rebuilt.
        descriptor.typeParameters = typeParameters;
        return descriptor;
    }
}
