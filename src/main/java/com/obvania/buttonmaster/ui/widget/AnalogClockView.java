/*
 * Draws an analog clock from up to five drawable resources: a face, hour, minute and second hands,
 * and a center cap. Setters store resource ids and the current time, and prepareBitmaps decodes
 * and positions the bitmaps once the view has a size. draw then rotates each hand about the center
 * (centerX, centerY), which onSizeChanged or setPadding computes. The face must be decoded first
 * because it fixes the scale factors the other bitmaps use, and the center cap must come before
 * the hands because its half width is their default pivot. Detaching recycles every bitmap and
 * clears bitmapsLoaded, so the next size change or attach decodes them again.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Calendar;

import unnamed.ScopedView;
import unnamed.ViewPreDrawListener;

public final class AnalogClockView extends ScopedView {
    public Bitmap centerPointBitmap;
    public float centerPointX;
    public float centerPointY;
    public float centerX;
    public float centerY;
    /**
     * Resource ids use -1 for "not set"; prepareBitmaps skips any bitmap whose id is still -1.
     */
    public int centerPointRes = -1;
    public int faceRes = -1;
    public float faceX;
    public float faceY;
    public Bitmap faceBitmap;
    /**
     * Both second-hand pivot fractions are final and set to -1 in every constructor. The second
     * hand therefore always uses the default pivot: centerHalfWidth in from its left edge, and
     * half its own height.
     */
    public final float secondPivotFractionY;
    public final float secondPivotFractionX;
    public float secondHandX;
    public float secondHandY;
    public Bitmap secondHandBitmap;
    public int secondHandRes = -1;
    /**
     * Half the width of the center cap bitmap. It is the default x pivot for all three hands and
     * stays 0 when no cap is set.
     */
    public float centerHalfWidth;
    public float hourHandX = -1.0f;
    public float hourHandY = -1.0f;
    public Bitmap hourHandBitmap;
    public int hourHandRes = -1;
    public Resources resources;
    public float minuteHandX = -1.0f;
    public float minuteHandY = -1.0f;
    public Bitmap minuteHandBitmap;
    public int minuteHandRes = -1;
    public final ViewPreDrawListener preDrawListener;
    public Paint paint;
    /**
     * Fraction of a hand bitmap's width or height at which it pivots; -1 selects the default
     * pivot. Example: fraction 0.1 on a 200 px wide minute hand puts minuteHandX at centerX - 20.
     */
    public float minutePivotFractionX = -1.0f;
    public float minutePivotFractionY = -1.0f;
    public float hourPivotFractionX = -1.0f;
    public float hourPivotFractionY = -1.0f;
    /**
     * True when the face was shrunk to the padded view area; then every bitmap is pre-scaled and
     * drawHand does not scale the canvas.
     */
    public boolean backgroundScaled;
    public boolean bitmapsLoaded;
    /**
     * Padded view size divided by face bitmap size, starting at 1. Bitmaps are resized by these
     * factors at decode time when either is below 1; otherwise drawHand scales the canvas by them.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public AnalogClockView(Context context) {
        // Every constructor sets the same -1 sentinels and creates the pre-draw listener before
        // initView, which registers it.
        super(context, null, 6, 0);
        this.secondHandRes = -1;
        this.minuteHandRes = -1;
        this.hourHandRes = -1;
        this.centerPointRes = -1;
        this.faceRes = -1;
        this.faceX = -1.0f;
        this.faceY = -1.0f;
        this.minutePivotFractionX = -1.0f;
        this.minutePivotFractionY = -1.0f;
        this.hourPivotFractionX = -1.0f;
        this.hourPivotFractionY = -1.0f;
        this.centerPointX = -1.0f;
        this.centerPointY = -1.0f;
        this.secondPivotFractionY = -1.0f;
        this.secondHandY = -1.0f;
        this.centerX = -1.0f;
        this.centerY = -1.0f;
        this.preDrawListener = new ViewPreDrawListener(this, 0);
        this.secondPivotFractionX = -1.0f;
        this.secondHandX = -1.0f;
        initView(context);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 4, 0);
        this.secondHandRes = -1;
        this.minuteHandRes = -1;
        this.hourHandRes = -1;
        this.centerPointRes = -1;
        this.faceRes = -1;
        this.faceX = -1.0f;
        this.faceY = -1.0f;
        this.minutePivotFractionX = -1.0f;
        this.minutePivotFractionY = -1.0f;
        this.hourPivotFractionX = -1.0f;
        this.hourPivotFractionY = -1.0f;
        this.centerPointX = -1.0f;
        this.centerPointY = -1.0f;
        this.secondPivotFractionY = -1.0f;
        this.secondHandY = -1.0f;
        this.centerX = -1.0f;
        this.centerY = -1.0f;
        this.preDrawListener = new ViewPreDrawListener(this, 0);
        this.secondPivotFractionX = -1.0f;
        this.secondHandX = -1.0f;
        initView(context);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.secondHandRes = -1;
        this.minuteHandRes = -1;
        this.hourHandRes = -1;
        this.centerPointRes = -1;
        this.faceRes = -1;
        this.faceX = -1.0f;
        this.faceY = -1.0f;
        this.minutePivotFractionX = -1.0f;
        this.minutePivotFractionY = -1.0f;
        this.hourPivotFractionX = -1.0f;
        this.hourPivotFractionY = -1.0f;
        this.centerPointX = -1.0f;
        this.centerPointY = -1.0f;
        this.secondPivotFractionY = -1.0f;
        this.secondHandY = -1.0f;
        this.centerX = -1.0f;
        this.centerY = -1.0f;
        this.preDrawListener = new ViewPreDrawListener(this, 0);
        this.secondPivotFractionX = -1.0f;
        this.secondHandX = -1.0f;
        initView(context);
    }

    @Override
    public final void onJobStarted() {
        // Refreshes the displayed time from the device clock; each setter posts an invalidate, so
        // the hands move on the next frame.
        Calendar calendar = Calendar.getInstance();
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
        setSecond(calendar.get(Calendar.SECOND));
    }

    /**
     * Each setter stores the id and clears bitmapsLoaded, so prepareBitmaps decodes the new image
     * (at once when the view already has a size).
     */
    public final void setSecondHand(int drawableId) {
        this.secondHandRes = drawableId;
        reloadBitmaps();
        postInvalidate();
    }

    public final void setMinuteHand(int drawableId) {
        this.minuteHandRes = drawableId;
        reloadBitmaps();
        postInvalidate();
    }

    public final void setHourHand(int drawableId) {
        this.hourHandRes = drawableId;
        reloadBitmaps();
        postInvalidate();
    }

    public final void setCenterPoint(int drawableId) {
        this.centerPointRes = drawableId;
        reloadBitmaps();
        postInvalidate();
    }

    public final void setBackgroundFace(int drawableId) {
        this.faceRes = drawableId;
        reloadBitmaps();
        postInvalidate();
    }

    /**
     * Without a width the center is unknown, so decoding waits for onSizeChanged, or for an attach
     * that finds a size.
     */
    private void reloadBitmaps() {
        this.bitmapsLoaded = false;
        if (getWidth() > 0) {
            prepareBitmaps();
        }
    }

    public final void recycleBitmaps() {
        // Setting each field to null matters as much as recycling, because prepareBitmaps only
        // decodes a bitmap whose field is null.
        if (this.secondHandBitmap != null) {
            if (!this.secondHandBitmap.isRecycled()) {
                this.secondHandBitmap.recycle();
            }
        }
        this.secondHandBitmap = null;
        if (this.minuteHandBitmap != null) {
            if (!this.minuteHandBitmap.isRecycled()) {
                this.minuteHandBitmap.recycle();
            }
        }
        this.minuteHandBitmap = null;
        if (this.hourHandBitmap != null) {
            if (!this.hourHandBitmap.isRecycled()) {
                this.hourHandBitmap.recycle();
            }
        }
        this.hourHandBitmap = null;
        if (this.centerPointBitmap != null) {
            if (!this.centerPointBitmap.isRecycled()) {
                this.centerPointBitmap.recycle();
            }
        }
        this.centerPointBitmap = null;
        if (this.faceBitmap != null) {
            if (!this.faceBitmap.isRecycled()) {
                this.faceBitmap.recycle();
            }
        }
        this.faceBitmap = null;
    }

    public float secondValue;

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        try {
            // The face is drawn first and unrotated so the hands land on top of it; the center cap
            // is drawn last to cover where the hands meet.
            drawHand(canvas, this.faceBitmap, this.faceX, this.faceY, 0.0f);
            // 6 degrees per second or minute, 30 per hour; -90 moves zero to 12 o'clock
            float secondDegrees = this.secondValue * 6.0f - 90.0f;
            drawHand(canvas, this.secondHandBitmap, this.secondHandX, this.secondHandY, secondDegrees);
            // The minute and hour hands add a share of the next unit. Example at 3:30:15: minute
            // angle = 30*6-90 + 15/60*6 = 91.5; hour angle = 3*30-90 + 30/60*30 = 15. HOUR_OF_DAY
            // 15 gives 15*30-90 = 360, the same as 0, so 24-hour values need no reduction.
            drawHand(canvas, this.minuteHandBitmap, this.minuteHandX, this.minuteHandY, (this.minuteValue * 6.0f - 90.0f) + ((this.secondValue / 60.0f) * 6.0f));
            drawHand(canvas, this.hourHandBitmap, this.hourHandX, this.hourHandY, (30.0f * this.hourValue - 90.0f) + ((this.minuteValue / 60.0f) * 30.0f));
            drawHand(canvas, this.centerPointBitmap, this.centerPointX, this.centerPointY, 0.0f);
        } catch (Exception exception) {
            // a frame that fails to draw is skipped
        }
    }

    public float hourValue;

    /**
     * Draws one bitmap at (x, y), rotated by degrees about the clock center. A null bitmap
     * draws nothing.
     */
    public final void drawHand(Canvas canvas, Bitmap bitmap, float x, float y, float degrees) {
        if (bitmap == null) {
            return;
        }
        // Restoring to the saved count undoes the scale and rotation even when drawBitmap throws,
        // so one hand's transform never carries into the next.
        int save = canvas.save();
        try {
            // With an unscaled face the bitmaps keep their decoded size and the canvas is
            // stretched about the center instead. Example: a 200x200 face in a 400x300 view gives
            // scales 2 and 1.5, so the face placed at (100, 50) is drawn over the whole view.
            if (!this.backgroundScaled) {
                canvas.scale(this.scaleX, this.scaleY, this.centerX, this.centerY);
            }
            // The face and center cap always pass 0 here, so they are never rotated.
            if (degrees != 0.0f) {
                canvas.rotate(degrees, this.centerX, this.centerY);
            }
            canvas.drawBitmap(bitmap, x, y, this.paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public float minuteValue;

    /**
     * Decodes and positions all bitmaps once. It does nothing again until bitmapsLoaded is
     * cleared, as setPadding, the setters and a detach do. The face must be handled first because
     * it sets scaleX and scaleY, which all the other bitmaps use.
     */
    public final void prepareBitmaps() {
        float f;
        float f2;
        if (this.bitmapsLoaded) {
            return;
        }
        // Recycling first nulls every field, so each null check below passes and every configured
        // bitmap is decoded again on each pass.
        recycleBitmaps();
        // The flag is set before decoding starts, so a pass that throws is not repeated until the
        // flag is cleared again.
        this.bitmapsLoaded = true;
        if (this.faceRes != -1 && this.faceBitmap == null) {
            Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(this.resources, this.faceRes);
            // The face is fitted to the area inside the padding. Example: a 400 px wide view with
            // 20 px padding on each side gives 360; a 720 px wide face then gets scaleX 0.5.
            int left = (getWidth() - getPaddingLeft()) - getPaddingRight();
            int top = (getHeight() - getPaddingTop()) - getPaddingBottom();
            this.scaleX = (float) left / bitmapDecodeResource.getWidth();
            this.scaleY = (float) top / bitmapDecodeResource.getHeight();
            if (this.scaleX < 1.0f || this.scaleY < 1.0f) {
                this.backgroundScaled = true;
                // The shrunk face is resized to exactly the padded width and height, so its aspect
                // ratio is not kept when scaleX and scaleY differ.
                this.faceBitmap = Bitmap.createScaledBitmap(bitmapDecodeResource, left, top, true);
                bitmapDecodeResource.recycle();
            } else {
                this.faceBitmap = bitmapDecodeResource;
            }
            // Centers the face on (centerX, centerY); for example, a 360x300 face with the center
            // at (200, 150) starts at (20, 0).
            this.faceX = this.centerX - (this.faceBitmap.getWidth() / 2.0f);
            this.faceY = this.centerY - (this.faceBitmap.getHeight() / 2.0f);
        }
        if (this.centerPointRes != -1 && this.centerPointBitmap == null) {
            // The cap is decoded before the hands because its half width becomes their default x
            // pivot. It uses the face's scale factors, which keep their last values (initially 1)
            // when no face is set.
            this.centerPointBitmap = loadScaledBitmap(this.centerPointRes, this.scaleX, this.scaleY);
            this.centerHalfWidth = this.centerPointBitmap.getWidth() / 2.0f;
            float height = this.centerPointBitmap.getHeight() / 2.0f;
            this.centerPointX = this.centerX - this.centerHalfWidth;
            this.centerPointY = this.centerY - height;
        }
        if (this.secondHandRes != -1 && this.secondHandBitmap == null) {
            this.secondHandBitmap = loadScaledBitmap(this.secondHandRes, this.scaleX, this.scaleY);
            float height2 = this.secondHandBitmap.getHeight() / 2.0f;
            // With no pivot fraction, the hand's left edge sits centerHalfWidth left of center and
            // its vertical middle lies on centerY, so the hand rotates about a point that far
            // along its length.
            if (this.secondPivotFractionX == -1.0f) {
                f = this.centerHalfWidth;
            } else {
                f = this.secondPivotFractionX * this.secondHandBitmap.getWidth();
            }
            this.secondHandX = this.centerX - f;
            if (this.secondPivotFractionY == -1.0f) {
                f2 = this.centerY - height2;
            } else {
                f2 = this.centerY - (this.secondPivotFractionY * this.secondHandBitmap.getHeight());
            }
            this.secondHandY = f2;
        }
        if (this.minuteHandRes != -1 && this.minuteHandBitmap == null) {
            this.minuteHandBitmap = loadScaledBitmap(this.minuteHandRes, this.scaleX, this.scaleY);
            float height3 = this.minuteHandBitmap.getHeight() / 2.0f;
            if (this.minutePivotFractionX == -1.0f) {
                f = this.centerHalfWidth;
            } else {
                f = this.minutePivotFractionX * this.minuteHandBitmap.getWidth();
            }
            this.minuteHandX = this.centerX - f;
            if (this.minutePivotFractionY == -1.0f) {
                f2 = this.centerY - height3;
            } else {
                f2 = this.centerY - (this.minutePivotFractionY * this.minuteHandBitmap.getHeight());
            }
            this.minuteHandY = f2;
        }
        // The hour hand uses an early return instead of an if block. Any step added to this method
        // must go before this check, or it is skipped whenever the hour hand is unset or already
        // loaded.
        if (this.hourHandRes == -1 || this.hourHandBitmap != null) {
            return;
        }
        this.hourHandBitmap = loadScaledBitmap(this.hourHandRes, this.scaleX, this.scaleY);
        float height4 = this.hourHandBitmap.getHeight() / 2.0f;
        if (this.hourPivotFractionX == -1.0f) {
            f = this.centerHalfWidth;
        } else {
            f = this.hourPivotFractionX * this.hourHandBitmap.getWidth();
        }
        this.hourHandX = this.centerX - f;
        if (this.hourPivotFractionY == -1.0f) {
            f2 = this.centerY - height4;
        } else {
            f2 = this.centerY - (this.hourPivotFractionY * this.hourHandBitmap.getHeight());
        }
        this.hourHandY = f2;
    }

    public final void initView(Context context) {
        this.resources = context.getResources();
        Paint paint = new Paint();
        // Anti-aliasing and bitmap filtering smooth the edges of rotated and scaled hands.
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        this.paint = paint;
        // Sets the time at once so the first frame shows the current time.
        Calendar calendar = Calendar.getInstance();
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
        setSecond(calendar.get(Calendar.SECOND));
        try {
            getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        } catch (Exception exception) {
            // the clock still works without the pre-draw listener
        }
    }

    public final Bitmap loadScaledBitmap(int resId, float factorX, float factorY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps an alpha channel, so transparent parts of the hands show what lies
        // beneath them.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(this.resources, resId, options);
        if (bitmapDecodeResource == null) {
            return null;
        }
        // Resizing happens when either factor is below 1, and then each axis uses its own factor;
        // otherwise the decoded size is kept and drawHand scales the canvas. Math.max keeps each
        // side at least 1 px because createScaledBitmap rejects a zero size: a 3 px wide bitmap at
        // factor 0.25 would otherwise become 0.
        if (factorX < 1.0f || factorY < 1.0f) {
            return Bitmap.createScaledBitmap(bitmapDecodeResource, Math.max(1, (int) (bitmapDecodeResource.getWidth() * factorX)), Math.max(1, (int) (bitmapDecodeResource.getHeight() * factorY)), true);
        }
        return bitmapDecodeResource;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already registered the listener, so removing before adding keeps a single
        // registration across repeated attaches.
        getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        // centerX stays -1 until onSizeChanged has run, so no decoding is tried before the first
        // layout.
        if (this.centerX == -1.0f) {
            return;
        }
        if (getWidth() > 0) {
            prepareBitmaps();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        // Clearing bitmapsLoaded after recycling makes the next attach or size change decode
        // everything again.
        recycleBitmaps();
        this.bitmapsLoaded = false;
    }

    @Override
    public final void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Equal padding only reaches the super call, with no recompute or invalidate.
        boolean paddingChanged = (paddingLeft == getPaddingLeft() && paddingTop == getPaddingTop() && paddingRight == getPaddingRight() && paddingBottom == getPaddingBottom()) ? false : true;
        super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        if (paddingChanged) {
            if (getWidth() > 0) {
                // The center moves with the padding and the face size depends on the padded area,
                // so every bitmap is rebuilt.
                this.centerX = ((getWidth() - getPaddingLeft()) - getPaddingRight()) / 2.0f;
                this.centerX += getPaddingLeft();
                this.centerY = ((getHeight() - getPaddingTop()) - getPaddingBottom()) / 2.0f;
                this.centerY += getPaddingTop();
                this.bitmapsLoaded = false;
                prepareBitmaps();
            }
            invalidate();
        }
    }

    public final void setHour(int hour) {
        // postInvalidate lets these setters be called from any thread; draw reads the stored
        // value.
        this.hourValue = hour;
        postInvalidate();
    }

    public final void setMinute(int minute) {
        this.minuteValue = minute;
        postInvalidate();
    }

    public final void setSecond(int second) {
        this.secondValue = second;
        postInvalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The center is the middle of the padded area, offset by the left and top padding.
        // Example: w = 400 with 20 px left and 0 px right padding gives 380 / 2 + 20 = 210.
        this.centerX = ((w - getPaddingLeft()) - getPaddingRight()) / 2.0f;
        this.centerX += getPaddingLeft();
        this.centerY = ((h - getPaddingTop()) - getPaddingBottom()) / 2.0f;
        this.centerY += getPaddingTop();
        if (this.centerX == -1.0f) {
            return;
        }
        if (getWidth() > 0) {
            prepareBitmaps();
        }
    }
}
