/*
 * Routes window insets changes to one of three screens, chosen by the kind given at construction,
 * then runs the view's own insets handling.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

/**
 * Window insets changes (API 30+), by kind: 0 the fake screen-off screen, 1
 * AutoFullscreenRelativeLayout, 4 the lock touch screen; the insets are passed on unchanged.
 */
public final class InsetsChangeListener implements View.OnApplyWindowInsetsListener {
    public final Object target;
    public final int kind;

    public InsetsChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Kinds other than 0 and 1 all take the default branch, so target must then be a
        // ServiceLockTouchScreen or the cast throws.
        switch (kind) {
            case 0:
                ActivityFakeScreenOff.handleWindowInsets((ActivityFakeScreenOff) target, insets);
                break;
            case 1:
                AutoFullscreenRelativeLayout.hideIfBarsVisible((AutoFullscreenRelativeLayout) target, insets);
                break;
            default:
                ServiceLockTouchScreen.onInsetsChanged((ServiceLockTouchScreen) target, insets);
                break;
        }
        // Setting this listener replaces the view's default insets handling, so calling
        // view.onApplyWindowInsets keeps that handling and returns its result.
        return view.onApplyWindowInsets(insets);
    }
}
