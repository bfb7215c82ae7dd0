/*
 * Runs the finishing step for the end of one animation of the target object, and kind picks that
 * step. A cancel only sets a flag, because Android calls onAnimationEnd after onAnimationCancel as
 * well. Each case therefore clears its animator reference first and does the rest only when the
 * run was not cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The end of an animation, by kind: 1 the animated cat's fall (it lands), 7 the edge trigger
 * preview's fade-out (preview mode ends), 13 a swipe-to-dismiss slide (the dismissed view is
 * hidden).
 */
public final class PreviewAnimatorListener extends AnimatorListenerAdapter {
    private final Object target;
    private final int kind;
    private boolean cancelled;

    public PreviewAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1: {
                AnimatedCatView cat = (AnimatedCatView) target;
                cat.landAnimator = null;
                // The cat lands only if it is still falling, so a state set while the animation
                // ran is kept. posY is reset and reported before the state changes.
                if (!cancelled && cat.currentState == CatState.FALL) {
                    cat.posY = 0.0f;
                    cat.notifyPosition();
                    cat.setState(CatState.LAND);
                }
                return;
            }
            case 7: {
                EdgeTriggerPreviewView preview = (EdgeTriggerPreviewView) target;
                preview.fadeAnimator = null;
                if (!cancelled) {
                    preview.previewMode = false;
                    preview.invalidate();
                }
                return;
            }
            case 13: {
                if (!cancelled) {
                    ((SwipeToDismissListener) target).view.setVisibility(View.GONE);
                }
                return;
            }
            default:
                return;
        }
    }
}
