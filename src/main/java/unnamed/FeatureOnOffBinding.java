/*
 * Binds the views of the fake screen-off on/off row from a root view, using the shared ResourceIds
 * instead of the app's R ids.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/** The on/off row of the fake screen-off settings list (group feature_on_off_group of list_item_feature_on_off). */
public final class FeatureOnOffBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final MySwitchButton switchButton;

    /**
     * Each lookup searches root and its descendants. A view the layout lacks leaves its field null
     * instead of failing, so callers must check it.
     */
    public FeatureOnOffBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(ResourceIds.icon);
        this.title = root.findViewById(ResourceIds.text1);
        this.description = root.findViewById(ResourceIds.text2);
        this.switchButton = root.findViewById(ResourceIds.checkbox);
    }

    public static FeatureOnOffBinding bind(View view) {
        return new FeatureOnOffBinding(view);
    }
}
