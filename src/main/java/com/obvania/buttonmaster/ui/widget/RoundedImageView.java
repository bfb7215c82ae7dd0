/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, with the
 * corner radius taken from a dimension resource. onDraw builds the clip path lazily and rebuilds
 * it only after a layout pass marks it dirty.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DimenIds;

public class RoundedImageView extends AppCompatImageView {
    public float cornerRadius;
    public final RectF bounds;
    public Path clipPath;
    /**
     * Starts true so the first onDraw builds the path.
     */
    public boolean pathDirty;

    public RoundedImageView(Context context) {
        super(context);
        this.cornerRadius = 0.0f;
        this.bounds = new RectF();
        this.pathDirty = true;
        this.cornerRadius = getResources().getDimensionPixelSize(DimenIds.card_round_background_corner_radius);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cornerRadius = 0.0f;
        this.bounds = new RectF();
        this.pathDirty = true;
        this.cornerRadius = getResources().getDimensionPixelSize(DimenIds.card_round_background_corner_radius);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cornerRadius = 0.0f;
        this.bounds = new RectF();
        this.pathDirty = true;
        this.cornerRadius = getResources().getDimensionPixelSize(DimenIds.card_round_background_corner_radius);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout may change the size, so the path is rebuilt on the next draw.
        this.pathDirty = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // bounds is refreshed on every draw but feeds the path only when pathDirty is set.
        this.bounds.set(0.0f, 0.0f, width, height);
        if (this.pathDirty) {
            this.pathDirty = false;
            this.clipPath = new Path();
            this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }
        // The clip is applied before super.onDraw, so the image is rounded; the background, which
        // View.draw paints before onDraw, is not clipped.
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }
}
