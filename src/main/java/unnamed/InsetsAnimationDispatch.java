/*
 * Walks a view tree depth-first to deliver the prepare, start, progress and end phases of an
 * insets animation to callbacks stored on views under a tag, and holds shared interpolators for
 * such animations. At each view, its own callback runs before any of its children. In start,
 * progress and end, a callback whose dispatchMode is 0 stops the walk for that subtree, while
 * views without a callback always pass the event on. The dispatchers are static, and an instance
 * only hands its type mask, interpolator and duration to the base class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsAnimationDispatch extends InsetsAnimationBase {
    public static final PathInterpolator emphasizedInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final OvershootInterpolatorFactory noOpCallback = new OvershootInterpolatorFactory(0);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    public static void dispatchEnd(View view, InsetsAnimation animation) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            callback.onEnd(animation);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animation);
            }
        }
    }

    /**
     * Unlike the other three walks, this one goes on below a stop-mode callback. Descendants still
     * get dispatchedInsets, but once stopDispatch is true it stays true, so no callback beneath it
     * gets onPrepare.
     */
    public static void dispatchPrepare(View view, InsetsAnimation animation, WindowInsetsCompat insets, boolean stopDispatch) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            callback.dispatchedInsets = insets;
            if (!stopDispatch) {
                callback.onPrepare();
                // A callback in stop mode keeps the event from its children.
                stopDispatch = callback.dispatchMode == 0;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(viewGroup.getChildAt(i), animation, insets, stopDispatch);
            }
        }
    }

    public static void dispatchProgress(View view, WindowInsetsCompat windowInsetsCompat, List list) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            // The insets a callback returns replace the ones it received, so children see the
            // parent's result and changes build up down the tree, while list reaches every level
            // as it was passed.
            windowInsetsCompat = callback.onProgress(windowInsetsCompat, list);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), windowInsetsCompat, list);
            }
        }
    }

    public static void dispatchStart(View view, InsetsAnimation animation, AnimationBounds bounds) {
        InsetsCallback callback = findCallback(view);
        if (callback != null) {
            callback.onStart(bounds);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchStart(viewGroup.getChildAt(i), animation, bounds);
            }
        }
    }

    /**
     * A view tagged with an on-apply listener gets the insets back untouched, and any other view
     * returns the result of its own onApplyWindowInsets.
     */
    public static WindowInsets applyInsetsIfUnhandled(View view, WindowInsets insets) {
        if (view.getTag(IdResources.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return view.onApplyWindowInsets(insets);
    }

    /**
     * Gives null when the tag is missing or holds anything other than a CallbackWrapper, and the
     * dispatchers then treat the view as a pass-through.
     */
    public static InsetsCallback findCallback(View view) {
        Object tag = view.getTag(IdResources.tag_window_insets_animation_callback);
        if (tag instanceof CallbackWrapper) {
            return ((CallbackWrapper) tag).callback;
        }
        return null;
    }

    public InsetsAnimationDispatch(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
