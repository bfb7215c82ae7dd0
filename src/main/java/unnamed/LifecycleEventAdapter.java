package unnamed;

import android.os.Handler;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Adapts lifecycle events to one of several handlers, with mode choosing the behavior and source
 * and delegate holding mode-specific objects. Mode 0 forwards to a DefaultLifecycleObserver and
 * then to an optional listener. Mode 1 places a page's fragment once the fragment manager's state
 * is not saved. Modes 2 and 3 react to a single event. Any other mode runs reflective handlers
 * looked up in a CallbackInfo. The three-argument constructor accepts any mode, so the caller must
 * pass objects of the types that mode casts to.
 */
public final class LifecycleEventAdapter implements StateListener {
    public final Object delegate;
    public final Object source;
    public final int mode;

    public LifecycleEventAdapter(DefaultLifecycleObserver observer, StateListener listener) {
        mode = 0;
        source = observer;
        delegate = listener;
    }

    public LifecycleEventAdapter(PageAdapter adapter, PageViewHolder viewHolder) {
        mode = 1;
        this.delegate = adapter;
        this.source = viewHolder;
    }

    public LifecycleEventAdapter(LifecycleObserver source) {
        mode = 4;
        this.source = source;
        ClassInfoCache classInfoCache = ClassInfoCache.instance;
        Class observerClass = source.getClass();
        // CallbackInfo is cached per observer class, and createInfo is only called on a miss.
        CallbackInfo info = (CallbackInfo) classInfoCache.callbackMap.get(observerClass);
        if (info == null) {
            info = classInfoCache.createInfo(observerClass, null);
        }
        delegate = info;
    }

    public LifecycleEventAdapter(int mode, Object source, Object delegate) {
        this.mode = mode;
        this.source = source;
        this.delegate = delegate;
    }

    /**
     * The parameter named source is the lifecycle owner and the one named delegate is the event,
     * unlike the fields of the same names.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleObserver2 delegate) {
        switch (mode) {
            case 0:
                DefaultLifecycleObserver observer = (DefaultLifecycleObserver) this.source;
                switch (delegate) {
                    case ON_CREATE:
                        observer.onCreate(source);
                        break;
                    case ON_START:
                        observer.onStart(source);
                        break;
                    case ON_RESUME:
                        observer.onResume(source);
                        break;
                    case ON_PAUSE:
                        observer.onPause(source);
                        break;
                    case ON_STOP:
                        observer.onStop(source);
                        break;
                    case ON_DESTROY:
                        observer.onDestroy(source);
                        break;
                    // Receiving ON_ANY here is treated as an error, so the listener is not called
                    // for it.
                    case ON_ANY:
                        CoroutineErrors.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        WhenBranches.noBranchMatched();
                        return;
                }

                // The optional listener runs after the observer's own method for the same event.
                StateListener listener = (StateListener) this.delegate;
                if (listener != null) {
                    listener.onStateChanged(source, delegate);
                }
                break;
            case 1:
                PageViewHolder holder = (PageViewHolder) this.source;
                PageAdapter adapter = (PageAdapter) this.delegate;
                // While state is saved the adapter stays registered, so a later event retries the
                // placement.
                if (adapter.fragmentManager.isStateSaved()) {
                    break;
                }
                // The adapter unregisters before placing, so placement happens at most once per
                // registration. If the item view is detached, nothing is placed.
                source.getLifecycle().removeObserver(this);
                if (((FrameLayout) holder.itemView).isAttachedToWindow()) {
                    adapter.placeFragment(holder);
                }
                break;
            case 2:
                // On ON_DESTROY the pending task is removed from the handler and the adapter
                // unregisters; other events are ignored.
                if (delegate == LifecycleObserver2.ON_DESTROY) {
                    ((Handler) this.source).removeCallbacks((RunnableTask) this.delegate);
                    source.getLifecycle().removeObserver(this);
                }
                break;
            case 3:
                // On ON_START, receive is called with this adapter before onStarted runs.
                if (delegate == LifecycleObserver2.ON_START) {
                    ((MessageChannel) this.source).receive(this);
                    ((StartCallback) this.delegate).onStarted();
                }
                break;
            // Covers mode 4, which is set by the constructor taking a LifecycleObserver, and any
            // other unlisted mode.
            default:
                // Invoke the handlers for this event, then the ones for any event.
                HashMap handlers = ((CallbackInfo) this.delegate).eventToHandlers;
                CallbackInfo.invokeCallbacks((List) handlers.get(delegate), source, delegate, this.source);
                CallbackInfo.invokeCallbacks((List) handlers.get(LifecycleObserver2.ON_ANY), source, delegate, this.source);

        }
    }


}
