/*
 * Forwards the platform's predictive back callbacks to a BackAnimationCallback, wrapping each
 * BackEvent in a BackEventWrapper first. Start, progress and cancel reach the callback only while
 * the owner's registration is non-null.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {

    public final BackAnimationCallback callback;
    public final BackAnimationOwner owner;

    public BackAnimationCallbackAdapter(BackAnimationOwner owner, BackAnimationCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBackCancelled() {
        if (owner.registration != null) {
            callback.handleBackCancelled();
        }
    }

    @Override
    public void onBackInvoked() {
        // Unlike the other three methods, this one does not look at owner.registration, so the
        // callback hears of an invoked back gesture even when there is no registration.
        callback.handleBackInvoked();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (owner.registration != null) {
            BackEventWrapper wrappedEvent = new BackEventWrapper(backEvent);
            callback.handleBackProgressed(wrappedEvent);
        }
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (owner.registration != null) {
            callback.handleBackStarted(new BackEventWrapper(backEvent));
        }
    }
}
