/*
 * Base for item-touch callbacks on a RecyclerView that bring a displaced item view back to rest.
 * animateRecover first applies the scale, rotation and alpha it is given, then either animates
 * translation, z, alpha, rotation and scale back to resting values or, when the computed duration
 * is too short, sets them at once. The interpolator and maxDurationMs fields control that
 * animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class SwipeAnimationCallback extends ItemTouchCallback {
    /**
     * Applied to the view's property animator when a recover animation starts.
     */
    public Interpolator interpolator;
    public final RecyclerView recyclerView;
    /**
     * Upper bound for a recover animation; since progress is capped at 1, no animation runs longer
     * than this.
     */
    public int maxDurationMs = 200;
    public androidx.recyclerview.widget.q viewHolder;

    public SwipeAnimationCallback(RecyclerView recyclerView, androidx.recyclerview.widget.q viewHolder) {
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        float density = recyclerView.getResources().getDisplayMetrics().density;
    }

    // Applies the given values, then animates the view back to its resting state;
    // the duration scales with how far the view is from that state, and short ones are skipped.
    public final void animateRecover(View view, float finalScaleX, float finalScaleY, float finalRotation, float finalTransAlpha) {
        float xFraction;
        float yFraction;
        WeakHashMap weakHashMap = ReceiveContentCompat.animatorMap;
        // The resting z is captured first so both paths can return the view to it.
        final float zVal = ViewDepthHelper.getZ(view);
        final float xValFinal = view.getTranslationX();
        final float yValFinal = view.getTranslationY();
        final int halfW = view.getWidth() / 2;
        final int halfH = view.getHeight() / 2;
        // A zero-size view gets a fraction of 0 on that axis instead of dividing by zero.
        if (halfW > 0) {
            xFraction = Math.abs(xValFinal / halfW);
        } else {
            xFraction = 0.0F;
        }
        if (halfH > 0) {
            yFraction = Math.abs(yValFinal / halfH);
        } else {
            yFraction = 0.0F;
        }
        // Each term measures distance from rest on a scale where 1 is far: scale 1.1 gives 0.1, a
        // rotation of 30 degrees gives about 1.0, and alpha 0.8 gives 0.2.
        final float tf = Math.abs(Math.max(finalScaleX, finalScaleY) - 1.0F);
        final float rf = Math.abs(finalRotation * 0.033333335F);
        final float taf = Math.abs(finalTransAlpha - 1.0F);
        final float prog3 = Math.min(Math.max(0.0F, xFraction), 1.0F);
        final float prog4 = Math.min(Math.max(prog3, yFraction), 1.0F);
        final float prog5 = Math.min(Math.max(prog4, tf), 1.0F);
        final float prog6 = Math.min(Math.max(prog5, rf), 1.0F);
        // The largest term, clamped to 0..1, decides the duration. For a 200-pixel-wide view moved
        // 50 pixels sideways with scale 1.1, progress is max(0.5, 0.1) = 0.5, so the duration is
        // 100 ms with the default 200.
        final float prog7 = Math.min(Math.max(prog6, taf), 1.0F);
        final int dur = (int) (maxDurationMs * prog7);
        // Durations of 20 ms or less are skipped; a 5-pixel shift on that same view gives 0.05,
        // which is 10 ms, so the view is reset directly.
        if (dur > 20) {
            final ViewAnimatorWrapper animator = ReceiveContentCompat.animate(view);
            final Reference viewRef = animator.viewRef;

            view.setScaleX(finalScaleX);
            view.setScaleY(finalScaleY);
            view.setRotation(finalRotation);
            view.setAlpha(finalTransAlpha);
            // Z is raised by 1 during the animation so the view draws above its neighbours, then
            // animated back to the captured value.
            ViewDepthHelper.setZ(view, zVal + 1.0F);
            // Cancelling first stops any running animation on the view before the new duration and
            // targets are applied.
            animator.cancelAnimation();
            animator.setDuration(dur);
            final Interpolator interpolator = this.interpolator;
            // The animator holds the view through a reference, so each direct animate() call first
            // checks that the view is still there.
            final View view0 = (View) viewRef.get();
            if (view0 != null) {
                view0.animate().setInterpolator(interpolator);
            }
            animator.setTranslationX(0.0F);
            animator.setTranslationY(0.0F);
            final View view1 = (View) viewRef.get();
            if (view1 != null) {
                view1.animate().translationZ(zVal);
            }
            animator.setAlpha(1.0F);
            final View view2 = (View) viewRef.get();
            if (view2 != null) {
                view2.animate().rotation(0.0F);
            }
            final View view3 = (View) viewRef.get();
            if (view3 != null) {
                view3.animate().scaleX(1.0F);
            }
            final View view4 = (View) viewRef.get();
            if (view4 != null) {
                view4.animate().scaleY(1.0F);
            }
            // The listener receives the original z value.
            animator.setAnimationListener(new ViewResetAnimator(zVal));
            animator.startAnimation();
            return;
        }
        // Short path: every property goes straight to its resting value with no animation.
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        ViewDepthHelper.setZ(view, zVal);
        view.setAlpha(1.0F);
        view.setRotation(0.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
    }

}
