package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Redraws a view on each frame of an animation (the unlock region while it shrinks). */
public final class ViewProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewProgressListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
