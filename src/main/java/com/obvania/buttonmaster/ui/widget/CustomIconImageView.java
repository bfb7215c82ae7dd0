/*
 * Image view that, when drawing its current image throws a RuntimeException, switches to a
 * built-in unknown-icon drawable and draws once more.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DrawableIds;

public class CustomIconImageView extends AppCompatImageView {
    public CustomIconImageView(Context context) {
        super(context);
    }

    public CustomIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // The retry runs outside the try, so an exception from the fallback image reaches the
            // caller; the fallback also stays as the image for later frames.
            setImageResource(DrawableIds.ic_unknown_icon_48);
            super.onDraw(canvas);
        }
    }
}
