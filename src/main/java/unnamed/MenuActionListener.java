/*
 * Callbacks for a menu host: one for a selected item and one for a change of menu mode.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemSelected(MenuHost menu, MenuItem menuItem);

    void onMenuModeChanged(MenuHost menu, MenuMode mode);
}
