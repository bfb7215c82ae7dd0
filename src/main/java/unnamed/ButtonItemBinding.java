package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one floating button row (list_item_floating_button): its icon, name, the status
 * icon (active, or premium needed), the badge, and the secondary and trailing parts the screen
 * hides.
 */
public final class ButtonItemBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView title;
    public final ImageView statusIcon;
    public final TextView badge;
    public final View secondaryView;
    public final View trailingView;

    public ButtonItemBinding(RelativeLayout root, ImageView icon, TextView title, ImageView statusIcon, TextView badge, View secondaryView, View trailingView) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.statusIcon = statusIcon;
        this.badge = badge;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
    }

    /** Binds the row's views; a missing view names its id in the exception. */
    public static ButtonItemBinding bind(View view) {
        int[] ids = {ResourceIds.icon, ResourceIds.title, ResourceIds.status, ResourceIds.badge, ResourceIds.secondary_color_view, ResourceIds.checkmark};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ButtonItemBinding((RelativeLayout) view, (ImageView) found[0], (TextView) found[1], (ImageView) found[2], (TextView) found[3], found[4], found[5]);
    }
}
