package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * View binding of a feature's header card (layout list_item_feature_description, included as
 * @id/feature_description_group): the card with the feature's icon, title and subtitle, a divider,
 * and the switch that turns the feature on.
 */
public final class FeatureDescriptionBinding {
    public final View root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final View divider;
    public final MySwitchButton enableSwitch;

    public FeatureDescriptionBinding(View root, MaterialCardView card, ImageView icon, TextView title, TextView subtitle,
            View divider, MySwitchButton enableSwitch) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.enableSwitch = enableSwitch;
    }

    /** Binds the included card; a missing view throws with its id, as generated bindings do. */
    public static FeatureDescriptionBinding bind(View view) {
        int[] ids = {R.id.card, ResourceIds.icon, ResourceIds.title, R.id.subtitle, R.id.divider, R.id.enable_switch};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.findChildViewById(ids[i], view);
            if (found[i] == null) {
                BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FeatureDescriptionBinding(view, (MaterialCardView) found[0], (ImageView) found[1], (TextView) found[2],
                (TextView) found[3], found[4], (MySwitchButton) found[5]);
    }
}
