/*
 * Records the anchor a linear layout pass grows from: an item position, a pixel coordinate along
 * the helper's axis, whether filling runs from the end, and a validity flag. The assign methods
 * derive coordinate from orientationHelper, which must be set first because the constructor leaves
 * it null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class AnchorInfo {
    public OrientationHelper orientationHelper;
    public int position;

    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinateFromPadding() {
        // Uses the padded end edge when laying out from the end, else the padded start edge.
        this.coordinate = this.layoutFromEnd ? this.orientationHelper.getEndAfterPadding() : this.orientationHelper.getStartAfterPadding();
    }

    public final void assignFromView(int position, View child) {
        OrientationHelper orientationHelper = this.orientationHelper;
        int l = orientationHelper.getTotalSpaceChange();
        // With no shrink in total space, anchor directly on the child's decorated edge, shifting
        // an end anchor by the space change.
        if (l >= 0) {
            if (this.layoutFromEnd) {
                int b = this.orientationHelper.getDecoratedEnd(child);
                OrientationHelper orientationHelper2 = this.orientationHelper;
                int i2 = orientationHelper2.getTotalSpaceChange();
                this.coordinate = b + i2;
            } else {
                this.coordinate = this.orientationHelper.getDecoratedStart(child);
            }
            this.position = position;
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            // g is the child's end margin before the change; e.g. end 1000, change -200 and child
            // end 900 give g 300 and coordinate 700.
            int g = (this.orientationHelper.getEndAfterPadding() - l) - this.orientationHelper.getDecoratedEnd(child);
            this.coordinate = this.orientationHelper.getEndAfterPadding() - g;
            if (g > 0) {
                int c = this.coordinate - this.orientationHelper.getDecoratedMeasurement(child);
                int k = this.orientationHelper.getStartAfterPadding();
                int min = c - (Math.min(this.orientationHelper.getDecoratedStart(child) - k, 0) + k);
                // If the child would then start before the padded start, move it endward by up to
                // g; e.g. size 800, child start 100 and start padding 0 give min -100, so
                // coordinate rises to 800.
                if (min < 0) {
                    this.coordinate += Math.min(g, -min);
                    return;
                }
                return;
            }
            return;
        }
        int e = this.orientationHelper.getDecoratedStart(child);
        int k2 = e - this.orientationHelper.getStartAfterPadding();
        this.coordinate = e;
        if (k2 > 0) {
            // g2 is the space after the child's estimated end; if negative, the anchor moves
            // startward by at most k2, the child's start margin.
            int g2 = (this.orientationHelper.getEndAfterPadding() - Math.min(0, (this.orientationHelper.getEndAfterPadding() - l) - this.orientationHelper.getDecoratedEnd(child))) - (this.orientationHelper.getDecoratedMeasurement(child) + e);
            if (g2 < 0) {
                this.coordinate -= Math.min(k2, -g2);
            }
        }
    }

    public final void reset() {
        this.position = -1;
        // -1 and Integer.MIN_VALUE act as unset markers.
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        return sb.append(this.valid).append('}').toString();
    }
}
