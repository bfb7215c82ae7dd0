/*
 * Implements a zero-argument property reference whose getter and delegate are created on first
 * use. Both constructors set up two lazies fed by PropertyLazyInit with this object: index 0 for
 * the getter and 1 for the delegate. get and invoke call the getter. getCallable and getGetter
 * return the same cached getter instance.
 */
package unnamed;

import kotlin.Lazy;

public class LazyPropertyReference extends PropertyImplBase implements ZeroArgProperty {
    public final Lazy lazyCallable;
    public final Lazy lazyDelegate;

    public LazyPropertyReference(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, null, boundReceiver);
        // Null checks on name and signature; they run after the superclass constructor has already
        // received them.
        name.getClass();
        signature.getClass();
        Lazy lazyCallableLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new PropertyLazyInit(this, 0));
        this.lazyCallable = lazyCallableLazy;
        this.lazyDelegate = LazyFactory.lazy(LazyMode.PUBLICATION, new PropertyLazyInit(this, 1));
    }

    @Override
    public final Object get() {
        // The getter is built on the first call and reused on later ones.
        return ((PropertyGetter) this.lazyCallable.getValue()).call();
    }

    @Override
    public final Object getDelegate() {
        return this.lazyDelegate.getValue();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final PropertyGetterBase getCallable() {
        return (PropertyGetter) this.lazyCallable.getValue();
    }

    @Override
    public final ZeroArgPropertyGetter getGetter() {
        return (PropertyGetter) this.lazyCallable.getValue();
    }

    /**
     * Variant taking property metadata instead of a name and signature; the lazy setup is the
     * same.
     */
    public LazyPropertyReference(DeclarationContainer container, PropertyMetadata name) {
        super(container, name);
        name.getClass();
        Lazy lazyCallableLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new PropertyLazyInit(this, 0));
        this.lazyCallable = lazyCallableLazy;
        this.lazyDelegate = LazyFactory.lazy(LazyMode.PUBLICATION, new PropertyLazyInit(this, 1));
    }
}
