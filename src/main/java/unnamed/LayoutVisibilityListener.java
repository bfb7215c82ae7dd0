/*
 * Forwards layout changes of the stored view to its owner holder, but only while that view is
 * visible.
 */
package unnamed;

import android.view.View;

public final class LayoutVisibilityListener implements View.OnLayoutChangeListener {
    public final LayoutOwnerHolder owner;
    public final View view;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Visibility 0 is View.VISIBLE. Invisible or gone views skip the callback, and the changed
        // coordinates are never used.
        if (this.view.getVisibility() == 0) {
            this.owner.onVisibleLayout(this.view);
        }
    }

    public LayoutVisibilityListener(LayoutOwnerHolder owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
