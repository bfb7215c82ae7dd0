/*
 * On each animator frame, computes a margin from the animated fraction with AnimationMath.lerp
 * between startMargin and 0, passes it with the stored params to the behavior's margin updater,
 * then requests a layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Interpolates the margin from startMargin toward 0 as the animation runs.
public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        behavior = sideSheetBehavior;
        params = marginLayoutParams;
        startMargin = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The updater is read from the behavior on every frame rather than stored in the listener.
        SheetMarginUpdater updater = behavior.a;
        int c = AnimationMath.lerp(valueAnimator.getAnimatedFraction(), startMargin, 0);
        updater.applyMargin(params, c);
        // Without this, the changed params would not be measured and laid out.
        view.requestLayout();
    }
}
