/*
 * Looks up the views of one gesture action row by id once, when the row is bound, so callers reach
 * them as fields instead of calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/** A gesture action row of the edge panel screen (layout edge_action_row). */
public final class ActionRowBinding {
    public final View root;
    public final ImageView leadImage;
    public final TextView actionLabel;
    public final Button actionButton;
    public final ImageView icon;
    public final ImageView vipIcon;
    public final View tipsButton;
    public final MaterialButton settingButton;
    public final MySwitchButton checkbox;

    /**
     * Each lookup searches only root's subtree; a view missing from the row's layout leaves its
     * field null, and a view of another class than the field throws ClassCastException at its
     * assignment.
     */
    public ActionRowBinding(View root) {
        this.root = root;
        this.leadImage = root.findViewById(R.id.lead_image);
        this.actionLabel = root.findViewById(R.id.action_label);
        this.actionButton = root.findViewById(R.id.action_button);
        this.icon = root.findViewById(R.id.icon);
        this.vipIcon = root.findViewById(R.id.vip);
        this.tipsButton = root.findViewById(R.id.tips_btn);
        this.settingButton = root.findViewById(R.id.setting_btn);
        this.checkbox = root.findViewById(R.id.checkbox);
    }

    /**
     * Only wraps the constructor: nothing is cached, so every call runs all nine lookups again.
     */
    public static ActionRowBinding bind(View view) {
        return new ActionRowBinding(view);
    }
}
