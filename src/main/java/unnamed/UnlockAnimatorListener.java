/*
 * When an animator ends, it is removed from the overlay's running list, bitmapAnimator is cleared
 * only if it is that same animator, and the snapshot is dropped with a redraw.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 8: when the unlock snapshot animation ends, the snapshot leaves the overlay. */
public final class UnlockAnimatorListener extends AnimatorListenerAdapter {
    public final UnlockAnimationView view;
    public final int kind;

    public UnlockAnimatorListener(UnlockAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.runningAnimators.remove(animation);
        // The identity check stops an older animator that ends late from clearing a newer one
        // stored here.
        if (view.bitmapAnimator == animation) {
            view.bitmapAnimator = null;
        }
        view.bitmap = null;
        view.invalidate();
    }
}
