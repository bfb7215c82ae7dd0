/*
 * Finds a switch row's child views once by id, so the edge panel screen can reach them through
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/** A switch row of the edge panel screen (layout edge_switch_row). */
public final class SwitchRowBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView label;
    public final ImageView vipIcon;
    public final MaterialButton settingsButton;
    public final MySwitchButton switchButton;
    public final RelativeLayout infoButton;

    public SwitchRowBinding(View root) {
        // The cast throws ClassCastException unless the row's root is a RelativeLayout.
        this.root = (RelativeLayout) root;
        // findViewById returns null when an id is absent from the layout, leaving that field null.
        this.icon = root.findViewById(R.id.icon);
        this.label = root.findViewById(R.id.text1);
        this.vipIcon = root.findViewById(R.id.vip);
        this.settingsButton = root.findViewById(R.id.setting_btn);
        // The view with id checkbox must be a MySwitchButton.
        this.switchButton = root.findViewById(R.id.checkbox);
        this.infoButton = root.findViewById(R.id.info_btn);
    }

    /**
     * Same as calling the constructor.
     */
    public static SwitchRowBinding bind(View view) {
        return new SwitchRowBinding(view);
    }
}
