package unnamed;

import android.graphics.Paint;

/**
 * The Paint is one mutable shared instance, so any change reaches every user.
 */
public abstract class DrawingPaints {

    // Shared paint with anti-aliasing and bitmap filtering
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
