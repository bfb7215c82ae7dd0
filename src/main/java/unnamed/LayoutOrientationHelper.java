/*
 * Answers axis-neutral layout questions for a RecyclerView layout manager. Orientation 0 maps each
 * question onto the horizontal axis, and any other value maps it onto the vertical axis. Every
 * override switches on the orientation field and reads edges, sizes, paddings or measure modes
 * from the inherited mLayoutManager. Where a child is involved, its margins are added to its
 * decorated bounds. Callers can therefore ask for start, end and size without knowing the axis;
 * i() gives the main-axis measure mode and j() the cross-axis one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutOrientationHelper extends OrientationHelper {
    /**
     * Fixed at construction. 0 selects left/right and width, and every other value selects
     * top/bottom and height.
     */
    public final int orientation;

    public LayoutOrientationHelper(RecyclerView.LayoutManager layoutManager, int i) {
        super(layoutManager);
        this.orientation = i;
    }

    @Override
    public final void offsetChildren(int i) {
        switch (this.orientation) {
            case 0:
                this.mLayoutManager.offsetChildrenHorizontal(i);
                return;
            default:
                this.mLayoutManager.offsetChildrenVertical(i);
                return;
        }
    }

    @Override
    public final int b(View view) {
        int decoratedRight;
        int i;
        switch (this.orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedRight = this.mLayoutManager.getDecoratedRight(view);
                i = layoutParams.rightMargin;
                break;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedRight = this.mLayoutManager.getDecoratedBottom(view);
                i = layoutParams.bottomMargin;
                break;
            }
        }
        return decoratedRight + i;
    }

    @Override
    public final int c(View view) {
        int decoratedMeasuredWidth;
        int i;
        switch (this.orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedMeasuredWidth = this.mLayoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin;
                i = layoutParams.rightMargin;
                break;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedMeasuredWidth = this.mLayoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin;
                i = layoutParams.bottomMargin;
                break;
            }
        }
        return decoratedMeasuredWidth + i;
    }

    @Override
    public final int d(View view) {
        int decoratedMeasuredHeight;
        int i;
        switch (this.orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedMeasuredHeight = this.mLayoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin;
                i = layoutParams.bottomMargin;
                break;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedMeasuredHeight = this.mLayoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin;
                i = layoutParams.rightMargin;
                break;
            }
        }
        return decoratedMeasuredHeight + i;
    }

    @Override
    public final int e(View view) {
        int decoratedLeft;
        int i;
        switch (this.orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedLeft = this.mLayoutManager.getDecoratedLeft(view);
                i = layoutParams.leftMargin;
                break;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                decoratedLeft = this.mLayoutManager.getDecoratedTop(view);
                i = layoutParams.topMargin;
                break;
            }
        }
        return decoratedLeft - i;
    }

    @Override
    public final int g() {
        int width;
        int paddingBottom;
        switch (this.orientation) {
            case 0:
                width = this.mLayoutManager.getWidth();
                paddingBottom = this.mLayoutManager.getPaddingRight();
                break;
            default:
                width = this.mLayoutManager.getHeight();
                paddingBottom = this.mLayoutManager.getPaddingBottom();
                break;
        }
        return width - paddingBottom;
    }

    @Override
    public final int j() {
        switch (this.orientation) {
            case 0:
                return this.mLayoutManager.getHeightMode();
            default:
                return this.mLayoutManager.getWidthMode();
        }
    }

    @Override
    public final int k() {
        switch (this.orientation) {
            case 0:
                return this.mLayoutManager.getPaddingLeft();
            default:
                return this.mLayoutManager.getPaddingTop();
        }
    }

    @Override
    public final int l() {
        int width;
        int paddingBottom;
        switch (this.orientation) {
            case 0:
                width = this.mLayoutManager.getWidth() - this.mLayoutManager.getPaddingLeft();
                paddingBottom = this.mLayoutManager.getPaddingRight();
                break;
            default:
                width = this.mLayoutManager.getHeight() - this.mLayoutManager.getPaddingTop();
                paddingBottom = this.mLayoutManager.getPaddingBottom();
                break;
        }
        return width - paddingBottom;
    }

    @Override
    public final int f() {
        switch (this.orientation) {
            case 0:
                return this.mLayoutManager.getWidth();
            default:
                return this.mLayoutManager.getHeight();
        }
    }

    @Override
    public final int i() {
        switch (this.orientation) {
            case 0:
                return this.mLayoutManager.getWidthMode();
            default:
                return this.mLayoutManager.getHeightMode();
        }
    }

    @Override
    public final int h() {
        switch (this.orientation) {
            case 0:
                return this.mLayoutManager.getPaddingRight();
            default:
                return this.mLayoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int n(View view) {
        switch (this.orientation) {
            case 0:
                Rect rect = this.mTmpRect;
                this.mLayoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.left;
            default:
                Rect rect2 = this.mTmpRect;
                this.mLayoutManager.getTransformedBoundingBox(view, true, rect2);
                return rect2.top;
        }
    }

    @Override
    public final int m(View view) {
        switch (this.orientation) {
            case 0:
                Rect rect = this.mTmpRect;
                this.mLayoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.right;
            default:
                Rect rect2 = this.mTmpRect;
                this.mLayoutManager.getTransformedBoundingBox(view, true, rect2);
                return rect2.bottom;
        }
    }
}
