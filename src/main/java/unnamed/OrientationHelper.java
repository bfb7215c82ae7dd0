/*
 * Abstract per-axis measurement API for a RecyclerView layout manager. Subclasses report decorated
 * and transformed start, end and size, padding, total space and measure modes, and can shift all
 * children, so layout code can be written once for both axes. The factory returns a
 * LayoutOrientationHelper for orientation 0 or 1.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * Set to Integer.MIN_VALUE by the constructor, before any total space is recorded.
     */
    public int mLastTotalSpace;
    public final RecyclerView.LayoutManager mLayoutManager;
    /**
     * Allocated once per helper, so measurements can reuse it instead of creating a new Rect.
     */
    public final Rect mTmpRect;

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract int getTransformedEnd(View view);

    public abstract int getTransformedStart(View view);

    public abstract void offsetChildren(int amount);

    public static OrientationHelper createHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientation == 0) {
            return new LayoutOrientationHelper(layoutManager, 0);
        }
        if (orientation == 1) {
            return new LayoutOrientationHelper(layoutManager, 1);
        }
        // Any other orientation is passed to CoroutineErrors.illegalArgument. The null return is
        // reached only if that call returns normally.
        CoroutineErrors.illegalArgument("invalid orientation");
        return null;
    }

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.mLastTotalSpace = Integer.MIN_VALUE;
        this.mTmpRect = new Rect();
        this.mLayoutManager = layoutManager;
    }
}
