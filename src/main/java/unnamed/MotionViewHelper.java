/*
 * Base class that reads motion settings from the view's theme once, in its constructor: a
 * decelerate easing curve and three durations. Each has a fallback that is used when the theme
 * doesn't define it. motionSpec is the only mutable field, and the constructor doesn't set it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MotionUtils;

public abstract class MotionViewHelper {
    public BackEventCompat motionSpec;
    public final View view;
    public final TimeInterpolator easingInterpolator;
    public final int durationMedium;
    public final int durationShort;
    public final int durationShortest;

    public MotionViewHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        // Falls back to a cubic curve with control points (0,0) and (0,1) when the theme has no
        // interpolator.
        easingInterpolator = MotionUtils.resolveThemeInterpolator(context, MotionIds.motionEasingStandardDecelerateInterpolator, new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F));
        // The fallback durations, in milliseconds, are 300, 150 and 100, from longest to shortest.
        durationMedium = MotionUtils.resolveThemeDuration(context, MotionIds.motionDurationMedium2, 300);
        durationShort = MotionUtils.resolveThemeDuration(context, MotionIds.motionDurationShort3, 150);
        durationShortest = MotionUtils.resolveThemeDuration(context, MotionIds.motionDurationShort2, 100);
    }
}
