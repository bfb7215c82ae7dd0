package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.obvania.buttonmaster.widget.RippleEffectView;

/**
 * One direction ring of the long-press ripple: a short arc at the top of the ripple, turned to its
 * direction by the view's rotation and moved outward by the ripple's animator. A highlighted ring
 * (the direction the finger points to) grows and takes the highlight colour.
 */
public final class RippleRingView extends View {
    public final RippleEffectView rippleView;
    public boolean isExpanded;
    private final RectF arcBounds = new RectF();

    public RippleRingView(RippleEffectView rippleView, Context context) {
        super(context);
        this.rippleView = rippleView;
    }

    public final void setHighlighted(boolean highlighted) {
        if (isExpanded != highlighted) {
            isExpanded = highlighted;
            setScaleX(highlighted ? 1.2f : 1f);
            setScaleY(highlighted ? 1.2f : 1f);
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RippleEffectView ripple = this.rippleView;
        float radius = ripple.maxRadius * 0.5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // A 50 degree arc centred on the top (270 degrees).
        canvas.drawArc(arcBounds, 245f, 50f, false, isExpanded ? ripple.centerHighLightPaint : ripple.centerLightPaint);
    }
}
