package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of a tip banner (the action picker's app explorer tip, @id/appExplorerBanner): the
 * banner, its description text and its action button, which closes the tip for good.
 */
public final class TipsLayoutBinding {
    public final RelativeLayout root;
    public final TextView descriptionText;
    public final Button actionButton;

    public TipsLayoutBinding(RelativeLayout root, TextView descriptionText, Button actionButton) {
        this.root = root;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
    }

    /** Binds the banner; a missing view throws with its id, as generated bindings do. */
    public static TipsLayoutBinding bind(View view) {
        TextView text = (TextView) ViewFinder.findChildViewById(ResourceIds.description, view);
        if (text == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.description)));
        }
        Button button = (Button) ViewFinder.findChildViewById(ResourceIds.action_button, view);
        if (button == null) {
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.action_button)));
        }
        return new TipsLayoutBinding((RelativeLayout) view, text, button);
    }
}
