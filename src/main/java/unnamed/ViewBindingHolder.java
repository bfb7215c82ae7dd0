package unnamed;

import android.content.Context;
import android.view.View;

/**
 * View binding of the template grid screen (act_menu_templates): the root, the empty-state view,
 * the grid and its empty-state text, and the toolbar. The slots are untyped; callers cast.
 */
public final class ViewBindingHolder {
    public final Object root;
    public final Object emptyView;
    public final Object recyclerView;
    public final Object textEmptyDesc;
    public final Object toolbar;

    public ViewBindingHolder(View root, View emptyView, View recyclerView, View textEmptyDesc, View toolbar) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.textEmptyDesc = textEmptyDesc;
        this.toolbar = toolbar;
    }

    /** The in-app broadcast queue that screens use for their local broadcasts. */
    public static BroadcastQueue getBroadcastManager(Context context) {
        return BroadcastQueue.from(context);
    }
}
