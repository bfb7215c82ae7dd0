/*
 * A long press on a grid item goes to the adapter's primary callback, whose page holds the open
 * floating menu. The menu's position, type, ids, title and context, along with the page index and
 * item position, launch the menu editor, and then the menu closes.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * A long press on a menu item (outside the editor): the menu editor opens at that item and the
 * menu closes.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MenuGridAdapter adapter;
    public final int position;
    public final ButtonItem item;

    public ItemLongClickListener(MenuGridAdapter adapter, int position, ButtonItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        MenuPageCallback callback = adapter.primaryCallback;
        // Without a callback or an attached menu, the press is not consumed.
        if (callback == null || callback.page.settingsListener == null) {
            return false;
        }
        MenuPage page = callback.page;
        FloatingMenu menu = page.settingsListener;
        if (menu.context == null) {
            return false;
        }
        // The final argument is true only for menu type 17.
        ActivityMenuEditor.launch(menu.anchorX, menu.anchorY, menu.menuType, page.pageIndex, position,
                menu.floatingButtonId, menu.menuId, -1L, menu.context, menu.menuTitle, menu.menuType == 17);
        // Closing comes after the launch, which reads the menu's fields and context.
        menu.close(true);
        return true;
    }
}
