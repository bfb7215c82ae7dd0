package unnamed;

import android.view.ViewTreeObserver;

/**
 * A view was laid out. Kind 6: the floating menu's main group; once it has a size, the menu is
 * placed around its anchor. Kinds 0 and 1: the animated cat, whose size is then known; 0 (after
 * start) begins its current state, 1 (after a bounds change) keeps it inside the new bounds.
 * The cat's listeners remove themselves after the first pass.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FloatingMenu menu;
    public final int kind;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public final AnimatedCatView cat;

    public LayoutListener(FloatingMenu menu, int kind) {
        this.menu = menu;
        this.cat = null;
        this.kind = kind;
    }

    public LayoutListener(AnimatedCatView cat, int kind) {
        this.menu = null;
        this.cat = cat;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (cat != null) {
            if (cat.getWidth() <= 0 || cat.getHeight() <= 0) {
                return;
            }
            cat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            cat.catWidth = cat.getWidth();
            cat.catHeight = cat.getHeight();
            cat.posX = Math.max(0.0f, Math.min(cat.posX, (float) cat.viewWidth - cat.catWidth));
            cat.posY = Math.max(0.0f, Math.min(cat.posY, (float) cat.viewHeight - cat.catHeight));
            if (kind == 0) {
                cat.setState(cat.currentState);
            } else {
                cat.notifyPosition();
            }
            return;
        }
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
