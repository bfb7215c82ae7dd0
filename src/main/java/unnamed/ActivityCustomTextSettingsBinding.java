/*
 * Holds the views of the custom text settings screen, which the caller has already found; the
 * constructor only stores them and looks nothing up.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of act_custom_text_settings (ActivityCustomTextSettings); the slots are untyped, callers cast. */
public final class ActivityCustomTextSettingsBinding {
    /**
     * Every slot is typed Object, so no type check happens here: a caller casting to the wrong
     * widget class fails at its own cast, not when the binding is built.
     */
    public final Object root;
    public final Object btnCloseTip;
    public final Object btnConfirmApply;
    public final Object btnTestLaunch;
    public final Object contentInputLayout;
    public final Object dropdownColor;
    public final Object dropdownOrientation;
    public final Object dropdownSize;
    public final Object etContent;
    public final Object layoutTip;
    public final Object switchBold;
    public final Object topAppBar;
    public final Object tvPreview;
    public final Object viewColorPreview;

    /**
     * Only root is typed, as a RelativeLayout; every argument is stored as given, and a null stays
     * null.
     */
    public ActivityCustomTextSettingsBinding(RelativeLayout root, View btnCloseTip, View btnConfirmApply, View btnTestLaunch,
            View contentInputLayout, View dropdownColor, View dropdownOrientation, View dropdownSize, View etContent,
            View layoutTip, View switchBold, View topAppBar, View tvPreview, View viewColorPreview) {
        this.root = root;
        this.btnCloseTip = btnCloseTip;
        this.btnConfirmApply = btnConfirmApply;
        this.btnTestLaunch = btnTestLaunch;
        this.contentInputLayout = contentInputLayout;
        this.dropdownColor = dropdownColor;
        this.dropdownOrientation = dropdownOrientation;
        this.dropdownSize = dropdownSize;
        this.etContent = etContent;
        this.layoutTip = layoutTip;
        this.switchBold = switchBold;
        this.topAppBar = topAppBar;
        this.tvPreview = tvPreview;
        this.viewColorPreview = viewColorPreview;
    }
}
