package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator for drag-sortable lists: a moved item only slides, it does not cross-fade, so a
 * dropped item does not flash.
 */
public final class DragItemAnimator extends DefaultItemAnimator {
    public DragItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
