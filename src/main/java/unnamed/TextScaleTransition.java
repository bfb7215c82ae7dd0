/*
 * Transition that records a TextView's scaleX, and only scaleX, under the key
 * "android:textscale:scale" in the start and end snapshots, then animates between the two values.
 * Views that are not TextViews record nothing. createAnimator returns null if a snapshot is
 * missing, either view is not a TextView, or the scales match. Otherwise it returns a
 * ValueAnimator whose updates go to an AnimatorUpdateDispatcher built with the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends BaseTransition {
	@Override
	public final void captureStartValues(TransitionSnapshot transitionValues) {
		View view = transitionValues.view;
		if (view instanceof TextView) {
			TextView textview = (TextView) view;
			transitionValues.values.put("android:textscale:scale", Float.valueOf(textview.getScaleX()));
		}
	}

	@Override
	public final void captureEndValues(TransitionSnapshot transitionValues) {
		View view = transitionValues.view;
		if (view instanceof TextView) {
			TextView textview = (TextView) view;
			transitionValues.values.put("android:textscale:scale", Float.valueOf(textview.getScaleX()));
		}
	}

	@Override
	public final Animator createAnimator(ViewGroup sceneRoot, TransitionSnapshot startValues, TransitionSnapshot endValues) {
		if (startValues != null && endValues != null) {
			View startView = startValues.view;
			if (!(startView instanceof TextView)) {
				return null;
			}
			View endView = endValues.view;
			if (!(endView instanceof TextView)) {
				return null;
			}
			TextView textView = (TextView) endView;
			HashMap startVlaues = startValues.values;
			HashMap endVlaues = endValues.values;
			// A missing entry counts as 1.0, so a start of 0.8 with no end value still animates
			// from 0.8 to 1.0.
			float startScale = startVlaues.get("android:textscale:scale") != null ? ((Float) startVlaues.get("android:textscale:scale")).floatValue() : 1.0f;
			float endScale = endVlaues.get("android:textscale:scale") != null ? ((Float) endVlaues.get("android:textscale:scale")).floatValue() : 1.0f;
			// Equal scales, for example both 1.0, produce no animator at all.
			if (startScale != endScale) {
				ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
				animator.addUpdateListener(new AnimatorUpdateDispatcher(textView, 5));
				return animator;
			}
		}
		return null;
	}
}
