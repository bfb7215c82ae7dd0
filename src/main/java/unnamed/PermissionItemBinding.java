package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * View binding of one row of the permission checklist (layout item_function_permission): a card
 * with the permission's icon, title and summary, a note under it, and either a switch or an
 * action button that opens the settings screen granting it.
 */
public final class PermissionItemBinding {
    public final RelativeLayout root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    public final TextView note;
    public final MySwitchButton toggle;
    public final MaterialButton actionButton;

    public PermissionItemBinding(RelativeLayout root, MaterialCardView card, ImageView icon, TextView title, TextView summary,
            TextView note, MySwitchButton toggle, MaterialButton actionButton) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.note = note;
        this.toggle = toggle;
        this.actionButton = actionButton;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /** Binds a row view; a missing view throws with its id, as generated bindings do. */
    public static PermissionItemBinding bind(View view) {
        int[] ids = {R.id.card, ResourceIds.icon, ResourceIds.title, R.id.summary, R.id.note, R.id.toggle,
                ResourceIds.action_button};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.findChildViewById(ids[i], view);
            if (found[i] == null) {
                BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new PermissionItemBinding((RelativeLayout) view, (MaterialCardView) found[0], (ImageView) found[1], (TextView) found[2],
                (TextView) found[3], (TextView) found[4], (MySwitchButton) found[5], (MaterialButton) found[6]);
    }
}
