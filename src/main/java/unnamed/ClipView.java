package unnamed;

import android.view.View;

/**
 * A scrolling strip whose controls hide themselves after scrolling stops. While deferScroll is
 * set, scroll deltas are kept (the latest replacing earlier ones) instead of acted on.
 */
public final class ClipView {
    public final View view;
    public final Runnable autoHideRunnable;
    public boolean autoHide = true;
    public boolean deferScroll;
    public int deferredDx;
    public int deferredDy;
    // Whether the user is dragging the strip right now.
    public boolean dragging;

    public ClipView(View view, Runnable autoHideRunnable) {
        this.view = view;
        this.autoHideRunnable = autoHideRunnable;
    }

    public boolean shouldAutoHide() {
        return autoHide && !dragging;
    }

    public void onDragStateChanged(boolean dragging) {
        this.dragging = dragging;
        if (dragging) {
            view.removeCallbacks(autoHideRunnable);
        }
    }
}
