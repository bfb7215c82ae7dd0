/*
 * Stands in for a descriptor that is built lazily: the supplied function runs on first use through
 * SafeLazy, and most queries are then forwarded to the descriptor it returned. Nullability, inline
 * status and annotations are fixed here instead and never reach the delegate.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DelegatingDescriptor implements Listener {

    public final SafeLazy delegate;

    /**
     * Only stores the function; nothing is computed until a forwarded method calls getDelegate.
     */
    public DelegatingDescriptor(Function0 getDescriptor) {
        this.delegate = new SafeLazy(getDescriptor);
    }

    public final Listener getDelegate() {
        return (Listener) this.delegate.getValue();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        // Throws on a null name before the delegate is resolved.
        name.getClass();
        return getDelegate().getElementIndex(name);
    }

    @Override
    public final Listener getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
