package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

/**
 * System UI visibility changes (below API 30), by kind: 0 the fake screen-off screen (bars shown
 * again re-arm its auto lock), 1 AutoFullscreenRelativeLayout (hides the bars again), 2 the lock
 * touch screen (once the bars are hidden the lock layout is placed).
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Object target;
    public final int kind;

    public SystemUiVisibilityListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        switch (kind) {
            case 0:
                // 4 is SYSTEM_UI_FLAG_FULLSCREEN: clear means the status bar is shown.
                if ((visibility & 4) == 0) {
                    ((ActivityFakeScreenOff) target).applyAutoLock(false);
                }
                break;
            case 1:
                AutoFullscreenRelativeLayout.hideIfFlagsClear((AutoFullscreenRelativeLayout) target, visibility);
                break;
            default:
                ServiceLockTouchScreen service = (ServiceLockTouchScreen) target;
                if ((visibility & 4) != 0 && service.state == 2) {
                    service.applyLockLayout();
                }
                break;
        }
    }
}
