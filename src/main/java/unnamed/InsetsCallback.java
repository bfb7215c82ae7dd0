package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * New window insets for a floating menu (kind 18): the menu is placed again, so it stays clear of
 * the system bars. The insets pass on unchanged.
 */
public final class InsetsCallback implements OnApplyWindowInsetsListener {
    public final FloatingMenu menu;
    public final int kind;
    private WindowInsetsCompat lastInsets;

    public InsetsCallback(FloatingMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // updateLayout sets this listener again, so only changed insets lay the menu out.
        if (menu.context != null && !insets.equals(lastInsets)) {
            lastInsets = insets;
            menu.updateLayout(menu.context.getResources().getConfiguration().orientation);
        }
        return insets;
    }
}
