package unnamed;

import android.animation.ValueAnimator;

/** The edge slide menu's slide animation (kind 3): each frame moves the panel to the animated offset. */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final EdgeSlideMenuView view;
    public final int kind;

    public AnimatorUpdateCallback(EdgeSlideMenuView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.slideOffset = (Float) animation.getAnimatedValue();
        view.updateTranslation();
    }
}
