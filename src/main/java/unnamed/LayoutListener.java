package unnamed;

import android.view.ViewTreeObserver;

/**
 * The floating menu's main group was laid out (kind 6): once it has a size, the menu is placed
 * around its anchor.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FloatingMenu menu;
    public final int kind;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public LayoutListener(FloatingMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (menu.context == null) {
            return;
        }
        int width = menu.mainGroup.getWidth();
        int height = menu.mainGroup.getHeight();
        // Only a new size moves the menu, so its own layout pass does not repeat forever.
        if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;
            menu.updateLayout(menu.context.getResources().getConfiguration().orientation);
        }
    }
}
