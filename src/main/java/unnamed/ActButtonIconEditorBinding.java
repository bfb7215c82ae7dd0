/*
 * Holds the icon editor's views in public final fields that are set once by the constructor and
 * cannot be reassigned. Nothing here looks views up or checks them for null: whoever builds the
 * binding passes all sixteen values by position.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmaster.ui.widget.RoundedImageView;

/** View binding of act_button_icon_editor (ActivityButtonItemEditor), one field per bound view. */
public final class ActButtonIconEditorBinding {
    public final RelativeLayout rootView;
    /**
     * buttonNameEditorGroup and webAddressEditor are both CallContext, so swapping those two
     * constructor arguments still compiles and silently puts each object into the other's field.
     */
    public final CallContext buttonNameEditorGroup;
    /**
     * The two label groups are both InflatedBinding and can be swapped in the same silent way.
     */
    public final InflatedBinding buttonNameLabelGroup;
    public final MySwitchButton colorationCheckbox;
    public final ColorPanelView colorationColorPanel;
    /**
     * rootView, colorationColorPanelGroup, lunaGroup, mainGroup and previewGroup are all
     * RelativeLayout, so the type checker cannot catch a mix-up among these five arguments.
     */
    public final RelativeLayout colorationColorPanelGroup;
    /**
     * edit, previewIcon and recoveryIcon share the ImageView type, so their order in the call has
     * to be checked by hand.
     */
    public final ImageView edit;
    public final LinearLayout iconColorationGroup;
    public final RelativeLayout lunaGroup;
    public final RelativeLayout mainGroup;
    public final RelativeLayout previewGroup;
    public final ImageView previewIcon;
    public final RoundedImageView previewIconBackground;
    public final ImageView recoveryIcon;
    public final CallContext webAddressEditor;
    public final InflatedBinding webAddressLabelGroup;

    /**
     * The arguments follow the field order exactly; when adding a view, add the parameter, field
     * and assignment in the same position.
     */
    public ActButtonIconEditorBinding(RelativeLayout rootView, CallContext buttonNameEditorGroup, InflatedBinding buttonNameLabelGroup,
            MySwitchButton colorationCheckbox, ColorPanelView colorationColorPanel, RelativeLayout colorationColorPanelGroup,
            ImageView edit, LinearLayout iconColorationGroup, RelativeLayout lunaGroup, RelativeLayout mainGroup,
            RelativeLayout previewGroup, ImageView previewIcon, RoundedImageView previewIconBackground, ImageView recoveryIcon,
            CallContext webAddressEditor, InflatedBinding webAddressLabelGroup) {
        this.rootView = rootView;
        this.buttonNameEditorGroup = buttonNameEditorGroup;
        this.buttonNameLabelGroup = buttonNameLabelGroup;
        this.colorationCheckbox = colorationCheckbox;
        this.colorationColorPanel = colorationColorPanel;
        this.colorationColorPanelGroup = colorationColorPanelGroup;
        this.edit = edit;
        this.iconColorationGroup = iconColorationGroup;
        this.lunaGroup = lunaGroup;
        this.mainGroup = mainGroup;
        this.previewGroup = previewGroup;
        this.previewIcon = previewIcon;
        this.previewIconBackground = previewIconBackground;
        this.recoveryIcon = recoveryIcon;
        this.webAddressEditor = webAddressEditor;
        this.webAddressLabelGroup = webAddressLabelGroup;
    }
}
