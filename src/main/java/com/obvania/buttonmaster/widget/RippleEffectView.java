/*
 * Draws a pulsing ripple from child views: four dots that grow and fade at the centre, plus up to
 * eight rings that slide outward in the eight compass directions. setRingFlags chooses which rings
 * exist and whether the dots show. startRipple then rebuilds every child and one AnimatorSet from
 * those flags and from the size recorded in onSizeChanged. stopRipple removes the children and
 * ends the set, and updateRingStates highlights one selected ring or the centre and returns a flag
 * for it. The animating field links these calls: startRipple does nothing while it is set, so a
 * restart must call stopRipple first, as onSizeChanged does.
 */
package com.obvania.buttonmaster.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.ColorResources2;
import unnamed.CoroutineErrors;
import unnamed.RippleEffectDrawView;
import unnamed.RippleRingView;

public class RippleEffectView extends RelativeLayout {

    /**
     * Only init, when it gets non-null attributes, builds these paints; the one-argument
     * constructor leaves them null.
     */
    public Paint centerLightPaint;
    public Paint centerHighLightPaint;
    /**
     * Half the smaller side minus inset, set in onSizeChanged; startRipple moves each ring 70% of
     * this distance.
     */
    public float maxRadius;
    public float centerX;
    public float centerY;
    /**
     * End scale of each dot's growth, which starts at 0.5. The defaults of 6 and 10 remain only
     * when init does not run with attributes, because init sets 1 and 0.
     */
    public float rippleScale = 6.0F;
    public float inset = 10.0F;
    /**
     * Milliseconds between the starts of successive dots. init sets 375, so the four dots start at
     * 0, 375, 750 and 1125 ms, spread evenly over one 1500 ms cycle.
     */
    public int staggerDelay = 0;
    /**
     * startRipple replaces this with a fresh set and list on every animated run.
     */
    public AnimatorSet rippleAnimator;
    public ArrayList<Animator> animators;
    /**
     * Set only after rippleAnimator.start() and cleared only by stopRipple; while it is true,
     * startRipple returns at once.
     */
    public boolean animating = false;

    /**
     * Holds only the dots built by the latest startRipple, which clears the list first and runs
     * the set only when the list is non-empty.
     */
    public final ArrayList<RippleEffectDrawView> dots = new ArrayList<>();

    /**
     * Ring flags written by setRingFlags. startRipple builds a ring only where its flag is true,
     * and updateRingStates can return true for a ring only when its flag is set.
     */
    public boolean hasTopRing;
    public boolean hasBottomRing;
    public boolean hasLeftRing;
    public boolean hasRightRing;
    /**
     * True when setRingFlags enabled at least one ring or the dots; when false, startRipple only
     * removes the children.
     */
    public boolean shouldAnimate = true;
    /**
     * When false, the dots are still built and animated but have usePrimaryPaint turned off.
     */
    public boolean dotsVisible = true;
    /**
     * updateRingStates reads this before it overwrites it with its centre argument, which it does
     * only while the dots are visible.
     */
    public boolean showHighlight = false;
    public boolean hasUpperLeftRing;
    public boolean hasUpperRightRing;
    public boolean hasLowerLeftRing;
    public boolean hasLowerRightRing;

    /**
     * Rings are rotated clockwise from top: top 0°, upperRight 45°, right 90°, lowerRight 135°,
     * bottom 180°, lowerLeft 225°, left 270°, upperLeft 315°. Each field is null until its ring is
     * first built, and it keeps its last view when a later run does not rebuild it.
     */
    public RippleRingView top;
    public RippleRingView bottom;
    public RippleRingView left;
    public RippleRingView right;
    public RippleRingView upperLeft;
    public RippleRingView upperRight;
    public RippleRingView lowerLeft;
    public RippleRingView lowerRight;
    /**
     * Created in init, or later in startRipple when init was skipped.
     */
    public LayoutParams ringLayoutParams;

    /**
     * Set to the whole view rectangle only for non-square sizes; a square size leaves it
     * unchanged.
     */
    public final RectF bounds = new RectF();

    /**
     * Set from the width and height in onSizeChanged. shrinkingWidth means wider than tall and
     * growingWidth means taller than wide; startRipple uses them to pick the diagonal ring
     * offsets.
     */
    public boolean isCircle = true;
    public boolean shrinkingWidth = false;
    public boolean growingWidth = false;
    /**
     * Set in onSizeChanged to ten times AppHelper.getDensity(), only for non-square sizes.
     */
    public float jitter;
    public Paint rippleFadePaint;
    public Paint translucentHighlightPaint;

    /**
     * Does not call init, so staggerDelay stays 0 and every dot starts together. The paints stay
     * null, and rippleScale and inset keep 6 and 10. startRipple creates the layout params and
     * animator it needs itself.
     */
    public RippleEffectView(Context context) {
        super(context);
    }

    public RippleEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleEffectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        // In the layout editor, init skips all setup and leaves the same defaults as the
        // one-argument constructor.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {

            staggerDelay = 375;

            centerLightPaint = new Paint();
            centerLightPaint.setAntiAlias(true);
            centerLightPaint.setColor(0xB3FFFFFF);
            centerLightPaint.setStyle(Paint.Style.FILL);

            centerHighLightPaint = new Paint();
            centerHighLightPaint.setAntiAlias(true);
            centerHighLightPaint.setColor(context.getColor(ColorResources2.floating_button_ripple_highlight));
            centerHighLightPaint.setStyle(Paint.Style.FILL);

            rippleFadePaint = new Paint();
            rippleFadePaint.setAntiAlias(true);
            translucentHighlightPaint = new Paint();
            translucentHighlightPaint.setAntiAlias(true);

            // With scale 1 the dots grow from half size to full size, and with inset 0 maxRadius
            // is the full half of the smaller side.
            rippleScale = 1F;
            inset = 0F;

            rippleFadePaint.setStyle(Paint.Style.FILL);
            rippleFadePaint.setColor(0x4D607D8B);
            translucentHighlightPaint.setColor(context.getColor(ColorResources2.floating_button_ripple_highlight_translucent));

            ringLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Every dot and ring is centred in this view and shares
            // one params object.
            ringLayoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);

            // startRipple replaces this set with a new one before it is ever started.
            rippleAnimator = new AnimatorSet();
            rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            animators = new ArrayList<>();
        } else {
            // On this path init sets no field, so the view keeps the same defaults as the
            // one-argument constructor.
            CoroutineErrors.Invoker("Attributes should be provided to this view,");
        }
    }

    /**
     * Only the first true argument decides the result, checked in the order centre, top, bottom,
     * left, right, upper left, upper right, lower left, lower right. For a ring the result is true
     * when that ring is enabled, built and not expanded; when every argument is false it is false.
     * Every built ring then gets its highlight from its own argument, so several rings light up if
     * several arguments are true.
     */
    public final boolean updateRingStates(boolean center, boolean ignoreNewTop, boolean ignoreNewBottom, boolean ignoreNewLeft, boolean ignoreNewRight, boolean ignoreNewUpperLeft, boolean ignoreNewUpperRight, boolean ignoreNewLowerLeft, boolean ignoreNewLowerRight) {
        boolean isCollapsed = true;

        if (center) {
            // showHighlight still holds the previous call's value here, because it is updated
            // below. With the dots visible, a first call with center true returns true and an
            // identical second call returns false.
            isCollapsed = dotsVisible && !showHighlight;
        } else if (ignoreNewTop) {
            isCollapsed = hasTopRing && top != null && !top.isExpanded;
        } else if (ignoreNewBottom) {
            isCollapsed = hasBottomRing && bottom != null && !bottom.isExpanded;
        } else if (ignoreNewLeft) {
            isCollapsed = hasLeftRing && left != null && !left.isExpanded;
        } else if (ignoreNewRight) {
            isCollapsed = hasRightRing && right != null && !right.isExpanded;
        } else if (ignoreNewUpperLeft) {
            isCollapsed = hasUpperLeftRing && upperLeft != null && !upperLeft.isExpanded;
        } else if (ignoreNewUpperRight) {
            isCollapsed = hasUpperRightRing && upperRight != null && !upperRight.isExpanded;
        } else if (ignoreNewLowerLeft) {
            isCollapsed = hasLowerLeftRing && lowerLeft != null && !lowerLeft.isExpanded;
        } else {
            // ignoreNewLowerRight is part of the expression, so all-false arguments return false
            // instead of keeping the initial true.
            isCollapsed = ignoreNewLowerRight && hasLowerRightRing && lowerRight != null && !lowerRight.isExpanded;
        }

        if (top != null) top.setHighlighted(ignoreNewTop);
        if (bottom != null) bottom.setHighlighted(ignoreNewBottom);
        if (left != null) left.setHighlighted(ignoreNewLeft);
        if (right != null) right.setHighlighted(ignoreNewRight);
        if (upperLeft != null) upperLeft.setHighlighted(ignoreNewUpperLeft);
        if (upperRight != null) upperRight.setHighlighted(ignoreNewUpperRight);
        if (lowerLeft != null) lowerLeft.setHighlighted(ignoreNewLowerLeft);
        if (lowerRight != null) lowerRight.setHighlighted(ignoreNewLowerRight);

        // When the dots are hidden, showHighlight and the dots' paint flag are left alone;
        // setRingFlags has already turned the paint flag off.
        if (dotsVisible) {
            showHighlight = center;
            for (RippleEffectDrawView dot : dots) {
                dot.usePrimaryPaint = center;
                dot.invalidate();
            }
        }

        return isCollapsed;

    }

    /**
     * Call this before startRipple, because the flags decide which views the next start builds.
     * Rings that already exist are shown or set GONE at once, so hidden rings take no layout
     * space. Rings never built are affected only by the next start.
     */
    public final void setRingFlags(boolean ignoreCenter, boolean ignoreTop, boolean ignoreBottom, boolean ignoreLeft, boolean ignoreRight, boolean ignoreUpperLeft, boolean ignoreUpperRight, boolean ignoreLowerLeft, boolean ignoreLowerRight) {

        hasTopRing = ignoreTop;
        hasBottomRing = ignoreBottom;
        hasLeftRing = ignoreLeft;
        hasRightRing = ignoreRight;
        dotsVisible = ignoreCenter;
        hasUpperLeftRing = ignoreUpperLeft;
        hasUpperRightRing = ignoreUpperRight;
        hasLowerLeftRing = ignoreLowerLeft;
        hasLowerRightRing = ignoreLowerRight;
        // Example: all eight ring flags false with ignoreCenter true still gives true, so the four
        // dots run alone.
        shouldAnimate = ignoreTop || ignoreBottom || ignoreLeft || ignoreRight || ignoreUpperLeft || ignoreUpperRight || ignoreLowerLeft || ignoreLowerRight || dotsVisible;

        // ignoreTop is the same value just stored in hasTopRing.
        if (top != null) top.setVisibility(ignoreTop ? VISIBLE : GONE);
        if (bottom != null) bottom.setVisibility(hasBottomRing ? VISIBLE : GONE);
        if (left != null) left.setVisibility(hasLeftRing ? VISIBLE : GONE);
        if (right != null) right.setVisibility(hasRightRing ? VISIBLE : GONE);
        if (upperLeft != null) upperLeft.setVisibility(hasUpperLeftRing ? VISIBLE : GONE);
        if (upperRight != null) upperRight.setVisibility(hasUpperRightRing ? VISIBLE : GONE);
        if (lowerLeft != null) lowerLeft.setVisibility(hasLowerLeftRing ? VISIBLE : GONE);
        if (lowerRight != null) lowerRight.setVisibility(hasLowerRightRing ? VISIBLE : GONE);

        // Hiding the dots turns off their primary paint, but showing them again does not turn it
        // back on; updateRingStates does that.
        if (!dotsVisible) {
            for (RippleEffectDrawView dot : dots) {
                dot.usePrimaryPaint = false;
                dot.invalidate();
            }
        }

        invalidate();

    }

    /**
     * Rebuilds all children from the current flags and maxRadius; a call while animating does
     * nothing. If onSizeChanged has not run yet, maxRadius is 0, so ax is 0 and the rings stay at
     * the centre.
     */
    public final void startRipple() {

        if (!animating) {

            // Removing all children drops the previous run's views. Ring fields that this run does
            // not rebuild still point at their detached views.
            removeAllViews();
            dots.clear();

            if (shouldAnimate) {

                // A fresh set and list keep this run's animators apart from the previous run's,
                // since playTogether adds to whatever the set already holds.
                rippleAnimator = new AnimatorSet();
                rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                animators = new ArrayList<>();

                // Null only when init was skipped, as with the one-argument constructor or null
                // attributes.
                if (ringLayoutParams == null) {
                    ringLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    ringLayoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
                }

                // Each of the four dots gets X and Y scale from 0.5 to rippleScale and alpha from
                // 0.7 to 0 over 1500 ms, restarting forever. All three animators of dot i are
                // delayed i * staggerDelay.
                for (int i = 0; i < 4; i++) {

                    RippleEffectDrawView dot = new RippleEffectDrawView(this, getContext());
                    this.addView(dot, ringLayoutParams);
                    dots.add(dot);

                    ObjectAnimator scaleImageX = ObjectAnimator.ofFloat(dot, "ScaleX", 0.5f, rippleScale);
                    scaleImageX.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleImageX.setRepeatMode(ObjectAnimator.RESTART);
                    scaleImageX.setStartDelay((long) i * staggerDelay);
                    scaleImageX.setDuration(1500);
                    animators.add(scaleImageX);

                    ObjectAnimator scaleImageY = ObjectAnimator.ofFloat(dot, "ScaleY", 0.5f, rippleScale);
                    scaleImageY.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleImageY.setRepeatMode(ObjectAnimator.RESTART);
                    scaleImageY.setStartDelay((long) i * staggerDelay);
                    scaleImageY.setDuration(1500);
                    animators.add(scaleImageY);

                    ObjectAnimator alphaImage = ObjectAnimator.ofFloat(dot, "Alpha", 0.7f, 0f);
                    alphaImage.setRepeatCount(ObjectAnimator.INFINITE);
                    alphaImage.setRepeatMode(ObjectAnimator.RESTART);
                    alphaImage.setStartDelay((long) i * staggerDelay);
                    alphaImage.setDuration(1500);
                    animators.add(alphaImage);

                }

                ObjectAnimator topAnimator, bottomAnimator, leftAnimator, rightAnimator;
                ObjectAnimator upperLeftXAnimator, upperLeftYAnimator, lowerLeftXAnimator, lowerLeftYAnimator;
                ObjectAnimator upperRightXAnimator, upperRightYAnimator, lowerRightXAnimator, lowerRightYAnimator;
                ObjectAnimator topAlphaAnimator, bottomAlphaAnimator, leftAlphaAnimator, rightAlphaAnimator;
                ObjectAnimator upperLeftAlphaAnimator, lowerLeftAlphaAnimator, lowerRightAlphaAnimator, upperRightAlphaAnimator;

                int duration = 1500;
                // Rings travel 70% of maxRadius; for example, maxRadius 60 gives ax 42.
                float ax = maxRadius * 0.7f;

                // Every branch moves the top ring up from 0 to -ax. Each ring's alpha only dims
                // from 1 to 0.9, so rings stay nearly opaque while the dots fade out.
                if (hasTopRing) {

                    top = new RippleRingView(this, getContext());
                    this.addView(top, ringLayoutParams);

                    if (shrinkingWidth) {
                        topAnimator = ObjectAnimator.ofFloat(top, "translationY", -0f, -ax);
                    } else if (growingWidth) {
                        topAnimator = ObjectAnimator.ofFloat(top, "translationY", -0f, -ax);
                    } else {
                        topAnimator = ObjectAnimator.ofFloat(top, "translationY", -0f, -ax);
                    }

                    topAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    topAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    topAnimator.setDuration(duration);
                    animators.add(topAnimator);

                    topAlphaAnimator = ObjectAnimator.ofFloat(top, "Alpha", 1f, 0.9f);
                    topAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    topAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    topAlphaAnimator.setDuration(duration);
                    animators.add(topAlphaAnimator);

                }

                // For a square view the ring moves ax·cos45° right and ax·sin45° up: with ax 42
                // that is about 29.7 on each axis, 42 along the diagonal. The non-square branches
                // move the full ax on each axis, about 59.4 along the diagonal.
                if (hasUpperRightRing) {

                    double angle = Math.toRadians(45);

                    upperRight = new RippleRingView(this, getContext());
                    upperRight.setRotation(45);
                    this.addView(upperRight, ringLayoutParams);

                    if (shrinkingWidth) {
                        upperRightXAnimator = ObjectAnimator.ofFloat(upperRight, "translationX", 0f, ax);
                        upperRightYAnimator = ObjectAnimator.ofFloat(upperRight, "translationY", -0f, -ax);
                    } else if (growingWidth) {
                        upperRightXAnimator = ObjectAnimator.ofFloat(upperRight, "translationX", 0f, ax);
                        upperRightYAnimator = ObjectAnimator.ofFloat(upperRight, "translationY", -0f, -ax);
                    } else {
                        upperRightXAnimator = ObjectAnimator.ofFloat(upperRight, "translationX", 0f, (float) (ax * Math.cos(angle)));
                        upperRightYAnimator = ObjectAnimator.ofFloat(upperRight, "translationY", -0f, -(float) (ax * Math.sin(angle)));
                    }

                    upperRightXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    upperRightXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    upperRightXAnimator.setDuration(duration);
                    animators.add(upperRightXAnimator);
                    upperRightYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    upperRightYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    upperRightYAnimator.setDuration(duration);
                    animators.add(upperRightYAnimator);

                    upperRightAlphaAnimator = ObjectAnimator.ofFloat(upperRight, "Alpha", 1f, 0.9f);
                    upperRightAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    upperRightAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    upperRightAlphaAnimator.setDuration(duration);
                    animators.add(upperRightAlphaAnimator);
                }

                // Rotated 90° so it faces outward, and it moves right by ax.
                if (hasRightRing) {

                    right = new RippleRingView(this, getContext());
                    right.setRotation(90);
                    this.addView(right, ringLayoutParams);

                    if (shrinkingWidth) {
                        rightAnimator = ObjectAnimator.ofFloat(right, "translationX", 0f, ax);
                    } else if (growingWidth) {
                        rightAnimator = ObjectAnimator.ofFloat(right, "translationX", 0f, ax);
                    } else {
                        rightAnimator = ObjectAnimator.ofFloat(right, "translationX", 0f, ax);
                    }

                    rightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    rightAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    rightAnimator.setDuration(duration);
                    animators.add(rightAnimator);

                    rightAlphaAnimator = ObjectAnimator.ofFloat(right, "Alpha", 1f, 0.9f);
                    rightAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    rightAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    rightAlphaAnimator.setDuration(duration);
                    animators.add(rightAlphaAnimator);

                }

                // cos135° is negative, so negating it moves the ring right: with ax 42, X and Y
                // both end near +29.7, which is down and to the right.
                if (hasLowerRightRing) {

                    double angle = Math.toRadians(135);

                    lowerRight = new RippleRingView(this, getContext());
                    lowerRight.setRotation(135);
                    this.addView(lowerRight, ringLayoutParams);

                    if (shrinkingWidth) {
                        lowerRightXAnimator = ObjectAnimator.ofFloat(lowerRight, "translationX", 0f, ax);
                        lowerRightYAnimator = ObjectAnimator.ofFloat(lowerRight, "translationY", 0f, ax);
                    } else if (growingWidth) {
                        lowerRightXAnimator = ObjectAnimator.ofFloat(lowerRight, "translationX", 0f, ax);
                        lowerRightYAnimator = ObjectAnimator.ofFloat(lowerRight, "translationY", 0f, ax);
                    } else {
                        lowerRightXAnimator = ObjectAnimator.ofFloat(lowerRight, "translationX", 0f, -(float) (ax * Math.cos(angle)));
                        lowerRightYAnimator = ObjectAnimator.ofFloat(lowerRight, "translationY", 0f, (float) (ax * Math.sin(angle)));
                    }

                    lowerRightXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    lowerRightXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    lowerRightXAnimator.setDuration(duration);
                    animators.add(lowerRightXAnimator);
                    lowerRightYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    lowerRightYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    lowerRightYAnimator.setDuration(duration);
                    animators.add(lowerRightYAnimator);

                    lowerRightAlphaAnimator = ObjectAnimator.ofFloat(lowerRight, "Alpha", 1f, 0.9f);
                    lowerRightAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    lowerRightAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    lowerRightAlphaAnimator.setDuration(duration);
                    animators.add(lowerRightAlphaAnimator);
                }

                // Rotated 180° and moved down by ax.
                if (hasBottomRing) {

                    bottom = new RippleRingView(this, getContext());
                    bottom.setRotation(180);
                    this.addView(bottom, ringLayoutParams);

                    if (shrinkingWidth) {
                        bottomAnimator = ObjectAnimator.ofFloat(bottom, "translationY", 0f, ax);
                    } else if (growingWidth) {
                        bottomAnimator = ObjectAnimator.ofFloat(bottom, "translationY", 0f, ax);
                    } else {
                        bottomAnimator = ObjectAnimator.ofFloat(bottom, "translationY", 0f, ax);
                    }

                    bottomAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    bottomAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    bottomAnimator.setDuration(duration);
                    animators.add(bottomAnimator);

                    bottomAlphaAnimator = ObjectAnimator.ofFloat(bottom, "Alpha", 1f, 0.9f);
                    bottomAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    bottomAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    bottomAlphaAnimator.setDuration(duration);
                    animators.add(bottomAlphaAnimator);

                }

                // cos225° and sin225° are both negative: with ax 42, X ends near -29.7 and the
                // negated Y near +29.7, which is down and to the left.
                if (hasLowerLeftRing) {

                    double angle = Math.toRadians(225);

                    lowerLeft = new RippleRingView(this, getContext());
                    lowerLeft.setRotation(225);
                    this.addView(lowerLeft, ringLayoutParams);

                    if (shrinkingWidth) {
                        lowerLeftXAnimator = ObjectAnimator.ofFloat(lowerLeft, "translationX", -0f, -ax);
                        lowerLeftYAnimator = ObjectAnimator.ofFloat(lowerLeft, "translationY", 0f, ax);
                    } else if (growingWidth) {
                        lowerLeftXAnimator = ObjectAnimator.ofFloat(lowerLeft, "translationX", -0f, -ax);
                        lowerLeftYAnimator = ObjectAnimator.ofFloat(lowerLeft, "translationY", 0f, ax);
                    } else {
                        lowerLeftXAnimator = ObjectAnimator.ofFloat(lowerLeft, "translationX", -0f, (float) (ax * Math.cos(angle)));
                        lowerLeftYAnimator = ObjectAnimator.ofFloat(lowerLeft, "translationY", 0f, -(float) (ax * Math.sin(angle)));
                    }

                    lowerLeftXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    lowerLeftXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    lowerLeftXAnimator.setDuration(duration);
                    animators.add(lowerLeftXAnimator);
                    lowerLeftYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    lowerLeftYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    lowerLeftYAnimator.setDuration(duration);
                    animators.add(lowerLeftYAnimator);

                    lowerLeftAlphaAnimator = ObjectAnimator.ofFloat(lowerLeft, "Alpha", 1f, 0.9f);
                    lowerLeftAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    lowerLeftAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    lowerLeftAlphaAnimator.setDuration(duration);
                    animators.add(lowerLeftAlphaAnimator);
                }

                // Rotated 270° and moved left by ax.
                if (hasLeftRing) {

                    left = new RippleRingView(this, getContext());
                    left.setRotation(270);
                    this.addView(left, ringLayoutParams);

                    if (shrinkingWidth) {
                        leftAnimator = ObjectAnimator.ofFloat(left, "translationX", -0f, -ax);
                    } else if (growingWidth) {
                        leftAnimator = ObjectAnimator.ofFloat(left, "translationX", -0f, -ax);
                    } else {
                        leftAnimator = ObjectAnimator.ofFloat(left, "translationX", -0f, -ax);
                    }

                    leftAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    leftAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    leftAnimator.setDuration(duration);
                    animators.add(leftAnimator);

                    leftAlphaAnimator = ObjectAnimator.ofFloat(left, "Alpha", 1f, 0.9f);
                    leftAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    leftAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    leftAlphaAnimator.setDuration(duration);
                    animators.add(leftAlphaAnimator);

                }

                // cos315° is positive and sin315° negative: with ax 42, the negated X ends near
                // -29.7 and Y near -29.7, which is up and to the left.
                if (hasUpperLeftRing) {

                    double angle = Math.toRadians(315);

                    upperLeft = new RippleRingView(this, getContext());
                    upperLeft.setRotation(315);
                    this.addView(upperLeft, ringLayoutParams);

                    if (shrinkingWidth) {
                        upperLeftXAnimator = ObjectAnimator.ofFloat(upperLeft, "translationX", -0f, -ax);
                        upperLeftYAnimator = ObjectAnimator.ofFloat(upperLeft, "translationY", -0f, -ax);
                    } else if (growingWidth) {
                        upperLeftXAnimator = ObjectAnimator.ofFloat(upperLeft, "translationX", -0f, -ax);
                        upperLeftYAnimator = ObjectAnimator.ofFloat(upperLeft, "translationY", -0f, -ax);
                    } else {
                        upperLeftXAnimator = ObjectAnimator.ofFloat(upperLeft, "translationX", -0f, -(float) (ax * Math.cos(angle)));
                        upperLeftYAnimator = ObjectAnimator.ofFloat(upperLeft, "translationY", -0f, (float) (ax * Math.sin(angle)));
                    }

                    upperLeftXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    upperLeftXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    upperLeftXAnimator.setDuration(duration);
                    animators.add(upperLeftXAnimator);
                    upperLeftYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    upperLeftYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    upperLeftYAnimator.setDuration(duration);
                    animators.add(upperLeftYAnimator);

                    upperLeftAlphaAnimator = ObjectAnimator.ofFloat(upperLeft, "Alpha", 1f, 0.9f);
                    upperLeftAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    upperLeftAlphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    upperLeftAlphaAnimator.setDuration(duration);
                    animators.add(upperLeftAlphaAnimator);

                }

                // All animators start together; only the dots' own start delays stagger them.
                rippleAnimator.playTogether(animators);

            }

            // Starting depends on the dots list, not on shouldAnimate. The list is cleared above,
            // so only dots from this run count.
            if (!dots.isEmpty()) {

                // Each non-null ring field is made visible, which undoes any GONE set by
                // setRingFlags; this includes fields that this run did not rebuild.
                if (top != null) top.setVisibility(VISIBLE);
                if (bottom != null) bottom.setVisibility(VISIBLE);
                if (left != null) left.setVisibility(VISIBLE);
                if (right != null) right.setVisibility(VISIBLE);
                if (upperLeft != null) upperLeft.setVisibility(VISIBLE);
                if (upperRight != null) upperRight.setVisibility(VISIBLE);
                if (lowerLeft != null) lowerLeft.setVisibility(VISIBLE);
                if (lowerRight != null) lowerRight.setVisibility(VISIBLE);

                for (RippleEffectDrawView ripple : dots) {
                    ripple.setVisibility(VISIBLE);
                    // The new dots have primary paint turned off whenever the dots are marked
                    // hidden.
                    if (!dotsVisible) {
                        ripple.usePrimaryPaint = false;
                        ripple.invalidate();
                    }
                }

                rippleAnimator.start();
                animating = true;

            }

        }
    }

    /**
     * Removes the children even when nothing is running. end() is called only after a successful
     * start, so a rippleAnimator that is still null (no init, no start yet) is never used.
     */
    public final void stopRipple() {

        removeAllViews();

        if (animating) {
            rippleAnimator.end();
            animating = false;
        }
    }

    /**
     * Records the centre and radius that the next startRipple uses, and classifies the shape as
     * square, wide or tall.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Centre and radius come from the new size w and h, so they hold for any layout
        // params.
        centerX = w / 2f;
        centerY = h / 2f;

        // Example: a size of 200 by 120 with inset 0 gives a centre of (100, 60) and a maxRadius
        // of 60.
        maxRadius = (Math.min(w, h) / 2f) - inset;

        // A square size clears both width flags, so startRipple uses the cos/sin offsets for the
        // diagonal rings.
        if (w == h) {

            isCircle = true;
            shrinkingWidth = false;
            growingWidth = false;

        } else {

            isCircle = false;

            jitter = AppHelper.getDensity() * 10F;

            // Wider than tall sets shrinkingWidth: for example 200 by 120. A size of 120 by 200
            // sets growingWidth instead.
            if (w > h) {

                shrinkingWidth = true;
                growingWidth = false;

            } else {

                shrinkingWidth = false;
                growingWidth = true;

            }

            // The rectangle spans the full new size from the origin.
            bounds.set(0F, 0F, w, h);

        }

        // ax is computed only inside startRipple, so a running ripple is rebuilt to use the new
        // maxRadius. stopRipple must come first to clear animating, or startRipple would return
        // without doing anything.
        if (animating) {
            stopRipple();
            startRipple();
        }
    }
}
