/*
 * Draws one indicator per adapter page of a MenuPager, marking the current page, either as circles
 * or as tinted bitmaps built from drawable resources. setViewPager registers the view as the
 * pager's page-change listener. Each event then triggers a redraw and is passed on to the optional
 * pageChangeListener. onDraw lays the items out along one axis from the pager's size, the padding,
 * the spacing and the gravity. It builds and caches the bitmaps on first use, and the setters
 * discard a cached bitmap when its resource id changes. The vertical orientation reuses the
 * horizontal layout with the axes swapped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * selected color get from selectedTint
 * unSelect color get from unselectedTint
 */
@ViewPager.DecorView
public final class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    /*
     * widgets
     */
    public MenuPager viewPager;
    /**
     * Receives every scroll, select and state event after this view has handled it.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /*
     * configuration
     */
    public int orientation = 1;//1 = horizontal, 2 = vertical
    /**
     * Bitmap mode is used only when both this and unselectedResId are positive.
     */
    public int selectedResId;
    /**
     * Also tints the home bitmap and colours the selected circle.
     */
    public int selectedTint;
    public int selectedWidth;
    public int selectedHeight;
    public int unselectedResId;
    /**
     * Also tints the alt bitmap and colours the unselected circles.
     */
    public int unselectedTint;
    public int unselectedWidth;
    public int unselectedHeight;
    public int homeResId;
    public int homeWidth;
    public int homeHeight;
    public int altResId;
    public int altWidth;
    public int altHeight;
    /**
     * In pixels before scale; 0 makes onDraw and the size getters use defaultRadius.
     */
    public int radius;
    /**
     * Gap between items along the row; onDraw replaces 0 with the item width and keeps that value
     * for later draws.
     */
    public int spacing;
    /**
     * Added to the bottom padding, or to the right padding in vertical orientation, with the
     * stroke width.
     */
    public int padding;
    public int gravity;
    /**
     * Multiplies the circle radius and, through matrix, every drawn bitmap.
     */
    public float scale = 1.0f;
    /**
     * Shared by all bitmap draws in onDraw and reset before each one.
     */
    public final Matrix matrix = new Matrix();
    public Bitmap selectedBitmap;
    public Bitmap unselectedBitmap;
    public Bitmap homeBitmap;
    public Bitmap altBitmap;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint;
    /**
     * Three dp converted to pixels for the current display.
     */
    final public float defaultRadius;
    /**
     * Last state reported by the pager; onPageSelected redraws only when it is 0.
     */
    public int scrollState;
    public IndicatorBuildListener indicatorBuildListener;

    public PageIndicatorView(Context context) {
        super(context);

        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
    }

    /**
     * Returns null for drawable types other than gradient, vector or bitmap drawables, including a
     * null drawable. The drawable is stretched to width by height.
     */
    public static final Bitmap loadBitmap(final Context context, final int resId, final int width, final int height, final int color) {
        Bitmap bitmap = null;

        Drawable d = context.getDrawable(resId);

        if (!(d instanceof GradientDrawable) && !(d instanceof VectorDrawable) && !(d instanceof BitmapDrawable)) {
            DebugLog.report("unsupported drawable type");
            return null;
        }

        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the given colour.
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Bitmap.createBitmap throws when width or height is not positive; the callers catch that
        // and leave their cache null.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);

        return bitmap;
    }

    public void setIndicatorBuildListener(IndicatorBuildListener l) {
        this.indicatorBuildListener = l;
    }

    /**
     * Cross-axis size of one item. In bitmap mode it loads the cached bitmaps first and takes the
     * largest height, falling back to the scaled home height when either main bitmap is missing.
     */
    private float getItemHeight() {
        float v = 0.0f;

        if (usesBitmaps()) {
            loadSelectedBitmap();
            loadUnselectedBitmap();
            loadHomeBitmap();

            int homeHeight = 0;

            if (homeBitmap != null)
                homeHeight = (int) (homeBitmap.getHeight() * scale);

            if (selectedBitmap != null && unselectedBitmap != null)
                v = Math.max(Math.max(selectedBitmap.getHeight(), unselectedBitmap.getHeight()), homeHeight);
            else
                v = homeHeight;
        } else {
            // In circle mode the value is the scaled radius, not the diameter.
            v = (radius == 0.0d ? defaultRadius : radius) * scale;
        }

        return v;
    }

    /**
     * Same rule as getItemHeight on widths; onDraw uses this value as the step and margin unit.
     */
    private float getItemWidth() {
        float v = 0.0f;

        if (usesBitmaps()) {
            loadSelectedBitmap();
            loadUnselectedBitmap();
            loadHomeBitmap();

            int homeWidth = 0;

            if (homeBitmap != null)
                homeWidth = (int) (homeBitmap.getWidth() * scale);

            if (selectedBitmap != null && unselectedBitmap != null)
                v = Math.max(Math.max(selectedBitmap.getWidth(), unselectedBitmap.getWidth()), homeWidth);
            else
                v = homeWidth;
        } else {
            v = (radius == 0.0d ? defaultRadius : radius) * scale;
        }

        return v;
    }

    /**
     * A home resource alone does not switch to bitmap mode.
     */
    public final boolean usesBitmaps() {
        return selectedResId > 0 && unselectedResId > 0;
    }

    /**
     * Loads once per cached null; a failed load leaves the field null, so the next call tries
     * again.
     */
    public final void loadSelectedBitmap() {
        if (selectedResId > 0 && selectedBitmap == null) {
            try {
                selectedBitmap = loadBitmap(getContext(), selectedResId, selectedWidth, selectedHeight, selectedTint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drawn in the selected tint, since it stands for the current page when that is the home page.
     */
    public final void loadHomeBitmap() {
        if (homeResId > 0 && homeBitmap == null) {
            try {
                homeBitmap = loadBitmap(getContext(), homeResId, homeWidth, homeHeight, selectedTint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void loadUnselectedBitmap() {
        if (unselectedResId > 0 && unselectedBitmap == null) {
            try {
                unselectedBitmap = loadBitmap(getContext(), unselectedResId, unselectedWidth, unselectedHeight, unselectedTint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set vector/bitmap drawable source ID to be scaled to represent position indicator for current home page.
     *
     * @param resID drawable resource ID
     * @param w     bitmap width
     * @param h     bitmap height
     * @return instance
     */
    public PageIndicatorView setHomeBitmapSource(int resID, int w, int h) {
        // A changed id recycles the cached bitmap so the next load builds it from the new
        // resource; the same id keeps the cached bitmap.
        if (homeResId != resID) {
            if (homeBitmap != null && !homeBitmap.isRecycled()) {
                homeBitmap.recycle();
                homeBitmap = null;
            }
        }

        this.homeResId = resID;
        this.homeWidth = w;
        this.homeHeight = h;

        return this;
    }

    /**
     * Set vector/bitmap drawable source ID to be scaled to represent position indicator for current position.
     *
     * @param resID drawable resource ID
     * @param w     bitmap width
     * @param h     bitmap height
     * @return instance
     */
    public PageIndicatorView setSelectedBitmapSource(int resID, int w, int h) {
        if (selectedResId != resID) {
            if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
                selectedBitmap.recycle();
                selectedBitmap = null;
            }
        }

        this.selectedResId = resID;
        this.selectedWidth = w;
        this.selectedHeight = h;

        return this;
    }

    /**
     * Set vector/bitmap drawable source ID to be scaled to represent position indicator for the home page when it is not selected.
     *
     * @param resID drawable resource ID
     * @param w     bitmap width
     * @param h     bitmap height
     * @return instance
     */
    public PageIndicatorView setAltBitmapSource(int resID, int w, int h) {
        if (this.altResId != resID) {
            if (altBitmap != null && !altBitmap.isRecycled()) {
                altBitmap.recycle();
                altBitmap = null;
            }
        }

        this.altResId = resID;
        this.altWidth = w;
        this.altHeight = h;

        return this;
    }

    /**
     * Set vector/bitmap drawable source ID to be scaled to represent position indicator for all unselected positions.
     *
     * @param resID drawable resource ID
     * @param w     bitmap width
     * @param h     bitmap height
     * @return instance
     */
    public PageIndicatorView setUnselectedBitmapSource(int resID, int w, int h) {
        if (unselectedResId != resID) {
            if (unselectedBitmap != null && !unselectedBitmap.isRecycled()) {
                unselectedBitmap.recycle();
                unselectedBitmap = null;
            }
        }

        this.unselectedResId = resID;
        this.unselectedWidth = w;
        this.unselectedHeight = h;

        return this;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setViewPager has been called and the pager has an adapter with at
        // least one page.
        if (viewPager == null || viewPager.getAdapter() == null)
            return;

        final int count = viewPager.getAdapter().getCount();

        if (count == 0)
            return;

        // In vertical orientation width/height and the paddings are swapped, so the rest of onDraw
        // computes as if horizontal and swaps each point back.
        int w = 0, h = 0, leftPadding = 0, topPadding = 0, rightPadding = 0, bottomPadding = 0;
        if (orientation == 1) {
            w = viewPager.getWidth();
            h = viewPager.getHeight();
            leftPadding = getPaddingLeft();
            rightPadding = getPaddingRight();
            topPadding = getPaddingTop();
            bottomPadding = getPaddingBottom() + (int) strokePaint.getStrokeWidth() + this.padding;
        } else {
            h = viewPager.getWidth();
            w = viewPager.getHeight();
            leftPadding = getPaddingTop();
            rightPadding = getPaddingBottom() + (int) strokePaint.getStrokeWidth() + this.padding;
            topPadding = getPaddingLeft();
            bottomPadding = getPaddingRight();
        }

        final float itemWidth = getItemWidth();
        // A circle item spans two radii, so the step uses twice itemWidth; a bitmap spans one
        // width.
        int multi = usesBitmaps() ? 1 : 2;
        if (spacing == 0)
            spacing = (int) itemWidth;

        float left = leftPadding;
        float top = topPadding;
        // Example: 4 circle pages, itemWidth 6, spacing 6 give 4*6*2 + 3*6 = 66 pixels.
        float fullSize = count * itemWidth * multi + (count - 1) * spacing;
        int gravH = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int gravV = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        // Only LEFT, CENTER_HORIZONTAL and RIGHT change the start; any other horizontal value
        // leaves left at the left padding.
        switch (gravH) {
            case Gravity.LEFT:
                left += itemWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                // Example: w 300, no padding, fullSize 66 give left = 117, and item i sits at 117
                // + 18*i.
                left = (w - rightPadding - leftPadding - fullSize) / 2.0f;
                break;
            case Gravity.RIGHT:
                // In vertical orientation RIGHT moves the cross-axis position, because the axes
                // are swapped later.
                if (orientation == 1)
                    left = (w - rightPadding - fullSize) - itemWidth;
                if (orientation == 2)
                    top = h - bottomPadding - itemWidth;
                break;
        }

        switch (gravV) {
            case Gravity.TOP:
                top += itemWidth;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (h - bottomPadding - topPadding - itemWidth) / 2.0f;
                break;
            case Gravity.BOTTOM:
                if (orientation == 1)
                    top = (h - bottomPadding - getItemHeight());
                if (orientation == 2)
                    left = (w - rightPadding - fullSize);
                break;
        }

        if (gravH == Gravity.CENTER_HORIZONTAL && gravV == Gravity.CENTER_VERTICAL)
            top = (h - bottomPadding - topPadding - itemWidth) / 2.0f;

        // fullRadius is the outer radius; the fill circle shrinks by half the stroke width so the
        // stroke's outer edge lies on fullRadius.
        final float fullRadius = (this.radius == 0 ? defaultRadius : this.radius) * scale;
        float radius = fullRadius;

        if (strokePaint.getStrokeWidth() > 0.0f)
            radius -= strokePaint.getStrokeWidth() / 2.0f;

        // Circles use cx, cy as the centre; bitmaps use them as the top-left corner through the
        // matrix.
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float cx = left + iLoop * (itemWidth * multi + spacing);
            float cy = top;

            if (orientation != 1) {
                float temp = cx;
                cx = top;
                cy = temp;
            }

            if (usesBitmaps()) {//if showing bitmaps...
                // The current page is drawn after the loop so nothing covers it.
                if (iLoop == viewPager.getCurrentItem())//Don't overwrite selected position...
                    continue;//draw it later...

                // The alt bitmap is loaded only here, in the unselected tint, and only when the
                // loop reaches a non-current page.
                if (altResId > 0 && altBitmap == null) {
                    try {
                        altBitmap = loadBitmap(getContext(), altResId, altWidth, altHeight, unselectedTint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Scaling first and translating after keeps the translation in unscaled pixels.
                matrix.reset();
                matrix.postScale(scale, scale);
                matrix.postTranslate(cx, cy);

                // The home page uses the alt bitmap while it is not selected; without it, it falls
                // back to the unselected bitmap.
                if (iLoop == viewPager.getHomeItem() && altBitmap != null)
                    canvas.drawBitmap(altBitmap, matrix, fillPaint);
                else {
                    loadUnselectedBitmap();

                    if (unselectedBitmap != null)
                        canvas.drawBitmap(unselectedBitmap, matrix, fillPaint);
                }
            } else {
                // The alpha checked here is the one left by the last setColor, which is the
                // selected tint from the previous draw on the first item.
                if (fillPaint.getAlpha() > 0) {
                    fillPaint.setColor(unselectedTint);
                    canvas.drawCircle(cx, cy, radius, fillPaint);
                }

                // The ring is drawn only when a positive stroke width reduced the fill radius.
                if (radius != fullRadius)
                    canvas.drawCircle(cx, cy, fullRadius, strokePaint);
            }
        }

        // Same position formula as the loop, for the current page.
        float cx = left + viewPager.getCurrentItem() * (itemWidth * multi + spacing);
        float cy = top;

        if (orientation != 1) {
            float temp = cx;
            cx = top;
            cy = temp;
        }

        if (usesBitmaps()) {
            loadHomeBitmap();

            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(cx, cy);

            // The home bitmap replaces the selected bitmap when the current page is the home page
            // and the home bitmap loaded.
            if (viewPager.getCurrentItem() == viewPager.getHomeItem() && homeBitmap != null)
                canvas.drawBitmap(homeBitmap, matrix, fillPaint);
            else {
                loadSelectedBitmap();

                if (selectedBitmap != null)
                    canvas.drawBitmap(selectedBitmap, matrix, fillPaint);
            }
        } else {
            // Drawn at full radius over the unselected circle already drawn at this spot.
            fillPaint.setColor(selectedTint);
            canvas.drawCircle(cx, cy, fullRadius, fillPaint);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws on every scroll step so the indicator keeps up with a drag.
        invalidate();

        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager is scrolling, onPageScrolled already redraws, so a selection redraws
        // here only when the state is idle.
        if (scrollState == 0)
            invalidate();

        if (pageChangeListener != null)
            pageChangeListener.onPageSelected(position);
    }

    public void setPageChangeListener(final ViewPager.OnPageChangeListener l) {
        this.pageChangeListener = l;
    }

    /**
     * Must be called before any indicator appears; it registers this view as the pager's
     * page-change listener.
     */
    public void setViewPager(final MenuPager pager) {
        this.viewPager = pager;

        viewPager.setOnPageChangeListener(this);
    }
}
