/*
 * Reports the height a wrapped view needs, counting gone views as zero.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public int heightOverride;
    public View view;
    public boolean visible;

    public final int measuredHeight() {
        View view = this.view;
        if (view.getVisibility() == 8) {
            return 0;
        }
        // For a ScrollView, the first child's measured height plus vertical padding. A child of
        // 500 with padding 8 and 12 gives 520.
        return view instanceof ScrollView ? view.getPaddingBottom() + view.getPaddingTop() + ((ScrollView) view).getChildAt(0).getMeasuredHeight() : view.getMeasuredHeight();
    }
}
