package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a one-line settings row (layout list_item_1linetext: a container with an icon
 * and a title), also bound onto the rows of other layouts that hold the same two views (the
 * editor's label rows, the air gesture and flip cover permission rows). The row itself is the
 * root; button is the row as the screens show or hide it.
 */
public final class InflatedBinding {
    public final View root;
    public final View rootView;
    public final View row;
    public final View button;
    public final View container;
    public final ImageView icon;
    public final TextView title;

    public InflatedBinding(View root, View container, ImageView icon, TextView title) {
        this.root = root;
        this.rootView = root;
        this.row = root;
        this.button = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    /** Binds a row that holds @id/icon and @id/title; a missing view throws with its id. */
    public static InflatedBinding bind(View view) {
        ImageView icon = (ImageView) ViewFinder.findChildViewById(ResourceIds.icon, view);
        if (icon == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.icon)));
        }
        TextView title = (TextView) ViewFinder.findChildViewById(ResourceIds.title, view);
        if (title == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.title)));
        }
        View container = ViewFinder.findChildViewById(ResourceIds.container, view);
        return new InflatedBinding(view, container != null ? container : view, icon, title);
    }

    public static InflatedBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(LayoutRes.list_item_1linetext, null, false));
    }
}
