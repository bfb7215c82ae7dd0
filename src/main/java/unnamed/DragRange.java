package unnamed;

/** An inclusive range of adapter positions (start..end); start > end means an empty list. */
public final class DragRange {
    public final int start;
    public final int end;

    public DragRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(int position) {
        return position >= start && position <= end;
    }
}
