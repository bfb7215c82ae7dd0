package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter a drag-sortable RecyclerView shows (made by DragDropManager.createWrappedAdapter).
 * It hands every call on to the wrapped adapter; while an item is dragged it shows the list as if
 * the item were already moved, and the wrapped adapter's data changes only on drop.
 */
public final class WrappedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.Adapter wrapped;
    public RecyclerView.AdapterDataObserver observer;
    public Object viewRef;
    public Object stateRef;
    public Object callbackRef;
    /** Drag start and current positions; -1 when no drag is under way. */
    public int dragFrom = -1;
    public int dragTo = -1;
    /** While set, change notices of the wrapped adapter are not passed on. */
    public boolean muted;

    public WrappedAdapter(RecyclerView.Adapter adapter) {
        this.wrapped = adapter;
        setHasStableIds(adapter.hasStableIds());
        observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!muted) {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (!muted) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (!muted) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (!muted) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (!muted) {
                    notifyDataSetChanged();
                }
            }
        };
        adapter.registerAdapterDataObserver(observer);
    }

    /** The wrapped adapter's position shown at this position while dragging. */
    public int toWrappedPosition(int position) {
        int from = dragFrom;
        int to = dragTo;
        if (from < 0 || to < 0 || from == to) {
            return position;
        }
        if (position == to) {
            return from;
        }
        if (from < to && position >= from && position < to) {
            return position + 1;
        }
        if (from > to && position > to && position <= from) {
            return position - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return wrapped == null ? 0 : wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(toWrappedPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(toWrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, toWrappedPosition(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (wrapped != null) {
            wrapped.onViewRecycled(holder);
        }
    }
}
