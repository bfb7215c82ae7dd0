/*
 * Drives system-bar visibility, appearance and behaviour for a window through its
 * WindowInsetsController, and mirrors light-bar and immersive settings into the legacy system-UI
 * flags on the decor view. The controller is fetched once in the constructor and reused by every
 * method. addSystemUiFlags and clearSystemUiFlags do the read-modify-write on the decor flags, and
 * the appearance and behaviour setters build on them. showBars sends one insets type to the
 * callback holder's target instead of to the controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends InsetsControllerBase {

    public final Window window;
    public final WindowInsetsController controller;
    public final CallbackHolder callback;

    public InsetsControllerImpl(Window window, CallbackHolder callbackHolder) {
        super();
        // Window.getInsetsController is an API 30 method, so constructing this on older platforms
        // fails, and a null window throws here.
        WindowInsetsController windowInsetsController = window.getInsetsController();
        this.controller = windowInsetsController;
        this.callback = callbackHolder;
        this.window = window;
    }

    @Override
    public final void hideBars() {
        this.controller.hide(519);
    }

    /**
     * This is a read-modify-write, so bits already set are kept and repeating a call changes
     * nothing.
     */
    public final void addSystemUiFlags(int flag) {
        final View decor = window.getDecorView();
        decor.setSystemUiVisibility(flag | decor.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int flag) {
        final View decor = window.getDecorView();
        // Masking with the complement clears only the given bits; for example, current flags
        // 0x2010 with flag 0x10 leave 0x2000.
        decor.setSystemUiVisibility((~flag) & decor.getSystemUiVisibility());
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        this.controller.setSystemBarsAppearance(0, 0);
        // Tests the current appearance for the same bit that setAppearanceLightStatusBars sets and
        // clears.
        return (this.controller.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean z) {
        if (z) {
            if (this.window != null)
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            // setSystemBarsAppearance(value, mask) changes only the bits in mask: (16, 16) sets
            // bit 16 and (0, 16) below clears it, leaving the other appearance bits as they were.
            this.controller.setSystemBarsAppearance(16, 16);
            return;
        }
        if (this.window != null) {
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        this.controller.setSystemBarsAppearance(0, 16);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean z) {
        if (z) {
            if (this.window != null) {
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            this.controller.setSystemBarsAppearance(8, 8);
            return;
        }
        if (this.window != null) {
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        this.controller.setSystemBarsAppearance(0, 8);
    }

    @Override
    public void setSystemBarsBehavior(int i) {
        if (this.window != null) {
            // the requested behavior is kept as a tag on the decor view
            this.window.getDecorView().setTag(356039078, i);
            // Each case clears the conflicting immersive flag before adding its own, so each case
            // leaves at most one of the two set. A value matching no case changes no flags but is
            // still stored in the tag.
            switch (i) {
                case WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_TOUCH:
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    break;

                case WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE:
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                    break;

                case WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE:
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    break;
            }
            return;
        }
        this.controller.setSystemBarsBehavior(i);
    }

    @Override
    public final void showBars(int i) {
        // type 8 is shown through the callback holder's target, the rest by the controller
        if ((i & 8) != 0) {
            ((ConsentRequestData) this.callback.target).onShow();
        }
        // For example, i = 11 calls onShow and passes 3 to the controller because bit 8 is masked
        // out, while i = 3 skips onShow.
        this.controller.show(i & (~8));
    }
}
