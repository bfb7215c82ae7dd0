/*
 * Listens to the floating ball's collapse animation. On a normal end it releases the controller's
 * animationRunning flag; on every end, canceled or not, it hides the ripple.
 */
package unnamed;

import android.animation.Animator;

public final class CollapseAnimationListener implements Animator.AnimatorListener {
    /**
     * Reset at every start, so a cancel from an earlier run does not affect the next one.
     */
    public boolean canceled;
    public final FloatingBallController sheet;

    public CollapseAnimationListener(FloatingBallController sheet) {
        this.sheet = sheet;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so a canceled run leaves
        // animationRunning set. Only a natural finish clears it.
        if (!this.canceled) {
            this.sheet.animationRunning.set(false);
        }
        this.sheet.setRippleVisible(false);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.canceled = false;
    }
}
