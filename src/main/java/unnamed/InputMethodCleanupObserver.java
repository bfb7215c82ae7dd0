/*
 * Lifecycle observer that acts only on ON_DESTROY: it inspects the InputMethodManager through a
 * lazily built accessor and, when the view the input method serves is no longer attached, checks
 * whether the input method is active.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodCleanupObserver implements StateListener {
    public static final SafeLazy accessorLazy;
    public final FragmentHost host;

    static {
        LazyInitializers initializer = LazyInitializers.IME_ACCESSOR;
        accessorLazy = new SafeLazy(initializer);
    }

    public InputMethodCleanupObserver(FragmentHost fragmentHost) {
        this.host = fragmentHost;
    }

    @Override
    public final void onStateChanged(StateOwner source, LifecycleObserver2 event) {
        if (event == LifecycleObserver2.ON_DESTROY) {
            Object systemService = this.host.getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            InputMethodAccessor accessor = (InputMethodAccessor) accessorLazy.getValue();
            Object servedObject = accessor.getServedObject(inputMethodManager);
            // Without a served object nothing is checked; the reads of the served view and the
            // active state happen under a lock on that object, and a null view or one still
            // attached to a window ends the work early.
            if (servedObject != null) {
                boolean isImeActive;
                synchronized (servedObject) {
                    View servedView = accessor.getServedView(inputMethodManager);
                    if (servedView == null) {
                        return;
                    }
                    if (servedView.isAttachedToWindow()) {
                        return;
                    }
                    isImeActive = accessor.isImeActive(inputMethodManager);
                }
                // isActive is called only when the accessor reported the input method as active.
                if (isImeActive) {
                    inputMethodManager.isActive();
                }
            }
        }
    }
}
