/*
 * Holder for a single RecyclerView adapter, fixed at construction.
 */
package unnamed;

public final class RecyclerViewWrapper {
    public final androidx.recyclerview.widget.RecyclerView.Adapter recyclerView;

    public RecyclerViewWrapper(androidx.recyclerview.widget.RecyclerView.Adapter value) {
        this.recyclerView = value;
    }
}
