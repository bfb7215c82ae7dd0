package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;

/**
 * Window insets of MenuPositioningActivity: the header moves below the status bar and clear of
 * the side insets, the right control panel clear of the top, bottom and right insets, the button
 * bar above the navigation bar, always on top of the margins and padding the activity recorded
 * first. The activity keeps the insets for laying out the crosshair's menu wireframe.
 */
public final class PositioningInsetsListener implements OnApplyWindowInsetsListener {
    public final MenuPositioningActivity activity;
    public final ViewGroup.MarginLayoutParams headerParams;
    public final View headerLayout;
    public final View rightControlsPanel;
    public final ViewGroup.MarginLayoutParams panelParams;
    public final View buttonLayout;

    public PositioningInsetsListener(MenuPositioningActivity activity, ViewGroup.MarginLayoutParams headerParams, View headerLayout,
            View rightControlsPanel, ViewGroup.MarginLayoutParams panelParams, View buttonLayout) {
        this.activity = activity;
        this.headerParams = headerParams;
        this.headerLayout = headerLayout;
        this.rightControlsPanel = rightControlsPanel;
        this.panelParams = panelParams;
        this.buttonLayout = buttonLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        MenuPositioningActivity activity = this.activity;
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        activity.setLeftInset(bars.left);
        activity.setRightInset(bars.right);
        activity.setBottomInset(bars.bottom);
        activity.setMaxBottomInset(Math.max(activity.getMaxBottomInset(), bars.bottom));
        if (headerParams != null) {
            headerParams.topMargin = activity.getHeaderTopMargin() + bars.top;
            headerParams.setMarginStart(activity.getHeaderStartMargin() + bars.left);
            headerParams.setMarginEnd(activity.getHeaderEndMargin() + bars.right);
            headerLayout.setLayoutParams(headerParams);
        }
        if (panelParams != null && rightControlsPanel != null) {
            panelParams.topMargin = activity.getPanelTopMargin() + bars.top;
            panelParams.bottomMargin = activity.getPanelBottomMargin() + bars.bottom;
            panelParams.setMarginEnd(activity.getPanelEndMargin() + bars.right);
            rightControlsPanel.setLayoutParams(panelParams);
        }
        buttonLayout.setPadding(activity.getButtonPaddingLeft() + bars.left, activity.getButtonPaddingTop(),
                activity.getButtonPaddingRight() + bars.right, activity.getButtonPaddingBottom() + bars.bottom);
        activity.layoutCrosshair();
        return insets;
    }
}
