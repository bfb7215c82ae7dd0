package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What a FloatingMenu is built from: where it is hosted (context and parent view), which menu
 * (id, title, type), where it opens (anchor and screen size) and who owns it. The menu reads the
 * values once, in its constructor.
 */
public final class MenuRequest {
    public final Context context;
    public final ViewGroup parent;
    // 1 quick menu, 3 titled menu, 17 folder, 37 edge panel menu.
    public final int menuType;
    public long menuId;
    public int floatingButtonId;

    public int anchorX = -1;
    public int anchorY = -1;
    public int screenWidth;
    public int screenHeight;
    public String menuTitle;
    public boolean hasTitle;
    public boolean useNativeLayout;
    public boolean isFloating;
    public boolean fromOverlay;
    // -1 replaces the open menus instead of stacking on them.
    public long launchFlags;
    public int menuCategory;
    public int menuSubtype;
    public AlignmentValue alignment;

    // The item a folder was opened from, and the parent of a submenu.
    public long fromMenuId = -1L;
    public int fromMenuPageIndex = -1;
    public int fromMenuItemIndex = -1;
    public boolean hasParent;
    public long parentMenuId = -1L;

    public OwnerListener ownerListener;
    public MenuController menuController;
    public MenuCallback menuCallback;
    public Object onDismiss;
    public Object onOpenComplete;
    public Object actionReceiver;

    public MenuRequest(Context context, ViewGroup parent, int menuType, long menuId, int floatingButtonId) {
        this.context = context;
        this.parent = parent;
        this.menuType = menuType;
        this.menuId = menuId;
        this.floatingButtonId = floatingButtonId;
    }
}
