/*
 * Animator update listener that moves a floating window described by an AdConfig, with mode
 * choosing the motion. Mode 0 steps the window along a list of path points, modes 1 and 2 glide a
 * copy of its layout toward horizontal centre and y = 0, and any other mode sets x from a float
 * value. The repeated getClass() calls only fail fast with a NullPointerException on null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public final class PopupAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0, 1 and 2 pick the cases below; any other value takes the horizontal-slide branch.
     */
    public final int mode;
    public final AdConfig popup;

    public PopupAnimatorListener(AdConfig adConfig, int i) {
        mode = i;
        popup = adConfig;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        AdConfig adConfig = this.popup;
        switch (mode) {
            case 0: {
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                int index = (Integer) animatedValue;
                // Negative or out-of-range indexes are ignored, leaving the window where it is.
                if (index >= 0) {
                    ArrayList points = adConfig.pathPoints;
                    ArrayList playedPoints = adConfig.playedPoints;
                    WindowManager.LayoutParams params = adConfig.normalLayoutParams;
                    if (index < points.size()) {
                        Object current = points.get(index);
                        current.getClass();
                        PathPoint point = (PathPoint) current;
                        // Position and padding come from the point and are written into the shared
                        // normalLayoutParams, so later modes start from this spot.
                        params.x = point.x;
                        params.y = point.y;
                        adConfig.setPaddingAll(point.left, point.top, point.right, point.bottom);
                        ViewGroup group = adConfig.floatingRootGroup;
                        if (group != null) {
                            adConfig.updateViewLayoutSafe(group, params);
                        }
                        // Remember every point already passed before the current one
                        playedPoints.clear();
                        // playedPoints is rebuilt from scratch on each frame, so a backward jump
                        // shrinks it; index 3 leaves points 0 to 2.
                        for (int i = 0; i < index; i++) {
                            Object previous = points.get(i);
                            previous.getClass();
                            playedPoints.add((PathPoint) previous);
                        }
                    }
                }
                return;
            }
            case 1: {
                valueAnimator.getClass();
                WindowManager.LayoutParams params2 = new WindowManager.LayoutParams();
                // A copy is animated, so normalLayoutParams keeps the starting position for every
                // frame of the interpolation.
                params2.copyFrom(adConfig.normalLayoutParams);
                int playTime = (int) valueAnimator.getCurrentPlayTime();
                int x = params2.x;
                // Linear move from x toward screenWidth/2: with x 100, width 1000, duration 300
                // and play time 150, x becomes 100 - (100-500)*150/300 = 300.
                params2.x = (int) (x - (x - adConfig.screenWidth / 2) * playTime / valueAnimator.getDuration());
                int y = params2.y;
                // y shrinks linearly to 0, so 400 at half time becomes 200.
                params2.y = (int) (y - y * playTime / valueAnimator.getDuration());
                adConfig.updateViewLayoutSafe(adConfig.floatingRootGroup, params2);
                return;
            }
            case 2: {
                valueAnimator.getClass();
                WindowManager.LayoutParams params3 = new WindowManager.LayoutParams();
                params3.copyFrom(adConfig.normalLayoutParams);
                // Same interpolation as mode 1.
                int i1 = (int) valueAnimator.getCurrentPlayTime();
                int x = params3.x;
                params3.x = (int) (x - (x - adConfig.screenWidth / 2) * i1 / valueAnimator.getDuration());
                int y = params3.y;
                params3.y = (int) (y - y * i1 / valueAnimator.getDuration());
                adConfig.updateViewLayoutSafe(adConfig.floatingRootGroup, params3);
                return;
            }
            default: {
                valueAnimator.getClass();
                WindowManager.LayoutParams params4 = adConfig.normalLayoutParams;
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                // Here the shared params are changed directly, so the new x persists for later
                // frames and modes.
                params4.x = (int) ((Float) animatedValue).floatValue();
                ViewGroup group = adConfig.floatingRootGroup;
                if (group != null) {
                    adConfig.updateViewLayoutSafe(group, params4);
                }
                return;
            }
        }
    }
}
