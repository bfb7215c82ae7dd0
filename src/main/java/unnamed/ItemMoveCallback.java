package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items can be dragged to a new place (see DragDropManager). moveItem is called
 * once, on drop, with the item's start and end positions; onDragFinished follows it.
 */
public interface ItemMoveCallback {
    void moveItem(int fromPosition, int toPosition);

    /** The positions the dragged item may be dropped between; null allows the whole list. */
    default DragRange getMovableRange(RecyclerView.ViewHolder holder) {
        return null;
    }

    /** Whether the item at this position may be picked up at all. */
    default boolean canDragItem(RecyclerView.ViewHolder holder, int position) {
        return true;
    }

    default boolean canDropOver(RecyclerView.ViewHolder holder, int position) {
        return true;
    }

    default void onDragFinished(int fromPosition, int toPosition) {
    }
}
