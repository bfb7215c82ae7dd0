/*
 * Presents a KotlinType whose real value a factory produces on first use, through a LazyValue2
 * built from the given loader. Every type query forwards to that computed delegate, so the first
 * query pays for the computation. toString does not force it, and refine builds a new wrapper over
 * the same loader around a refining lambda instead of computing anything now.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyTypeWrapper extends KotlinType {
    public final FallbackLoaderBase source;
    public final Function0 factory;
    public final LazyValue2 lazyValue;

    public LazyTypeWrapper(FallbackLoaderBase fallbackLoaderBase, Function0 function0) {
        // Null check on the loader, so a missing loader fails at construction rather than at the
        // first query.
        fallbackLoaderBase.getClass();
        this.source = fallbackLoaderBase;
        this.factory = function0;
        this.lazyValue = new LazyValue2(fallbackLoaderBase, function0);
    }

    public final KotlinType getDelegate() {
        return (KotlinType) this.lazyValue.invoke();
    }

    @Override
    public Schema getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public List getSupertypes() {
        return getDelegate().getSupertypes();
    }

    @Override
    public Declarator getDeclarator() {
        return getDelegate().getDeclarator();
    }

    @Override
    public TypeAliasDescriptorBase getTypeConstructor() {
        return getDelegate().getTypeConstructor();
    }

    @Override
    public String toString() {
        LazyValue2 lazyValue2 = this.lazyValue;
        // The delegate is printed only once the state is past NOT_COMPUTED and COMPUTING. Before
        // that a placeholder is returned, so logging a pending wrapper neither starts the factory
        // nor re-enters it mid-computation.
        if (lazyValue2.state != ComputationState.NOT_COMPUTED && lazyValue2.state != ComputationState.COMPUTING) {
            return getDelegate().toString();
        }
        return "<Not computed yet>";
    }

    @Override
    public boolean isDenotable() {
        return getDelegate().isDenotable();
    }

    @Override
    public KotlinType refine(TypeRefiner typeRefiner) {
        typeRefiner.getClass();
        // The refining lambda is deferred in a fresh wrapper, so refining does not compute this
        // wrapper's delegate.
        CompositeLambda lambda = new CompositeLambda(typeRefiner, this, false, 20);
        return new LazyTypeWrapper(this.source, lambda);
    }

    @Override
    public UnwrappedType getDelegateForDefaultTypeQualifiers$descriptors() {
        KotlinType delegate = getDelegate();
        // Unwraps nested wrappers until it reaches a type that is not a LazyTypeWrapper. That type
        // must be an UnwrappedType, or the cast below fails.
        while (delegate instanceof LazyTypeWrapper) {
            delegate = ((LazyTypeWrapper) delegate).getDelegate();
        }
        delegate.getClass();
        return (UnwrappedType) delegate;
    }
}
