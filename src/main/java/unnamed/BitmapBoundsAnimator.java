/*
 * The animator is its own update listener. Each frame writes the bitmap, the grown bounds and the
 * paint alpha straight into the view's public fields, then invalidates the view so its next draw
 * uses them.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Animates a snapshot on an UnlockAnimationView: from the given bounds it grows by half around
 * its centre while fading out.
 */
public final class BitmapBoundsAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final UnlockAnimationView view;
    public final Bitmap bitmap;
    public final Rect start;

    public BitmapBoundsAnimator(UnlockAnimationView view, Bitmap bitmap, Rect start) {
        this.view = view;
        this.bitmap = bitmap;
        // A copy, so later changes to the caller's Rect do not move the animation's base.
        this.start = new Rect(start);
        setFloatValues(0.0f, 1.0f);
        addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        // Each side moves out by a quarter of the size, for example 200 wide at progress 1 gives
        // dx 50, so 300 wide; alpha at progress 0.5 is 127 after truncation.
        int dx = (int) (start.width() * 0.25f * progress);
        int dy = (int) (start.height() * 0.25f * progress);
        view.bitmap = bitmap;
        view.bitmapBounds.set(start.left - dx, start.top - dy, start.right + dx, start.bottom + dy);
        view.paint.setAlpha((int) (255 * (1.0f - progress)));
        view.invalidate();
    }
}
