/*
 * Connects a MaterialBackHandler to the platform back dispatch of a view's window. register wraps
 * the handler in an OnBackInvokedCallback, stores it in the callback field and adds it to the
 * dispatcher; unregister removes that same stored callback and clears the field, so the two calls
 * are meant to alternate.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackCallbackHelper
{
    public OnBackInvokedCallback callback;
    
    public void unregister(@NonNull final View view) {
        final OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        if (onBackInvokedDispatcher == null) {
            return;
        }
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }
    
    public void register(@NonNull final MaterialBackHandler backAnimationCallback, @NonNull final View view, final boolean b) {
        // While a callback is stored, register does nothing, so repeated calls never add a second
        // one.
        if (this.callback != null) {
            return;
        }
        final OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        if (onBackInvokedDispatcher == null) {
            return;
        }
        // 1000000 is the overlay priority
        final int n = b ? 1000000 : 0;
        this.callback = this.createCallback(backAnimationCallback);
        onBackInvokedDispatcher.registerOnBackInvokedCallback(n, this.callback);
    }
    
    public OnBackInvokedCallback createCallback(final MaterialBackHandler backAnimationCallback) {
        Objects.requireNonNull(backAnimationCallback);
        // The bound method reference calls handleBackInvoked with no arguments on each back
        // invocation.
        return backAnimationCallback::handleBackInvoked;
    }
}
