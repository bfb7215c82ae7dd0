/*
 * A thin edge strip turns horizontal swipes from a screen side into drag callbacks, and can
 * outline itself with an animated border. onTouchEvent records the down point, abandons mostly
 * vertical motion, and once inward motion passes swipeThresholdPx reports onDragStart, then
 * onDragMove with the distance beyond the threshold, then onDragEnd with release velocity and
 * total distance. Other events go to a GestureDetector whose listener holds this view.
 * updateBounds turns the view size and visualWidthPx into a rounded rectangle straddling the edge,
 * and updatePaints derives the fill and hint colours from fillRgb and fillAlphaPercent.
 * setPreviewMode starts a looping pulse or a delayed fade, and onDraw paints the border from
 * borderAlpha and borderWidthCurrent.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EdgeTriggerPreviewView extends View {

    public final EdgeSide side;
    public final int minFlingVelocity;
    public final int borderColor;

    /**
     * Horizontal travel in pixels that inward motion must exceed before a drag starts; it is also
     * subtracted from the distance sent to onDragMove.
     */
    public int swipeThresholdPx;

    public final float borderStrokeWidth;
    /**
     * The stroke width and alpha factor used for the preview border in onDraw start at the
     * resource stroke width and 1.0.
     */
    public float borderWidthCurrent;
    public float borderAlpha;
    public final Paint borderPaint;

    public final Paint fillPaint;
    public final Paint hintPaint;
    /**
     * Holds only RGB bits; updatePaints ORs in an alpha built from fillAlphaPercent, a 0–100
     * value.
     */
    public int fillRgb;
    public int fillAlphaPercent;
    public boolean showFill;

    public float viewWidth;
    public float viewHeight;
    public int visualWidthPx;
    /**
     * The strip rectangle in view coordinates, set by updateBounds; on the left side it starts at
     * a negative x, so part of it lies outside the view.
     */
    public float left, right, top, bottom, cornerRadius;

    public boolean previewMode;
    public ValueAnimator fadeAnimator;
    public ValueAnimator pulseAnimator;

    /**
     * tracking stays true from the down event until a mostly vertical move or the gesture ends;
     * dragging marks that onDragStart has fired for this gesture.
     */
    public boolean tracking;
    public boolean dragging;
    public float touchDownX;
    public float touchDownY;
    public float releaseVelocityX;
    public VelocityTracker velocityTracker;

    public final GestureDetector gestureDetector;
    public boolean tapPending;

    public Function2 onDragMove;
    public Function2 onDragEnd;
    public Function0 onDragStart;
    public Function0 onSwipeUp;
    public Function0 onSwipeDown;
    public Function0 onTap;
    public Function0 onLongPress;
    public Function0 onSwipeTriggered;

    public EdgeTriggerPreviewView(ServiceFloatingBall serviceFloatingBall, EdgeSide edgeSide, int swipeThresholdPx) {
        super(serviceFloatingBall);

        // The side decides which direction counts as inward in onTouchEvent and where updateBounds
        // places the strip, so it is required.
        if (edgeSide == null) {
            throw new NullPointerException("side");
        }
        this.side = edgeSide;
        this.swipeThresholdPx = swipeThresholdPx;
        ViewConfiguration viewConfig = ViewConfiguration.get(serviceFloatingBall);
        this.minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        viewConfig.getScaledTouchSlop();
        this.borderColor = serviceFloatingBall.getColor(ColorResources2.edge_trigger_preview_border);
        this.borderStrokeWidth = serviceFloatingBall.getResources().getDimension(DimenIds.edge_trigger_preview_stroke_width);
        Paint borderPaint = new Paint();
        borderPaint.setColor(this.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderStrokeWidth);
        borderPaint.setAntiAlias(true);
        this.borderPaint = borderPaint;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, matching the explicit setAntiAlias on the border paint.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(serviceFloatingBall.getResources().getDimension(DimenIds.edge_trigger_hint_stroke_width));
        this.hintPaint = paint2;
        // Defaults give a fill at 70% opacity that onDraw shows from the start, and a fully opaque
        // border at the resource stroke width.
        this.fillRgb = 16777215;
        this.fillAlphaPercent = 70;
        this.showFill = true;
        this.borderAlpha = 1.0f;
        this.borderWidthCurrent = this.borderStrokeWidth;
        this.gestureDetector = new GestureDetector(serviceFloatingBall, new PreviewGestureListener(this, 0));
    }

    public final Function2 getOnDragEnd() {
        return this.onDragEnd;
    }

    public final Function2 getOnDragMove() {
        return this.onDragMove;
    }

    public final Function0 getOnDragStart() {
        return this.onDragStart;
    }

    public final Function0 getOnLongPress() {
        return this.onLongPress;
    }

    public final Function0 getOnSwipeDown() {
        return this.onSwipeDown;
    }

    public final Function0 getOnSwipeTriggered() {
        return this.onSwipeTriggered;
    }

    public final Function0 getOnSwipeUp() {
        return this.onSwipeUp;
    }

    public final Function0 getOnTap() {
        return this.onTap;
    }

    @Override 
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.previewMode) {
            startPulseAnimation();
        }
        // From API 29, the whole view is excluded from system edge gestures, so swipes starting
        // here reach onTouchEvent.
        if (Build.VERSION.SDK_INT >= 29) {
            setSystemGestureExclusionRects(java.util.Collections.singletonList(new Rect(0, 0, getWidth(), getHeight())));
        }
    }

    @Override 
    public final void onDetachedFromWindow() {
        // Both animators are cancelled and dropped on detach, so a later attach or setPreviewMode
        // call creates fresh ones.
        ValueAnimator animator = this.pulseAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.pulseAnimator = null;
        ValueAnimator animator2 = this.fadeAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        this.fadeAnimator = null;
        super.onDetachedFromWindow();
    }

    @Override 
    public final void onDraw(Canvas canvas) {
        if (canvas == null) {
            throw new NullPointerException("canvas");
        }
        super.onDraw(canvas);
        // Nothing is drawn until a size has been recorded by updateBounds.
        if (this.viewWidth <= 0.0f || this.viewHeight <= 0.0f) {
            return;
        }
        if (this.showFill) {
            float f = this.left;
            float f2 = this.top;
            float f3 = this.right;
            float f4 = this.bottom;
            float f5 = this.cornerRadius;
            canvas.drawRoundRect(f, f2, f3, f4, f5, f5, this.fillPaint);
            Paint paint = this.hintPaint;
            // The hint outline is inset by half its stroke so the stroke stays inside the filled
            // shape; the radius is reduced by the same amount but never below 0.
            float half = paint.getStrokeWidth() / 2.0f;
            canvas.drawRoundRect(this.left + half, this.top + half, this.right - half, this.bottom - half, Math.max(0.0f, this.cornerRadius - half), Math.max(0.0f, this.cornerRadius - half), paint);
        }
        if (this.previewMode) {
            // The border colour's own alpha is scaled by borderAlpha and clamped. Example: alpha
            // 200 with borderAlpha 0.5 rounds to 100.
            int safeAlpha = MathUtils.coerceIn(kotlin.math.MathKt.roundToInt(Color.alpha(this.borderColor) * this.borderAlpha), 0, 255);
            Paint paint2 = this.borderPaint;
            paint2.setAlpha(safeAlpha);
            paint2.setStrokeWidth(this.borderWidthCurrent);
            float half2 = paint2.getStrokeWidth() / 2.0f;
            float left = this.left + half2;
            float top = this.top + half2;
            float right = this.right - half2;
            float bottom = this.bottom - half2;
            // A stroke wider than the strip would invert the inset rectangle, so the border is
            // skipped in that case.
            if (right <= left || bottom <= top) {
                return;
            }
            float safeRadius = this.cornerRadius - half2;
            canvas.drawRoundRect(left, top, right, bottom, Math.max(0.0f, safeRadius), Math.max(0.0f, safeRadius), paint2);
        }
    }

    @Override 
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Zero sizes are ignored, so the bounds keep their last valid values.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        updateBounds(i, i2);
        if (Build.VERSION.SDK_INT >= 29) {
            setSystemGestureExclusionRects(java.util.Collections.singletonList(new Rect(0, 0, getWidth(), getHeight())));
        }
    }

    @Override 
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked;
        if (motionEvent == null) {
            throw new NullPointerException("event");
        }
        // Raw screen coordinates are used throughout, so motion is measured against the screen
        // rather than the view, which may move during a drag.
        switch (motionEvent.getAction()) {
            case 0:
                this.touchDownX = motionEvent.getRawX();
                this.touchDownY = motionEvent.getRawY();
                this.tracking = true;
                // A new gesture resets all per-gesture state, and any leftover tracker is recycled
                // before a new one is obtained.
                this.tapPending = false;
                this.dragging = false;
                this.releaseVelocityX = 0.0f;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                this.velocityTracker = VelocityTracker.obtain();
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                }
                return this.gestureDetector.onTouchEvent(motionEvent);
            case 1:
            case 3:
                // Releases and cancels report onDragEnd only when a drag began, with the X
                // velocity in pixels per second and the absolute horizontal travel since the down
                // event.
                if (this.dragging) {
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    if (velocityTracker3 != null) {
                        velocityTracker3.addMovement(motionEvent);
                    }
                    VelocityTracker velocityTracker4 = this.velocityTracker;
                    if (velocityTracker4 != null) {
                        velocityTracker4.computeCurrentVelocity(1000);
                    }
                    VelocityTracker velocityTracker5 = this.velocityTracker;
                    this.releaseVelocityX = velocityTracker5 != null ? velocityTracker5.getXVelocity() : 0.0f;
                    float abs = Math.abs(motionEvent.getRawX() - this.touchDownX);
                    if (this.onDragEnd != null) {
                        this.onDragEnd.invoke(Float.valueOf(this.releaseVelocityX), Float.valueOf(abs));
                    }
                }
                VelocityTracker velocityTracker6 = this.velocityTracker;
                if (velocityTracker6 != null) {
                    velocityTracker6.recycle();
                }
                this.velocityTracker = null;
                this.tracking = false;
                this.dragging = false;
                return this.gestureDetector.onTouchEvent(motionEvent);
            case 2:
                VelocityTracker velocityTracker7 = this.velocityTracker;
                if (velocityTracker7 != null) {
                    velocityTracker7.addMovement(motionEvent);
                }
                float rawX = motionEvent.getRawX() - this.touchDownX;
                float rawY = motionEvent.getRawY() - this.touchDownY;
                float abs2 = Math.abs(rawX);
                float abs3 = Math.abs(rawY);
                switch (this.side) {
                    case RIGHT:
                        // The flag is 1 when motion points inward, away from the strip's edge:
                        // leftward on the right side, rightward on the left side.
                        actionMasked = rawX < 0.0f ? 1 : 0;
                        break;
                    case LEFT:
                        actionMasked = rawX > 0.0f ? 1 : 0;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                if (this.tracking) {
                    // Mostly vertical motion ends tracking for the rest of the gesture. Example:
                    // with a threshold of 40, dx 30 and dy 90 gives 90 > 45 and 30 < 40, so
                    // tracking stops.
                    if (abs3 > abs2 * 1.5f && abs2 < this.swipeThresholdPx) {
                        this.tracking = false;
                    } else if (actionMasked != 0 && abs2 > this.swipeThresholdPx) {
                        if (!this.dragging) {
                            this.dragging = true;
                            if (this.onDragStart != null) {
                                this.onDragStart.invoke();
                            }
                        }
                        // Example: on the right side with a threshold of 40, dx -100 and dy 20
                        // starts the drag and reports 60.
                        float min = Math.max(abs2 - this.swipeThresholdPx, 0.0f);
                        if (this.onDragMove != null) {
                            this.onDragMove.invoke(Float.valueOf(min), Float.valueOf(motionEvent.getRawX()));
                        }
                    }
                }
                // The gesture detector sees every event, including ones that also fed the drag
                // logic.
                return this.gestureDetector.onTouchEvent(motionEvent);
            default:
                return this.gestureDetector.onTouchEvent(motionEvent);
        }
    }

    public final void setOnDragEnd(Function2 function2) {
        this.onDragEnd = function2;
    }

    public final void setOnDragMove(Function2 function2) {
        this.onDragMove = function2;
    }

    public final void setOnDragStart(Function0 function0) {
        this.onDragStart = function0;
    }

    public final void setOnLongPress(Function0 function0) {
        this.onLongPress = function0;
    }

    public final void setOnSwipeDown(Function0 function0) {
        this.onSwipeDown = function0;
    }

    public final void setOnSwipeTriggered(Function0 function0) {
        this.onSwipeTriggered = function0;
    }

    public final void setOnSwipeUp(Function0 function0) {
        this.onSwipeUp = function0;
    }

    public final void setOnTap(Function0 function0) {
        this.onTap = function0;
    }

    public final void setPreviewMode(boolean z) {
        // Turning preview on cancels any pending fade and starts the pulse only when preview was
        // off; repeat calls change nothing else.
        if (z) {
            ValueAnimator animator = this.fadeAnimator;
            if (animator != null) {
                animator.cancel();
            }
            this.fadeAnimator = null;
            if (this.previewMode) {
                return;
            }
            this.previewMode = true;
            startPulseAnimation();
            invalidate();
            return;
        }
        if (this.previewMode) {
            ValueAnimator animator2 = this.pulseAnimator;
            if (animator2 != null) {
                animator2.cancel();
            }
            this.pulseAnimator = null;
            ValueAnimator animator3 = this.fadeAnimator;
            if (animator3 != null) {
                animator3.cancel();
            }
            // Turning preview off does nothing unless preview is on. It stops the pulse, then
            // fades borderAlpha from its current value to 0 over 300 ms after a 1 s delay;
            // previewMode itself is left as is here.
            ValueAnimator animateFloat = ValueAnimator.ofFloat(this.borderAlpha, 0.0f);
            animateFloat.setStartDelay(1000L);
            animateFloat.setDuration(300L);
            animateFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            animateFloat.addUpdateListener(new PreviewUpdateListener(this, 0));
            animateFloat.addListener(new PreviewAnimatorListener(this, 7));
            animateFloat.start();
            this.fadeAnimator = animateFloat;
        }
    }

    public final void setSwipeThresholdPx(int i) {
        this.swipeThresholdPx = i;
    }

    public final void setVisualWidthPx(int i) {
        // Bounds are recomputed only for a new width and only after the view has a size; otherwise
        // the value is used at the next updateBounds.
        if (this.visualWidthPx != i) {
            this.visualWidthPx = i;
            if (this.viewWidth > 0.0f && this.viewHeight > 0.0f) {
                updateBounds(this.viewWidth, this.viewHeight);
                invalidate();
            }
        }
    }

    public final void startPulseAnimation() {
        // Calling this again while a pulse exists does nothing; the pulse runs 0→1 over 1400 ms
        // and reverses forever.
        if (this.pulseAnimator != null) {
            return;
        }
        ValueAnimator animateFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        animateFloat.setDuration(1400L);
        animateFloat.setRepeatMode(2);
        animateFloat.setRepeatCount(-1);
        animateFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        animateFloat.addUpdateListener(new PreviewUpdateListener(this, 1));
        animateFloat.start();
        this.pulseAnimator = animateFloat;
    }

    public final void updateBounds(float f, float f2) {
        this.viewWidth = f;
        this.viewHeight = f2;
        // The strip is twice the visual width, or twice the view width when no visual width is
        // set, and is centred on the edge. Example: visual width 0 with a view width of 30 gives
        // 60, spanning -30..30 on the left side and 0..60 on the right.
        float edgeWidth = 2.0f * (this.visualWidthPx > 0 ? this.visualWidthPx : f);
        float maxView = f2;
        // Under gesture navigation the span height is capped and centred. Example: at density 3
        // the cap is 600, so a 1000 high view gives a top of 200 and a bottom of 800.
        if (AppHelper.isGestureNavigation(getContext())) {
            // Limit the visible trigger height to 200dp
            float capHeight = 200.0f * getResources().getDisplayMetrics().density;
            if (f2 > capHeight) {
                maxView = capHeight;
            }
        }
        float spanTop = (f2 - maxView) / 2.0f;
        float spanBottom = spanTop + maxView;
        float halfWidth = edgeWidth / 2.0f;
        this.top = spanTop;
        this.bottom = spanBottom;
        if (this.side == EdgeSide.LEFT) {
            this.left = -halfWidth;
            this.right = halfWidth;
        } else {
            this.left = f - halfWidth;
            this.right = f + halfWidth;
        }
        // The radius is half the span height; onDraw reduces it by half the stroke width but never
        // below 0.
        this.cornerRadius = maxView / 2.0f;
        updatePaints();
    }

    public final void updatePaints() {
        if (this.viewWidth <= 0.0f || this.viewHeight <= 0.0f) {
            return;
        }
        // Example: 70% gives 70 × 255 / 100 = 178 for the fill alpha; the hint paint gets
        // (int)(178 × 0.3) = 53 over black RGB.
        int safeAlpha = MathUtils.coerceIn((this.fillAlphaPercent * 255) / 100, 0, 255);
        this.fillPaint.setColor(this.fillRgb | (safeAlpha << 24));
        int hintAlpha = MathUtils.coerceIn((int) (safeAlpha * 0.3f), 0, 255);
        this.hintPaint.setColor(hintAlpha << 24);
    }
}
