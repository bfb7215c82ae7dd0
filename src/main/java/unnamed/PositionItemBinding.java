package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a title-and-value settings row (the menu editor's position and column rows):
 * a clickable container with an icon, a title, the current value, a "new" badge, a help button
 * and a bottom separator.
 */
public final class PositionItemBinding {
    public final View root;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView value;
    public final View badge;
    public final View helpButton;
    public final View divider;

    public PositionItemBinding(View root, View container, ImageView icon, TextView title, TextView value, View badge,
            View helpButton, View divider) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.badge = badge;
        this.helpButton = helpButton;
        this.divider = divider;
    }

    /** Binds a row view; returns null (and logs the id) when a required view is missing. */
    public static PositionItemBinding bind(View view) {
        int[] ids = {ResourceIds.container, ResourceIds.icon, ResourceIds.title, ResourceIds.value, ResourceIds.badge,
                ResourceIds.tips_btn, ResourceIds.bottom_separator};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.find(ids[i], view);
            if (found[i] == null) {
                Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        return new PositionItemBinding(view, found[0], (ImageView) found[1], (TextView) found[2], (TextView) found[3],
                found[4], found[5], found[6]);
    }
}
