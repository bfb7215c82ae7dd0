package unnamed;

import android.animation.ValueAnimator;

/**
 * Vertical movement of the animated cat. Kind 0 climbs the wall at the given speed (px per
 * second) until the top, where the cat lets go and falls; kind 1 is the fall itself, from the
 * height it started at down to the floor over the animator's run, faster and faster.
 */
public final class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final AnimatedCatView cat;
    private final float value;
    private final int kind;

    public MoveUpdateListener(AnimatedCatView cat, float value, int kind) {
        this.cat = cat;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        AnimatedCatView cat = this.cat;
        if (kind == 0) {
            if (cat.currentState != CatState.CLIMB_LEFT && cat.currentState != CatState.CLIMB_RIGHT) {
                animator.cancel();
                return;
            }
            long now = System.nanoTime();
            long last = cat.frameStartTime;
            cat.frameStartTime = now;
            if (last == 0L) {
                return;
            }
            float top = cat.viewHeight - cat.catHeight;
            cat.posY = Math.min(top, cat.posY + value * ((now - last) / 1.0E9f));
            cat.notifyPosition();
            if (cat.posY >= top) {
                animator.cancel();
                cat.setState(CatState.FALL);
            }
            return;
        }
        if (cat.currentState != CatState.FALL) {
            animator.cancel();
            return;
        }
        // value is the height the fall started from; the cat accelerates towards the floor.
        float fraction = animator.getAnimatedFraction();
        cat.posY = Math.max(0.0f, value * (1.0f - fraction * fraction));
        cat.notifyPosition();
    }
}
