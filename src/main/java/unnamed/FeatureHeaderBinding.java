/*
 * Binds the edge panel header's views by id beneath a root view, once at construction; bind is the
 * usual binding entry point.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/** The on/off header of the edge panel screen (layout edge_feature_header). */
public final class FeatureHeaderBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final View infoView;
    public final View toggleArea;
    public final MySwitchButton switchButton;

    /**
     * Each lookup runs once here. The title comes from R.id.text1 and the switch from
     * R.id.checkbox. An absent id leaves a null field instead of throwing, unlike
     * FeatureDescriptionBinding.bind.
     */
    public FeatureHeaderBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.text1);
        this.infoView = root.findViewById(R.id.info_btn);
        this.toggleArea = root.findViewById(R.id.toggle_area);
        this.switchButton = root.findViewById(R.id.checkbox);
    }

    public static FeatureHeaderBinding bind(View view) {
        return new FeatureHeaderBinding(view);
    }
}
