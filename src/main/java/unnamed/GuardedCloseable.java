/*
 * Wraps a resource handle in one of two close behaviors, picked by the constructor. Mode 0 keeps
 * only a weak reference to the owner and installs a close hook. Mode 1 lets close reach the
 * delegate at most once.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedCloseable extends ForwardingCloseable {
    public final int mode;
    public final Object target;

    public GuardedCloseable(ResourceHandle delegate, ResourceOwner owner) {
        super(delegate);
        mode = 0;
        target = new WeakReference<>(owner);
        addCloseHook(new CloseAction(this, 0));
    }

    public GuardedCloseable(ResourceHandle delegate) {
        super(delegate);
        mode = 1;
        target = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        switch (mode) {
            case 0:
                super.close();
                break;
            default:
                AtomicBoolean closed = (AtomicBoolean) target;
                // getAndSet makes the first caller, even among concurrent ones, the only one that
                // closes the delegate.
                if (!closed.getAndSet(true)) {
                    super.close();
                }
                break;
        }
    }
}
