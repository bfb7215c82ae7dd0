package unnamed;

public final class RecyclerViewWrapper {
    public final androidx.recyclerview.widget.h recyclerView;

    public RecyclerViewWrapper(androidx.recyclerview.widget.h value) {
        this.recyclerView = value;
    }
}
