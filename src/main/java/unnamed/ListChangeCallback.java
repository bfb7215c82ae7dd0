package unnamed;

/**
 * Told which item ranges of a list changed, so an adapter can animate them.
 */
public interface ListChangeCallback {
    void notifyItemsInserted(int position, int count);

    void notifyItemsChanged(int position, int count);

    void notifyItemsRemoved(int position, int count);

    void notifyItemsMoved(int fromPosition, int toPosition);
}
