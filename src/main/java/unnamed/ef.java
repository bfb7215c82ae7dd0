package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener of AppHelper's fades; kind 4 ends a fade-out by making the view GONE, so the
 * faded view no longer takes space.
 */
public final class ef implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public ef(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.kind == 4 && this.view != null) {
            this.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
