package unnamed;

import android.view.View;

/**
 * Clicks on the edge slide menu: kind 0 the dimmed backdrop closes the panel, kind 1 the submenu's
 * back button returns to the parent menu.
 */
public final class BackdropClickListener implements View.OnClickListener {
    public final EdgeSlideMenuView view;
    public final int kind;

    public BackdropClickListener(EdgeSlideMenuView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            view.close(false);
        } else {
            view.popMenu();
        }
    }
}
