package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll bars drawn over a RecyclerView: which bars are needed, where their thumbs are, and the
 * visibility state (0 hidden, 1 visible, 2 dragged). A visible bar hides itself again after a
 * short delay without scrolling.
 */
public final class ScrollIndicator {
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;
    public static final int STATE_DRAGGING = 2;
    // How long a bar stays visible after the last scroll, in milliseconds.
    private static final long HIDE_DELAY_MS = 1500L;

    public final RecyclerView recyclerView;
    public final int thumbMinLength;
    public int viewWidth;
    public int viewHeight;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state = STATE_HIDDEN;
    private final Runnable hideRunnable = () -> setState(STATE_HIDDEN);

    public ScrollIndicator(RecyclerView recyclerView, int thumbMinLength) {
        this.recyclerView = recyclerView;
        this.thumbMinLength = thumbMinLength;
    }

    public void setState(int newState) {
        state = newState;
        recyclerView.removeCallbacks(hideRunnable);
        if (newState == STATE_VISIBLE) {
            recyclerView.postDelayed(hideRunnable, HIDE_DELAY_MS);
        }
        recyclerView.invalidate();
    }
}
