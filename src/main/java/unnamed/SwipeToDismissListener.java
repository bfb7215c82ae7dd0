/*
 * Lets the user drag a view sideways and then either dismisses it or snaps it back. A down event
 * records the start point and opens a VelocityTracker. Move events become a swipe once the drag is
 * clearly horizontal, and from then on they move and fade the view. An up or cancel event decides
 * the outcome and resets the shared fields. Dismissal slides the view off by its width while alpha
 * goes to 0; a snap back returns the view to translation 0 and full alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeToDismissListener implements View.OnTouchListener {

    /**
     * Holds the view width used as the dismiss distance; it starts at 1 and is re-read from the
     * view while below 2, so a width of 0 before layout is replaced later.
     */
    public int state = 1;
    public float startX;
    public float startY;
    public float offsetX;
    public final GestureFeedbackView listener;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public final long animationDuration;
    public final View view;
    public VelocityTracker velocityTracker;
    public boolean swiping;
    public int swipeDirection;

    public SwipeToDismissListener(View view, GestureFeedbackView listener) {
        ViewConfiguration config = ViewConfiguration.get(view.getContext());
        touchSlop = config.getScaledTouchSlop();
        // Sixteen times the system minimum, so only fast flings count.
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.listener = listener;
    }


    public final void animateTranslation(float targetTranslation, float targetAlpha, PreviewAnimatorListener animatorListener) {
        float startTranslation = getTranslation();
        float startAlpha = this.view.getAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(this.animationDuration);
        // The animator runs a fraction from 0 to 1, and TranslationUpdater gets the start values
        // plus the deltas; going from translation 50 to 400 gives a delta of 350.
        animator.addUpdateListener(new TranslationUpdater(this, startTranslation, targetTranslation - startTranslation, startAlpha, targetAlpha - startAlpha));
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }


    public float getTranslation() {
        return this.view.getTranslationX();
    }


    public void setTranslation(float f) {
        this.view.setTranslationX(f);
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Shifts the event by the current swipe offset before anything reads its coordinates.
        motionEvent.offsetLocation(this.offsetX, 0.0f);
        if (this.state < 2) {
            this.state = this.view.getWidth();
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            boolean dismiss = false;
            boolean dismissRight = false;
            if (actionMasked == 1) {
                if (this.velocityTracker != null) {
                    float rawX = motionEvent.getRawX() - this.startX;
                    this.velocityTracker.addMovement(motionEvent);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float absX = Math.abs(xVelocity);
                    float absY = Math.abs(this.velocityTracker.getYVelocity());
                    // A drag past half the width dismisses toward the drag's own sign; with width
                    // 400, a drag of -250 passes 200 and dismisses left.
                    if (Math.abs(rawX) > ((float) (this.state / 2)) && this.swiping) {
                        dismiss = true;
                        dismissRight = rawX > 0.0f;
                    } else if (this.minFlingVelocity > absX || absX > ((float) this.maxFlingVelocity) || absY >= absX || absY >= absX || !this.swiping) {
                        dismiss = false;
                        dismissRight = false;
                    } else {
                        // a fling only dismisses when it goes the same way as the drag
                        dismiss = (xVelocity < 0.0f) == (rawX < 0.0f);
                        dismissRight = this.velocityTracker.getXVelocity() > 0.0f;
                    }
                    if (dismiss) {
                        float f = dismissRight ? (float) this.state : -((float) this.state);
                        // Slides fully off to plus or minus the width and fades to 0, with a
                        // PreviewAnimatorListener attached.
                        animateTranslation(f, 0.0f, new PreviewAnimatorListener(this, 13));
                    } else if (this.swiping) {
                        // A swipe that did not qualify animates back to rest; a tap that never
                        // became a swipe is left untouched.
                        animateTranslation(0.0f, 1.0f, null);
                    }
                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        tracker.recycle();
                    }
                    this.velocityTracker = null;
                    this.offsetX = 0.0f;
                    this.startX = 0.0f;
                    this.startY = 0.0f;
                    this.swiping = false;
                }
            } else if (actionMasked == 2) {
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(motionEvent);
                    float deltaX = motionEvent.getRawX() - this.startX;
                    float swipeX = deltaX;
                    float deltaY = motionEvent.getRawY() - this.startY;
                    // A swipe starts when the horizontal drag passes touch slop and the vertical
                    // drag is under half of it, for example 30 px right with 10 px down.
                    if (Math.abs(deltaX) > ((float) this.touchSlop) && Math.abs(deltaY) < Math.abs(deltaX) / 2.0f) {
                        this.swiping = true;
                        // Records the slop with the drag's sign, so the translation below starts
                        // near 0 rather than jumping by the slop.
                        this.swipeDirection = (deltaX > 0.0f ? 1 : 0) != 0 ? this.touchSlop : -this.touchSlop;
                        // Stops parents from taking over the gesture and sends the view a cancel
                        // built from this event, so its own press handling ends.
                        this.view.getParent().requestDisallowInterceptTouchEvent(true);
                        MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                        cancelEvent.setAction((motionEvent.getActionIndex() << 8) | 3);
                        this.view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (this.swiping) {
                        this.offsetX = deltaX;
                        setTranslation(swipeX - ((float) this.swipeDirection));
                        // Fades linearly to 0 at half the width; with width 400 and a swipe of
                        // 100, alpha is 1 - 200/400 = 0.5.
                        this.view.setAlpha(Math.max(0.0f, Math.min(1.0f, (1.0f - ((Math.abs(swipeX) * 2.0f) / ((float) this.state))) / 1.0f)));
                        // Consumes move events only while swiping; every other path returns false.
                        return true;
                    }
                }
            } else if (actionMasked == 3 && this.velocityTracker != null) {
                animateTranslation(0.0f, 1.0f, null);
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                this.offsetX = 0.0f;
                this.startX = 0.0f;
                this.startY = 0.0f;
                this.swiping = false;
            }
            return false;
        }
        this.startX = motionEvent.getRawX();
        this.startY = motionEvent.getRawY();
        this.listener.getClass();
        this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(motionEvent);
        return false;
    }
}
