/*
 * Keeps an owner's end icon visible for the whole run of an animation. In mode 0 the icon is shown
 * as the animation starts, and in mode 1 it is hidden once the animation ends. Every other mode
 * and callback pair falls through to the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorToggleListener extends AnimatorListenerAdapter {

    public final int mode;

    public final ClearTextEndIconDelegate owner;

    public AnimatorToggleListener(ClearTextEndIconDelegate clearDelegate,int mode) {
        super();
        this.mode = mode;
        this.owner = clearDelegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Mode 1 hides the icon only after the animation has finished. Any other mode leaves the
        // end event to the superclass.
        switch (mode) {
            case 1:
                owner.endIconView.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animation);
        }

    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                owner.endIconView.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
}
