package unnamed;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal pager that shows its pages narrower than itself, so the neighbours of the current
 * page peek in at both sides (setMultiScreen), and that is never taller than setMaxHeight.
 */
public final class PagerView extends ViewPager {
    private float pageFraction = 1f;
    private int maxHeight;

    public PagerView(Context context) {
        super(context);
        setClipToPadding(false);
        setClipChildren(false);
        setOffscreenPageLimit(2);
    }

    /** Only horizontal paging exists. */
    public void setScrollMode(Orientation2 orientation) {
        if (orientation != Orientation2.HORIZONTAL) {
            throw new IllegalArgumentException("Only horizontal paging is supported");
        }
    }

    /** The page width as a fraction of the pager's width, above 0 and at most 1. */
    public void setMultiScreen(float fraction) {
        if (!(fraction > 0f) || fraction > 1f) {
            throw new IllegalArgumentException("Page fraction must be in (0, 1]: " + fraction);
        }
        pageFraction = fraction;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /** After the list changed: pages are rebuilt and the page at index is shown. */
    public void resetItem(int index, boolean smoothScroll) {
        PagerAdapter adapter = getAdapter();
        setAdapter(null);
        setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentItem(Math.max(0, Math.min(index, adapter.getCount() - 1)), smoothScroll);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int side = Math.round(width * (1f - pageFraction) / 2f);
        if (getPaddingLeft() != side || getPaddingRight() != side) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
