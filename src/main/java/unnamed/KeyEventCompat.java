/*
 * Routes key events on Android versions below API 28, in place of the paths the platform uses from
 * 28 on. dispatchUnhandledKeyEvent keeps a per-view record, stored as a view tag, of which view
 * captured each key code, and hands the event to that view's unhandled-key listeners.
 * dispatchKeyEvent follows an Activity or Dialog key dispatch step by step and reaches hidden
 * members by reflection. Each reflective lookup runs once, and its result is cached in static
 * fields that all calls share, with no synchronization.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class KeyEventCompat {

    /**
     * Set after the first attempt to find onMenuKeyEvent, whether or not it was found, so the
     * reflective lookup never repeats.
     */
    public static boolean menuKeyEventResolved;
    /**
     * The onMenuKeyEvent(KeyEvent) method, looked up on the class of the first ActionBar seen, or
     * null when that class has none.
     */
    public static Method onMenuKeyEventMethod;

    /**
     * The same one-time flag for the Dialog field lookup.
     */
    public static boolean onKeyListenerResolved;
    /**
     * Dialog's private mOnKeyListener field, made accessible, or null when the field does not
     * exist.
     */
    public static Field onKeyListenerField;

    /**
     * Builds a java.lang.reflect.Proxy for the single interface type, using that type's class
     * loader. Every call on the proxy goes to a MethodInterceptor, which receives the type,
     * implMap, bridgeList and two SafeLazy wrappers built from implMap.
     */
    public static final Object createProxy(Class type, Map implMap, List bridgeList) {
        SafeLazy tryImplLazy = new SafeLazy(new DeferredLambda(implMap, 4));
        SafeLazy lazy = new SafeLazy(new ProxyTarget(type, implMap, false, 4));
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new MethodInterceptor(type, implMap, lazy, tryImplLazy, bridgeList));
        return proxy;
    }

    /**
     * Before API 28, routes a key event to the view that captured its key-down, if any.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        WeakHashMap weakHashMap = ViewCompat.a;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList registeredViews = UnhandledKeyManager.listenerRoots;
            // The manager lives in a view tag and is created empty on first use, so later calls on
            // the same view share its captured keys and last event.
            UnhandledKeyManager unhandledKeyManager = (UnhandledKeyManager) view.getTag(IdResources.tag_unhandled_key_event_manager);
            WeakReference<View> previousPressedKeyView = null;
            if (unhandledKeyManager == null) {
                unhandledKeyManager = new UnhandledKeyManager();
                unhandledKeyManager.viewsWithListeners = null;
                unhandledKeyManager.capturedKeys = null;
                unhandledKeyManager.lastKeyEvent = null;
                view.setTag(IdResources.tag_unhandled_key_event_manager, unhandledKeyManager);
            }
            WeakReference<KeyEvent> weakReference = unhandledKeyManager.lastKeyEvent;
            // Compared by identity: when the same KeyEvent object comes again, the whole block is
            // skipped and false is returned, so each event is routed once per view.
            if (weakReference == null || weakReference.get() != event) {
                unhandledKeyManager.lastKeyEvent = new WeakReference<>(event);
                if (unhandledKeyManager.capturedKeys == null) {
                    unhandledKeyManager.capturedKeys = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> sparseArray = unhandledKeyManager.capturedKeys;
                // Action 1 is KeyEvent.ACTION_UP. On key-up the captured entry for that key code
                // is taken out, so the capture ends with the release.
                if (event.getAction() == 1) {
                    int index = sparseArray.indexOfKey(event.getKeyCode());
                    if (index >= 0) {
                        previousPressedKeyView = sparseArray.valueAt(index);
                        sparseArray.removeAt(index);
                    }
                }
                // For any other action the entry is only read and stays in place; this method
                // never adds entries.
                if (previousPressedKeyView == null) {
                    previousPressedKeyView = sparseArray.get(event.getKeyCode());
                }
                // Example: a key-up whose code has a live, attached captured view removes the
                // entry, offers the event to that view's listeners and returns true. A code with
                // no entry returns false.
                if (previousPressedKeyView != null) {
                    View pressedView = previousPressedKeyView.get();
                    if (pressedView != null && pressedView.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) pressedView.getTag(IdResources.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            // The newest listener goes first, until one handles the event.
                            while (last >= 0 && !((androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(last))
                                    .onUnhandledKeyEvent(pressedView, event)) {
                                last--;
                            }
                        }
                    }
                    // True is returned once a captured record exists, even when its view is gone
                    // or detached, has no listeners, or none of them handle the event.
                    return true;
                }
            }
        }
        // Reached on API 28 and above, for a repeated event, or when no view captured this key
        // code.
        return false;
    }

    /**
     * Returns true as soon as one step consumes the event; a null owner gives false at once. An
     * Activity or Dialog callback gets its own chain of steps. Any other callback tries the view
     * first and then the owner.
     */
    public static boolean dispatchKeyEvent(KeyDispatchOwner owner, View view, Window.Callback dispatcher, KeyEvent event) {
        if (owner == null) {
            return false;
        }
        // From API 28 the owner's superDispatchKeyEvent handles the event, and none of the steps
        // below run.
        if (Build.VERSION.SDK_INT >= 28) {
            return owner.superDispatchKeyEvent(event);
        }
        if (dispatcher instanceof Activity) {
            Activity activity = (Activity) dispatcher;
            // The order is: report user interaction, let the action bar take the menu key, then
            // the window, then the decor view, and last KeyEvent.dispatch with the activity as
            // receiver.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KeyEvent.KEYCODE_MENU, so
            // only the menu key on a window with an action bar goes to the action bar first.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyEventResolved) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignore) {
                        }
                        menuKeyEventResolved = true;
                    }

                    boolean handled = false;
                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            Object result = method.invoke(actionBar, event);
                            // A null result or a failed call leaves handled false, and dispatch
                            // goes on to the window.
                            if (result != null) {
                                handled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignore) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            // The decor view's KeyDispatcherState is passed when a decor view exists and null
            // otherwise; the dialog branch ends the same way.
            return ViewCompat.c(decorView, event) || event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (dispatcher instanceof Dialog) {
            Dialog dialog = (Dialog) dispatcher;
            // Dialog's private listener field is looked up once. It is made accessible only when
            // found, and a missing field leaves the cache null for good.
            if (!onKeyListenerResolved) {
                try {
                    Field field = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = field;
                    field.setAccessible(true);
                } catch (NoSuchFieldException ignore) {
                }
                onKeyListenerResolved = true;
            }

            DialogInterface.OnKeyListener onKeyListener = null;
            Field field2 = onKeyListenerField;
            if (field2 != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field2.get(dialog);
                } catch (IllegalAccessException ignore) {
                }
            }
            // The dialog's own key listener is tried first, then its window, then its decor view.
            if (onKeyListener != null && onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            return ViewCompat.c(decorView, event) || event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        }
        // For any other callback, a non-null view is tried before the owner's
        // superDispatchKeyEvent.
        return (view != null && ViewCompat.c(view, event)) || owner.superDispatchKeyEvent(event);
    }
}
