package unnamed;

import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the user reorder a RecyclerView's items by dragging, on AndroidX's ItemTouchHelper. The
 * list shows a WrappedAdapter (createWrappedAdapter) around an ItemMoveCallback adapter; while an
 * item is dragged the wrapper shows the new order, and on drop the adapter's moveItem and
 * onDragFinished are called once with the start and end positions. The dragged item takes the
 * look in effects and a raised shadow.
 */
public final class DragDropManager {
    public NinePatchDrawable shadowDrawable;
    public boolean initiateOnLongPress = true;
    public boolean initiateOnMove = true;
    /** Kept for callers; ItemTouchHelper starts a drag after the system long-press time. */
    public int longPressTimeout = 500;
    public final DragEffects effects = new DragEffects();
    public boolean active = true;

    private WrappedAdapter wrapper;
    private ItemTouchHelper touchHelper;

    public WrappedAdapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        wrapper = new WrappedAdapter(adapter);
        return wrapper;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /** While inactive no drag can start. */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void release() {
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
            touchHelper = null;
        }
        wrapper = null;
    }

    private ItemMoveCallback target() {
        if (wrapper != null && wrapper.wrapped instanceof ItemMoveCallback) {
            return (ItemMoveCallback) wrapper.wrapped;
        }
        return null;
    }

    private final class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            ItemMoveCallback callback = target();
            int position = viewHolder.getBindingAdapterPosition();
            if (!active || callback == null || position == RecyclerView.NO_POSITION
                    || !callback.canDragItem(viewHolder, wrapper.toWrappedPosition(position))) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return active && initiateOnLongPress;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            ItemMoveCallback callback = target();
            WrappedAdapter adapter = wrapper;
            if (callback == null || adapter == null) {
                return false;
            }
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            DragRange range = callback.getMovableRange(viewHolder);
            if ((range != null && !range.contains(to)) || !callback.canDropOver(viewHolder, adapter.toWrappedPosition(to))) {
                return false;
            }
            if (adapter.dragFrom < 0) {
                adapter.dragFrom = from;
            }
            adapter.dragTo = to;
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                View view = viewHolder.itemView;
                view.animate().alpha(effects.alpha).scaleX(effects.scale).scaleY(effects.scale)
                        .rotation(effects.rotation).translationZ(view.getResources().getDisplayMetrics().density * 8)
                        .setDuration(effects.durationMillis).start();
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            View view = viewHolder.itemView;
            view.animate().cancel();
            view.setAlpha(1.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setRotation(0.0F);
            view.setTranslationZ(0.0F);
            WrappedAdapter adapter = wrapper;
            ItemMoveCallback callback = target();
            if (adapter == null || adapter.dragFrom < 0) {
                return;
            }
            int from = adapter.dragFrom;
            int to = adapter.dragTo;
            adapter.dragFrom = -1;
            adapter.dragTo = -1;
            if (callback != null) {
                // The list already shows the new order, so the adapter's own change notices are
                // not passed on while its data catches up.
                adapter.muted = true;
                try {
                    if (from != to) {
                        callback.moveItem(from, to);
                    }
                    callback.onDragFinished(from, to);
                } finally {
                    adapter.muted = false;
                }
                // Rows are bound again from the settled data (labels such as indexes change).
                recyclerView.post(() -> adapter.notifyItemRangeChanged(0, adapter.getItemCount()));
            }
        }
    }
}
