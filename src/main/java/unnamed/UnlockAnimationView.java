package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * The overlay that plays the lock touch screen's unlock animation: a snapshot of the unlock
 * region drawn at the bounds and opacity BitmapBoundsAnimator gives it, over the shrinking region.
 */
public final class UnlockAnimationView extends View {
    public ViewPropertyAnimator viewAnimator;
    public ValueAnimator valueAnimator;
    public Animator bitmapAnimator;
    public final ArrayList runningAnimators = new ArrayList();
    public View targetView;
    public float savedTranslationX;
    public float savedTranslationY;
    public float savedScaleX = 1.0f;
    public float savedScaleY = 1.0f;
    public float savedAlpha = 1.0f;
    /** How far the snapshot may reach past the region, left/right and top/bottom, in pixels. */
    public final int[] outsets = new int[2];
    public Bitmap bitmap;
    public final Rect bitmapBounds = new Rect();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public UnlockAnimationView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, bitmapBounds, paint);
        }
    }
}
