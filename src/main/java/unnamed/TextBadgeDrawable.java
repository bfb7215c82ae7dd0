/*
 * A shaped badge drawable that draws centred text over its shape. draw scales about a pivot,
 * shifts sideways by getHorizontalAdjustment so the badge stays within anchorRect, and shifts up
 * by a corner-derived amount. It then paints the shape and the text. The intrinsic size follows
 * the text, with minimums. When autoAdjustToBounds is on, each bounds change replaces the shape's
 * bottom edge with one offset against the same sideways shift.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TextBadgeDrawable extends ShapedDrawable implements TextChangeListener {
    public final Paint.FontMetrics fontMetrics;
    public final Context context;
    public int cornerRadius;
    public CharSequence text;
    public int minWidth;
    public int minHeight;
    public int horizontalPadding;
    public final TextHelper textState;
    public final DrawableListener textCallback;
    public boolean autoAdjustToBounds;
    public int horizontalOffset;
    public int textOffset;
    /**
     * The rectangle the badge must stay within horizontally; getHorizontalAdjustment compares the
     * bounds' left and right edges against it.
     */
    public final Rect anchorRect;
    public float scaleX;
    public float scaleY;
    /**
     * Fraction of the height used as the vertical scale pivot; 0.5 scales about the middle.
     */
    public float pivotY;
    public float alpha;

    public TextBadgeDrawable(Context context, int radius) {
        super(context, null, 0, radius);
        this.fontMetrics = new Paint.FontMetrics();
        this.textState = new TextHelper(this);
        this.textCallback = new DrawableListener(this, 3);
        this.anchorRect = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotY = 0.5f;
        this.alpha = 1.0f;
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        TextPaint textPaint = this.textState.textPaint;
        textPaint.density = density;
        // CENTER alignment makes the x passed to drawText the middle of the text, which is why
        // draw passes rect.centerX().
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float width = getHorizontalAdjustment();
        // The upward shift for a cornerRadius of 10 is -(14.14 - 10), about -4.14 px.
        float height = (float) -(Math.sqrt(2.0) * this.cornerRadius - this.cornerRadius);
        // The pivot is the horizontal centre and pivotY of the height; with top 0, height 40 and
        // pivotY 0.5 it lies at y 20.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + (float) (getBounds().width() * 0.5f), getBounds().top + (float) (getBounds().height() * this.pivotY));
        canvas.translate(width, height);
        super.draw(canvas);
        if (this.text != null) {
            Rect rect = getBounds();
            this.textState.textPaint.getFontMetrics(this.fontMetrics);
            // Ascent is negative and descent positive. With ascent -30 and descent 8 their mean is
            // -11, so the baseline sits 11 px below the centre and the glyphs appear vertically
            // centred.
            int centerY = (int) (rect.centerY() - ((this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0f));
            if (this.textState.drawer != null) {
                this.textState.textPaint.drawableState = getState();
                this.textState.drawer.applyTo(this.context, this.textState.textPaint, this.textState.textLayout);
                // Set after applyTo, so the drawable's alpha overrides whatever alpha applyTo left
                // on the paint; an alpha of 0.5 gives 127.
                this.textState.textPaint.setAlpha((int) (255.0f * this.alpha));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), (float) rect.centerX(), (float) centerY, this.textState.textPaint);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // At least the text size and at least minHeight, whichever is larger.
        return (int) Math.max(this.textState.textPaint.getTextSize(), (float) this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Padding on both sides plus the measured text, but no less than minWidth. For padding 8,
        // text 20 and minWidth 40, the sum 36 is raised to 40.
        return (int) Math.max((float) (2 * this.horizontalPadding) + (this.text == null ? 0.0f : this.textState.measureText(this.text.toString())), (float) this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.autoAdjustToBounds) {
            // The rest of the shape model is kept; only the bottom edge is rebuilt for the new
            // bounds.
            ShapeModelBuilder builder = state.shapeModel.toBuilder();
            builder.bottomEdge = this.createShapeAppearanceModel();
            this.setShapeAppearanceModel(builder.build());
        }
    }

    // Horizontal shift that keeps the drawable within the anchor rectangle.
    public final float getHorizontalAdjustment() {
        // The right edge is checked first, so if both sides overflow, the right-side correction
        // wins. With anchor right 100, bounds right 110 and both offsets 0, the result is -10.
        int centerOffsetDiff = this.anchorRect.right - getBounds().right - this.textOffset - this.horizontalOffset;
        if (centerOffsetDiff < 0) {
            return (float) (this.anchorRect.right - getBounds().right - this.textOffset - this.horizontalOffset);
        }
        // horizontalOffset is added here but subtracted on the right, so the same offset pushes
        // both limits the same way.
        centerOffsetDiff = this.anchorRect.left - getBounds().left - this.textOffset + this.horizontalOffset;
        if (centerOffsetDiff > 0) {
            return (float) (this.anchorRect.left - getBounds().left - this.textOffset + this.horizontalOffset);
        }
        return 0.0f;
    }

    public final OffsetEdge createShapeAppearanceModel() {
        float cornerOffset = -getHorizontalAdjustment();
        // Half of what remains of the width after sqrt(2) times the radius; for width 40 and
        // radius 10 this is about 12.93.
        float maxCornerSize = (float) (getBounds().width() - Math.sqrt(2.0) * this.cornerRadius) / 2.0f;
        // Clamps the edge offset to plus or minus that limit, so an offset of -20 becomes about
        // -12.93.
        cornerOffset = Math.min(Math.max(cornerOffset, -maxCornerSize), maxCornerSize);
        return new OffsetEdge(new MarkerEdge(cornerRadius), cornerOffset);
    }
}
