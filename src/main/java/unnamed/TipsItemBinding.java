package unnamed;

import android.view.View;

/**
 * View binding of a one-line tips row (list_item_1linetext_tips): an icon, a title, a "new" badge
 * and an action button inside a container. Slots are untyped; ListItemViewHolder casts them.
 */
public final class TipsItemBinding {
    public final Object root;
    public final Object container;
    public final Object icon;
    public final Object text1;
    public final Object badge;
    public final Object actionButton;

    public TipsItemBinding(View root, View container, View icon, View text1, View badge, View actionButton) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.text1 = text1;
        this.badge = badge;
        this.actionButton = actionButton;
    }

    /** Binds the row; a missing view throws with its id. */
    public static TipsItemBinding bind(View view) {
        int[] ids = {ResourceIds.container, ResourceIds.icon, ResourceIds.text1, ResourceIds.badge, ResourceIds.action_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new TipsItemBinding(view, views[0], views[1], views[2], views[3], views[4]);
    }
}
