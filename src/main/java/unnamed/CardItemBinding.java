package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.buttonmaster.free.R;

/**
 * View binding of a two-line card row (layout card_item_2linetext_checkbox): an icon, a title
 * and a summary, a switch and an action icon (the physical buttons screen's key cards, with the
 * delete icon on added keys).
 */
public final class CardItemBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    public final View checkbox;
    public final ImageView actionIcon;

    public CardItemBinding(RelativeLayout root, ImageView icon, TextView title, TextView summary, View checkbox,
            ImageView actionIcon) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.checkbox = checkbox;
        this.actionIcon = actionIcon;
    }

    /** Binds a card row; a missing view throws with its id, as generated bindings do. */
    public static CardItemBinding bind(View view) {
        int[] ids = {ResourceIds.icon, ResourceIds.title, R.id.summary, ResourceIds.checkbox, R.id.action_icon};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.findChildViewById(ids[i], view);
            if (found[i] == null) {
                BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new CardItemBinding((RelativeLayout) view, (ImageView) found[0], (TextView) found[1], (TextView) found[2],
                found[3], (ImageView) found[4]);
    }
}
