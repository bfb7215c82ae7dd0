/*
 * Holds the views of the freeform window settings screen, set once by the constructor and never
 * changed: the root layout, the apply and test-launch buttons, a label and slider pair each for
 * width, height and horizontal and vertical position, the preview window and the toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of act_freeform_settings (ActivityFreeformSettings); untyped slots are cast by callers. */
public final class FreeformSettingsBinding {
    public final RelativeLayout root;
    public final View confirmApplyButton;
    public final Object testLaunchButton;
    public final Object heightLabel;
    public final Object heightSlider;
    public final Object posXLabel;
    public final Object posXSlider;
    public final Object posYLabel;
    public final Object posYSlider;
    public final View previewWindow;
    public final Object toolbar;
    public final Object widthLabel;
    public final Object widthSlider;

    /**
     * Each argument goes to the field of the same name without any check, so a null view is stored
     * as null, and swapped arguments of the same View type compile without error.
     */
    public FreeformSettingsBinding(RelativeLayout root, View confirmApplyButton, View testLaunchButton, View heightLabel,
            View heightSlider, View posXLabel, View posXSlider, View posYLabel, View posYSlider, View previewWindow,
            View toolbar, View widthLabel, View widthSlider) {
        this.root = root;
        this.confirmApplyButton = confirmApplyButton;
        this.testLaunchButton = testLaunchButton;
        this.heightLabel = heightLabel;
        this.heightSlider = heightSlider;
        this.posXLabel = posXLabel;
        this.posXSlider = posXSlider;
        this.posYLabel = posYLabel;
        this.posYSlider = posYSlider;
        this.previewWindow = previewWindow;
        this.toolbar = toolbar;
        this.widthLabel = widthLabel;
        this.widthSlider = widthSlider;
    }
}
