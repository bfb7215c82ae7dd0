package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of a feature's tip card (layout list_item_feature_tip, included as @id/feature_tip):
 * the card, its icon and the tip text. The card starts hidden; the screens fill and show it.
 */
public final class FeatureTipBinding {
    public final RelativeLayout root;
    public final ImageView tipIcon;
    public final TextView tipText;
    /** The card's dismiss control (@id/dismiss_btn), null where the card has none. */
    public View dismissLayout;

    public FeatureTipBinding(RelativeLayout root, ImageView tipIcon, TextView tipText) {
        this.root = root;
        this.tipIcon = tipIcon;
        this.tipText = tipText;
    }

    /** Binds the included card; a missing view throws with its id, as generated bindings do. */
    public static FeatureTipBinding bind(View view) {
        ImageView icon = (ImageView) ViewFinder.findChildViewById(ResourceIds.tips_icon, view);
        if (icon == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.tips_icon)));
        }
        TextView text = (TextView) ViewFinder.findChildViewById(ResourceIds.tips, view);
        if (text == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.tips)));
        }
        FeatureTipBinding binding = new FeatureTipBinding((RelativeLayout) view, icon, text);
        binding.dismissLayout = view.findViewById(ResourceIds.dismiss_btn);
        return binding;
    }
}
