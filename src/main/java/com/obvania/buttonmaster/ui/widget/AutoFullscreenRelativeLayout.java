/*
 * Keeps the status and navigation bars hidden while auto-hide is enabled. Hides are requested
 * through uiHandler with delayed messages: 1001 from scheduleHide after 200 ms, and 1000 from
 * requestHideDelayed after 200 or 400 ms. Each request replaces a queued message of the same kind,
 * so bursts collapse into one. hideSystemBars uses WindowInsetsController on API 30 and later, and
 * system UI visibility flags before that. The static helpers schedule a hide from a WindowInsets
 * or flags value, and window focus changes request one too. uiHandler exists only from
 * construction or attach until detach.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import unnamed.FeatureSettings;
import unnamed.InsetsChangeListener;
import unnamed.ServiceMessageHandler;
import unnamed.SystemUiVisibilityListener;

public class AutoFullscreenRelativeLayout extends RelativeLayout {
    /**
     * Flag bits that count as hidden. Because the field is static, it is shared by every instance,
     * and the first tablet instance changes it to 4 for the rest of the process.
     */
    public static int hideFlags = 6;
    public InsetsChangeListener insetsListener;
    public boolean autoHideNavigationBar;
    public ServiceMessageHandler uiHandler;
    public boolean windowHasFocus;
    /**
     * Reset on each real window focus change, and by hideSystemBars when the video-playback
     * setting is on.
     */
    public int retryCount;
    public final View.OnSystemUiVisibilityChangeListener systemUiListener;
    public final ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;

    public AutoFullscreenRelativeLayout(Context context) {
        super(context);
        this.windowHasFocus = false;
        this.retryCount = 0;
        this.systemUiListener = new SystemUiVisibilityListener(this, 1);
        // Both gaining and losing focus request a hide; retryCount restarts only when the focus
        // value actually changes.
        this.windowFocusListener = hasFocus -> {
            if (this.windowHasFocus != hasFocus) {
                this.retryCount = 0;
            }
            this.windowHasFocus = hasFocus;
            requestHideDelayed();
        };
        this.autoHideNavigationBar = false;
        applyTabletConfig();
    }

    public AutoFullscreenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.windowHasFocus = false;
        this.retryCount = 0;
        this.systemUiListener = new SystemUiVisibilityListener(this, 1);
        this.windowFocusListener = hasFocus -> {
            if (this.windowHasFocus != hasFocus) {
                this.retryCount = 0;
            }
            this.windowHasFocus = hasFocus;
            requestHideDelayed();
        };
        this.autoHideNavigationBar = false;
        applyTabletConfig();
    }

    public AutoFullscreenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.windowHasFocus = false;
        this.retryCount = 0;
        this.systemUiListener = new SystemUiVisibilityListener(this, 1);
        this.windowFocusListener = hasFocus -> {
            if (this.windowHasFocus != hasFocus) {
                this.retryCount = 0;
            }
            this.windowHasFocus = hasFocus;
            requestHideDelayed();
        };
        this.autoHideNavigationBar = false;
        applyTabletConfig();
    }

    public AutoFullscreenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.windowHasFocus = false;
        this.retryCount = 0;
        this.systemUiListener = new SystemUiVisibilityListener(this, 1);
        this.windowFocusListener = hasFocus -> {
            if (this.windowHasFocus != hasFocus) {
                this.retryCount = 0;
            }
            this.windowHasFocus = hasFocus;
            requestHideDelayed();
        };
        this.autoHideNavigationBar = false;
        applyTabletConfig();
    }

    public static void hideIfFlagsClear(AutoFullscreenRelativeLayout layout, int flags) {
        int hideFlags = AutoFullscreenRelativeLayout.hideFlags;
        // Hides again unless every hideFlags bit is set. Example: with hideFlags 6, flags 4 gives
        // 4 & 6 = 4, which is not 6, so a hide is scheduled.
        if ((flags & hideFlags) != hideFlags) {
            layout.scheduleHide();
        }
    }

    public final void applyTabletConfig() {
        boolean isTablet = false;
        Context context = getContext();
        // The is_tablet boolean is looked up by name, so a missing resource yields 0 and leaves
        // isTablet false.
        int identifier = context.getResources().getIdentifier("is_tablet", "bool", context.getPackageName());
        if (identifier > 0) {
            try {
                isTablet = context.getResources().getBoolean(identifier);
            } catch (Resources.NotFoundException e) {
                // 忽略，认为 false
            }
        }
        if (isTablet) {
            hideFlags = 4;
        }
        // In the constructors autoHideNavigationBar has just been set to false, so only the tablet
        // check and handler creation take effect there; the listener branch matters only in later
        // calls.
        if (this.uiHandler == null) {
            this.uiHandler = new ServiceMessageHandler(this);
        }
        if (this.autoHideNavigationBar) {
            if (Build.VERSION.SDK_INT >= 30) {
                setOnApplyWindowInsetsListener(getOnApplyWindowInsetsListener());
            } else {
                setOnSystemUiVisibilityChangeListener(this.systemUiListener);
            }
            scheduleHide();
        }
    }

    public final void scheduleHide() {
        // Removing first keeps a single pending 1001 message, so repeated calls within 200 ms push
        // the hide back instead of stacking.
        this.uiHandler.removeMessages(1001);
        this.uiHandler.sendEmptyMessageDelayed(1001, 200L);
    }

    public final void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            setFitsSystemWindows(false);
            WindowInsetsController windowInsetsController = getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                if (Build.VERSION.SDK_INT >= 31) {
                    windowInsetsController.setSystemBarsBehavior(1);
                } else {
                    windowInsetsController.setSystemBarsBehavior(2);
                }
            }
        } else {
            setSystemUiVisibility(hideFlags | 2816);
        }

        // With the video-playback setting on, each hide is followed by a delayed message 1000,
        // with retryCount reset.
        if (FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop()) {
            this.retryCount = 0;
            requestHideDelayed();
        }
    }

    public final void requestHideDelayed() {
        // The delay is 400 ms instead of 200 ms when the video-playback setting is on.
        this.uiHandler.removeMessages(1000);
        boolean fixVideoPlaybackStop = FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop();
        Handler handler = this.uiHandler;
        if (fixVideoPlaybackStop) {
            handler.sendEmptyMessageDelayed(1000, 400L);
        } else {
            handler.sendEmptyMessageDelayed(1000, 200L);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners removed on detach are installed again here. The handler nulled on detach is
        // recreated before the focus listener, which uses it, is added.
        if (this.autoHideNavigationBar) {
            if (Build.VERSION.SDK_INT >= 30) {
                setOnApplyWindowInsetsListener(getOnApplyWindowInsetsListener());
            } else {
                setOnSystemUiVisibilityChangeListener(this.systemUiListener);
            }
        }
        if (this.uiHandler == null) {
            this.uiHandler = new ServiceMessageHandler(this);
        }
        getViewTreeObserver().addOnWindowFocusChangeListener(this.windowFocusListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Queued messages are dropped and the handler nulled, so no queued hide runs on a detached
        // view; the cached insets listener is rebuilt on the next request.
        if (Build.VERSION.SDK_INT >= 30) {
            setOnApplyWindowInsetsListener(null);
            this.insetsListener = null;
        } else {
            setOnSystemUiVisibilityChangeListener(null);
        }
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
            this.uiHandler = null;
        }
        getViewTreeObserver().removeOnWindowFocusChangeListener(this.windowFocusListener);
    }

    public void setAutoHidNavigationBarEnabled(boolean enabled) {
        this.autoHideNavigationBar = enabled;
        if (enabled) {
            if (Build.VERSION.SDK_INT >= 30) {
                setOnApplyWindowInsetsListener(getOnApplyWindowInsetsListener());
            } else {
                setOnSystemUiVisibilityChangeListener(this.systemUiListener);
            }
            // uiHandler is null while detached, and scheduleHide does not check for that.
            if (this.uiHandler != null) {
                scheduleHide();
            }
        } else {
            // Disabling removes the listeners but leaves any already queued messages in place.
            if (Build.VERSION.SDK_INT >= 30) {
                setOnApplyWindowInsetsListener(null);

            } else {
                setOnSystemUiVisibilityChangeListener(null);
            }
        }
    }

    private View.OnApplyWindowInsetsListener getOnApplyWindowInsetsListener() {
        // The cached instance is reused, so enabling auto-hide several times installs the same
        // listener.
        if (this.insetsListener != null) {
            return insetsListener;
        }
        insetsListener = new InsetsChangeListener(this, 1);
        return insetsListener;
    }

    public static void hideIfBarsVisible(AutoFullscreenRelativeLayout layout, WindowInsets insets) {
        // Schedules a hide when either the status bars or the navigation bars are reported
        // visible; below API 30 it does nothing.
        if (Build.VERSION.SDK_INT >= 30) {
            boolean statusBarsVisible = insets.isVisible(WindowInsets.Type.statusBars());
            boolean navigationBarsVisible = insets.isVisible(WindowInsets.Type.navigationBars());
            if (statusBarsVisible || navigationBarsVisible) {
                layout.scheduleHide();
            }
        }
    }
}
