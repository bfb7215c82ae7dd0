/*
 * Runs a foreground service that blocks touch input by covering the screen with an overlay window
 * until the user unlocks it. startLock or createIntent sends the LOCK action. onStartCommand then
 * either shows a countdown window, whose ticks the ScreenHandler drives through message 10001, or
 * goes straight to hideCountdown. hideCountdown opens the lock screen through showLockScreen and
 * then applyLockLayout. The state field (1 countdown, 2 locked, 3 unlocking) tells
 * onConfigurationChanged and the insets callback which view to rebuild, while the window manager,
 * handler, overlay container and floating button are shared across these steps. startDragUnlock
 * begins a drag of the floating button toward the unlock region, and the notification's DISABLE
 * action calls disableService, which plays a shrink animation before a delayed runnable takes
 * over.
 */
package com.obvania.buttonmaster.service;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AnimationCallback;
import unnamed.AppHelper;
import unnamed.AppHelper2;
import unnamed.BaseForegroundService;
import unnamed.BitmapBoundsAnimator;
import unnamed.BitmapUtils;
import unnamed.ColorResources2;
import unnamed.ConcatHelper;
import unnamed.ContextRegistry;
import unnamed.ContextUtils;
import unnamed.DimenIds;
import unnamed.DoubleTapListener;
import unnamed.DrawableIds2;
import unnamed.DrawableUtils;
import unnamed.FeatureKind;
import unnamed.FeatureSettings;
import unnamed.GestureListener;
import unnamed.IconImageTarget;
import unnamed.InsetsChangeListener;
import unnamed.LayoutRes;
import unnamed.LockButtonDragListener;
import unnamed.LockScreenRunnable;
import unnamed.LockViewClickListener;
import unnamed.LockViewTouchListener;
import unnamed.NotificationBuilder;
import unnamed.PermissionHelper;
import unnamed.PhoneStateListener;
import unnamed.ResourceIds;
import unnamed.ScreenTask;
import unnamed.SafeServiceUtils;
import unnamed.ScreenHandler;
import unnamed.ServiceHolder;
import unnamed.StringResourceIds;
import unnamed.SystemUiVisibilityListener;
import unnamed.TelephonyCallbackImpl;
import unnamed.UnlockAnimationView;
import unnamed.UnlockAnimatorListener;
import unnamed.UnlockButtonShadowBuilder;
import unnamed.UnlockRegionDragListener;
import unnamed.ViewProgressListener;
import unnamed.WindowUtils;

public class ServiceLockTouchScreen extends BaseForegroundService {
    /**
     * Set true at the end of a successful onCreate and false in onDestroy; an early stopSelf in
     * onCreate leaves it unchanged.
     */
    public static boolean isRunning;
    public View toastView;
    public float lastTouchX;
    public float lastTouchY;
    public long lastTouchTime;
    /**
     * Wall-clock milliseconds taken in hideCountdown, when the countdown ends or is skipped and
     * the lock screen appears.
     */
    public long lockStartTime;
    /** Taps the lock view blocked (LockViewClickListener); shown with the lock time by the result screen. */
    public long blockTouchCount;
    /**
     * The running fade toward dimmedAlpha, kept so setButtonDimmed can cancel it before another
     * fade or before restoring full opacity.
     */
    public ObjectAnimator alphaAnimator;
    public InsetsChangeListener insetsListener;
    /**
     * The API 31+ call-state callback; non-null means it is registered, which stops showLockScreen
     * from registering a second one when the lock view is rebuilt.
     */
    public TelephonyCallbackImpl telephonyCallback;
    /**
     * Single thread the telephony callback runs on; it is created lazily in showLockScreen and
     * shut down in onDestroy.
     */
    private ExecutorService telephonyExecutor;
    public ButtonItem buttonItem;
    /**
     * Width of the floating unlock button in pixels; it is never smaller than the launcher icon
     * size, because small icons are padded up to it.
     */
    public int buttonWidth;
    /**
     * Padding on each side of the icon inside the button; clampX and clampY subtract it, so only
     * the icon, not its transparent margin, has to stay on screen.
     */
    public float buttonPadding;
    /**
     * Usable display size in pixels, refreshed by every updateScreenSize call; it converts the
     * saved relative button center to pixels and bounds the clamping.
     */
    public int screenWidth;
    public int screenHeight;
    public WindowManager windowManager;
    /**
     * A single full-screen window that is added once with lockParams; lock views are swapped in
     * and out of it, and the window itself stays until onDestroy.
     */
    public FrameLayout overlayContainer;
    public ViewGroup lockView;
    /**
     * Inflated countdown layout: first is the root view and second the seconds TextView that
     * onStartCommand fills and animates.
     */
    public ServiceHolder countdownBinding;
    public RelativeLayout countdownView;
    /**
     * Carries the timed messages: 10001 for countdown ticks, 10002 scheduled a second after call
     * handling is set up, and 10000 for the idle timer; onDestroy removes them all.
     */
    public ScreenHandler handler;
    public ImageView unlockButton;
    public ImageView unlockRegion;
    public GestureDetector gestureDetector;
    public View unlockRegionRoot;
    public View unlockButtonMsg;
    public View draggingGroup;
    public View tipsView;
    public View actionMarker;
    /**
     * Wrap-content window of type TYPE_PHONE with FLAG_NOT_FOCUSABLE (8) and a transparent format;
     * onCreate switches the type to TYPE_APPLICATION_OVERLAY on API 26+ and may add
     * keep-screen-on.
     */
    public final WindowManager.LayoutParams countdownParams = new WindowManager.LayoutParams(-2, -2, 2002, 8, -2);
    /**
     * Match-parent window of type TYPE_SYSTEM_ALERT with FLAG_NOT_TOUCH_MODAL plus
     * FLAG_LAYOUT_IN_SCREEN (32 + 256) and a translucent format; its not-focusable bit is set or
     * cleared before each lock.
     */
    public final WindowManager.LayoutParams lockParams = new WindowManager.LayoutParams(-1, -1, 2003, 288, -3);
    /**
     * 1 means the countdown is shown, 2 the lock screen, 3 unlocking.
     */
    public int state = 1;
    /**
     * Keeps the "touch screen locked" toast to one showing per service instance, even though
     * applyLockLayout runs again after every rebuild.
     */
    public boolean toastShown = false;
    /**
     * Whether the last measured display was not wider than tall; it picks the portrait or
     * landscape lock layout and is what updateScreenSize compares against to detect rotation.
     */
    public boolean isPortrait = true;
    /**
     * Drag threshold 10% larger than the system touch slop, set in onCreate.
     */
    public float touchSlop = 0.0F;
    public boolean isDragging = false;
    /**
     * Lets applyLockLayout place the controls once per showLockScreen; showLockScreen and
     * onConfigurationChanged clear it.
     */
    public boolean layoutApplied = false;
    /**
     * False when the video-playback fix is on and a streaming app is selected; the lock window is
     * then not focusable, so it takes no input focus from the app underneath, and showLockScreen
     * does not wait for the bars to hide.
     */
    public boolean focusable = true;
    public final SystemUiVisibilityListener systemUiVisibilityListener = new SystemUiVisibilityListener(this, 2);
    public final UnlockRegionDragListener regionDragListener = new UnlockRegionDragListener(this);
    public final PhoneStateListener phoneStateListener = new PhoneStateListener(this);
    /**
     * Opacity the idle button fades to: the icon's alpha divided by 255 (51 gives 0.2), or 0.2
     * when there is no icon.
     */
    public float dimmedAlpha = 0.2F;
    /**
     * Set together with buttonWidth: the launcher icon size for small icons, otherwise the scaled
     * icon width.
     */
    public int buttonHeight = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // updateScreenSize is true only when the display flipped between portrait and landscape,
        // so a size change without rotation keeps the current views.
        if (updateScreenSize(newConfig.orientation)) {
            int state = this.state;
            // The countdown is re-created with the new layout; in state 3 nothing is rebuilt, so
            // the unlock animation can finish.
            if (state == 1) {
                showCountdown();
                return;
            }
            if (state == 2) {
                // Cleared so the rebuilt lock view places its button again for the new screen
                // size.
                this.layoutApplied = false;
                showLockScreen();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs before the permission checks so the service is in the foreground even if it stops
        // at once, as a service started with startForegroundService must be.
        startForegroundNotification();
        // Without overlay permission no window can be added, so the user is asked for it and the
        // service ends.
        if (!ContextUtils.canDrawOverlays(this)) {
            AppHelper.showOverlayPermissionDialog(this, getString(StringResourceIds.lec_lock_touch_screen));
            stopSelf();
            return;
        }
        this.windowManager = (WindowManager) getApplicationContext().getSystemService("window");
        if (this.windowManager == null) {
            stopSelf();
            return;
        }
        WindowManager.LayoutParams lockParams = this.lockParams;
        // Gravity TOP|START anchors the full-screen window at the top-left corner.
        lockParams.gravity = 8388659;
        WindowManager.LayoutParams countdownParams = this.countdownParams;
        // From API 26 overlay windows must use TYPE_APPLICATION_OVERLAY (2038), so both windows
        // switch to it.
        if (Build.VERSION.SDK_INT >= 26) {
            countdownParams.type = 2038;
            lockParams.type = 2038;
        }
        // KeepScreenOn defaults to true; 0x80 is FLAG_KEEP_SCREEN_ON, which keeps the display
        // awake while either window is shown.
        if (FeatureSettings.getLockTouchScreenInstance().store.store.getBoolean("KeepScreenOn", true)) {
            countdownParams.flags |= 0x80;
            lockParams.flags |= 0x80;
        }
        this.focusable = (FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop() && AppHelper.isStreamingAppSelected()) ? false : true;
        if (this.focusable) {
            // Clears or sets bit 8, FLAG_NOT_FOCUSABLE; onStartCommand repeats this for every
            // lock, so a settings change applies without recreating the service.
            lockParams.flags &= -9;
        } else {
            lockParams.flags |= 8;
        }
        // Created before anything can post messages; onStartCommand, hideCountdown and
        // scheduleIdleMessage do nothing further when it is null.
        this.handler = new ScreenHandler(this);
        this.touchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 1.1f;
        this.buttonItem = FeatureSettings.getLockTouchScreenInstance().getButtonItem();
        ButtonIcon icon = this.buttonItem.getOrCreateIcon(true);
        if (icon != null) {
            this.dimmedAlpha = icon.alpha / 255.0f;
        }
        // First measurement fills screenWidth, screenHeight and isPortrait; its result is ignored
        // because no views exist yet.
        updateScreenSize(-1);
        isRunning = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WindowManager windowManager = this.windowManager;
        if (windowManager != null) {
            // Both windows are removed so no overlay keeps blocking touches after the service is
            // gone.
            AppHelper2.removeViewFromWindow(windowManager, this.overlayContainer);
            AppHelper2.removeViewFromWindow(this.windowManager, this.countdownView);
            this.overlayContainer = null;
        }
        ScreenHandler screenHandler = this.handler;
        if (screenHandler != null) {
            // Drops pending countdown, idle and call messages so none runs against a destroyed
            // service.
            screenHandler.removeCallbacksAndMessages(null);
        }
        // Only the API 31+ callback is unregistered here; the older listener is removed only in
        // disableService.
        if (Build.VERSION.SDK_INT >= 31 && this.telephonyCallback != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService("phone");
            if (telephonyManager != null) {
                telephonyManager.unregisterTelephonyCallback(this.telephonyCallback);
            }
            this.telephonyCallback = null;
        }
        if (this.telephonyExecutor != null) {
            this.telephonyExecutor.shutdown();
            this.telephonyExecutor = null;
        }
        isRunning = false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted the sticky service after its process died.
        // There is nothing to lock, so it stops and returns START_NOT_STICKY.
        if (intent == null) {
            startForegroundNotification();
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        // Called on every start, whatever the action, so each startForegroundService call is
        // answered with a foreground notification.
        startForegroundNotification();
        if ("com.obvania.buttonmaster.free.ServiceLockTouchScreen.action.LOCK_TOUCH_SCREEN".equals(action)) {
            if (!ContextUtils.canDrawOverlays(this)) {
                // Overlay permission can be revoked between starts; no lock is attempted then.
                return START_NOT_STICKY;
            }
            // Sends false here and true in disableService, so the two calls bracket the lock.
            ContextRegistry.sendToggleAllButtons(this, false);
            this.focusable = (FeatureSettings.getLockTouchScreenInstance().isFixVideoPlaybackStop() && AppHelper.isStreamingAppSelected()) ? false : true;
            if (this.focusable) {
                WindowManager.LayoutParams layoutParams = this.lockParams;
                layoutParams.flags &= -9;
            } else {
                WindowManager.LayoutParams layoutParams2 = this.lockParams;
                layoutParams2.flags |= 8;
            }
            // A zero or negative countdown skips the countdown window and locks at once. Returning
            // 1 (START_STICKY) means a restart after process death delivers the null intent
            // handled above.
            if (FeatureSettings.getLockTouchScreenInstance().getCountdownSeconds() <= 0) {
                hideCountdown();
                return 1;
            }
            showCountdown();
            ScreenHandler screenHandler = this.handler;
            if (screenHandler == null) {
                return 1;
            }
            // If the handler's screen reference yields null, the countdown window stays up but no
            // tick is scheduled.
            ServiceLockTouchScreen lockScreen = (ServiceLockTouchScreen) screenHandler.screenRef.get();
            if (lockScreen == null) {
                return 1;
            }
            int seconds = FeatureSettings.getLockTouchScreenInstance().getCountdownSeconds();
            // The handler keeps remainingSeconds for later ticks; this first step shows the full
            // value, for example 5, and schedules the next tick a second later via message 10001.
            screenHandler.remainingSeconds = seconds;
            if (seconds <= 0) {
                lockScreen.hideCountdown();
                return 1;
            }
            lockScreen.countdownView.setVisibility(0);
            ((TextView) lockScreen.countdownBinding.second).setText(String.valueOf(seconds));
            AppHelper.animateViewZoomIn((TextView) lockScreen.countdownBinding.second);
            // Removing any pending tick first keeps a repeated LOCK action from running two
            // countdowns at once.
            lockScreen.handler.removeMessages(10001);
            lockScreen.handler.sendEmptyMessageDelayed(10001, 1000L);
            return 1;
        } else if (!"com.obvania.buttonmaster.free.ServiceLockTouchScreen.action.DISABLE_SERVICE".equals(action)) {
            return 1;
        } else {
            disableService();
            return 1;
        }
    }

    /**
     * Stops the tick messages, hides the countdown view, stamps lockStartTime and opens the lock
     * screen, which also removes the countdown window. Without a handler it does nothing.
     */
    public final void hideCountdown() {
        if (this.handler == null) {
            return;
        }
        if (this.countdownView != null) {
            this.handler.removeMessages(10001);
            this.lockStartTime = System.currentTimeMillis();
            this.countdownView.setVisibility(8);
            showLockScreen();
            return;
        }
        this.lockStartTime = System.currentTimeMillis();
        showLockScreen();
    }

    /**
     * Replaces the current screen with a fresh countdown window: the old countdown window is
     * removed and the lock view is detached from the overlay container, which itself stays. If the
     * window cannot be added, the service stops instead of sitting in state 1 with no UI.
     */
    public final void showCountdown() {
        AppHelper2.removeViewFromWindow(this.windowManager, this.countdownView);
        this.countdownView = null;
        ViewGroup viewGroup = this.lockView;
        if (viewGroup != null) {
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(null);
            FrameLayout frameLayout = this.overlayContainer;
            if (frameLayout != null) {
                frameLayout.removeView(this.lockView);
            }
            this.lockView = null;
        }
        this.countdownBinding = ServiceHolder.inflateCountDownView(LayoutInflater.from(this));
        this.countdownView = (RelativeLayout) this.countdownBinding.first;
        if (AppHelper2.addViewToWindow(this.windowManager, this.countdownView, this.countdownParams)) {
            this.state = 1;
            return;
        }
        this.countdownView = null;
        stopSelf();
    }

    /**
     * Builds the notification and moves the service to the foreground. Its content intent restarts
     * this service with the DISABLE action, which unlocks from the notification shade; on API 26+
     * that has to be a foreground-service PendingIntent, because the service calls startForeground
     * on every start.
     */
    public final void startForegroundNotification() {
        int lec_unlock_touch_screen = StringResourceIds.lec_unlock_touch_screen;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService("notification");
            if (notificationManager != null
                    && notificationManager.getNotificationChannel("channel_background_service") == null) {
                notificationManager.createNotificationChannel(
                        AppHelper.createNotificationChannel(this, "channel_background_service"));
            }
        }
        String title = getString(StringResourceIds.lec_touch_screen_locked);
        NotificationBuilder builder = new NotificationBuilder(this, "channel_background_service");
        builder.setContentTitle(title);
        builder.setContentText(getString(StringResourceIds.lec_unlock_touch_screen_explain));
        builder.notification.icon = DrawableIds2.ic_notification;
        builder.showWhen = false;
        if (Build.VERSION.SDK_INT >= 33) {
            builder.setFlag(2, true);
        }
        builder.setAutoCancel(true);
        builder.category = "service";
        // Tapping the notification unlocks the touch screen
        Intent intent = new Intent(this, ServiceLockTouchScreen.class);
        intent.setAction("com.obvania.buttonmaster.free.ServiceLockTouchScreen.action.DISABLE_SERVICE");
        intent.addFlags(335544320);
        // The request code is a fixed resource id, so every call targets the same PendingIntent
        // slot.
        builder.contentIntent = Build.VERSION.SDK_INT >= 26
                ? PendingIntent.getForegroundService(this, StringResourceIds.lec_lock_touch_screen, intent, 335544320)
                : PendingIntent.getService(this, StringResourceIds.lec_lock_touch_screen, intent, 335544320);
        Notification notification = builder.build();
        ContextUtils.prepareServiceNotification(this, notification);
        // A fixed resource id also serves as notification id, so repeated calls update one
        // notification instead of posting new ones.
        startForegroundCompat(lec_unlock_touch_screen, notification);
    }

    /**
     * Enters state 2. It removes the countdown window, replaces any earlier lock view inside the
     * shared overlay window (creating and adding that window on first use) and wires the unlock
     * controls. It then either lays them out at once or waits for the system bars to hide. It runs
     * from hideCountdown and again on rotation, so each step must tolerate a repeat.
     */
    public final void showLockScreen() {
        // The countdown window may already be detached; a failure while removing it is ignored so
        // the lock still appears.
        try {
            if (this.countdownView != null) {
                AppHelper2.removeViewFromWindow(this.windowManager, this.countdownView);
                this.countdownView = null;
            }
        } catch (Exception unused) {
        }
        ViewGroup viewGroup = this.lockView;
        if (viewGroup != null) {
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(null);
            FrameLayout frameLayout = this.overlayContainer;
            if (frameLayout != null) {
                frameLayout.removeView(this.lockView);
            }
            this.lockView = null;
        }
        if (this.overlayContainer == null) {
            this.overlayContainer = new FrameLayout(this);
            // If the overlay window cannot be added, the service stops rather than showing
            // nothing.
            if (!AppHelper2.addViewToWindow(this.windowManager, this.overlayContainer, this.lockParams)) {
                this.overlayContainer = null;
                stopSelf();
                return;
            }
        }
        this.state = 2;
        LayoutInflater from = LayoutInflater.from(this);
        // isPortrait from the last updateScreenSize chooses the portrait or landscape layout.
        if (this.isPortrait) {
            this.lockView = (ViewGroup) from.inflate(LayoutRes.lock_touch_screen, null, false);
        } else {
            this.lockView = (ViewGroup) from.inflate(LayoutRes.lock_touch_screen_l, null, false);
        }
        this.overlayContainer.addView(this.lockView);
        // Double-tap unlock is off by default; only when it is on does the lock view feed touches
        // to the gesture detector.
        if (FeatureSettings.getLockTouchScreenInstance().store.store.getBoolean("UnLockDoubleTap", false)) {
            this.gestureDetector = new GestureDetector(this, new GestureListener());
            this.gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this, 1));
            this.lockView.setOnTouchListener(new LockViewTouchListener(this, 5));
        }
        // Each rebuilt view gets the click listener that receives the taps the overlay blocks.
        this.lockView.setOnClickListener(new LockViewClickListener(this, 7));
        ((AutoFullscreenRelativeLayout) this.lockView.findViewById(ResourceIds.root_view)).setAutoHidNavigationBarEnabled(true);
        this.draggingGroup = this.lockView.findViewById(ResourceIds.dragging_group);
        this.unlockButton = (ImageView) this.lockView.findViewById(ResourceIds.unblock_button);
        this.unlockRegion = (ImageView) this.lockView.findViewById(ResourceIds.unblock_region);
        this.unlockRegionRoot = this.lockView.findViewById(ResourceIds.unblock_region_root);
        this.tipsView = this.lockView.findViewById(ResourceIds.tips);
        this.actionMarker = this.lockView.findViewById(ResourceIds.action_marker);
        this.unlockButtonMsg = this.lockView.findViewById(ResourceIds.unblock_button_msg);
        // The floating button is configured only when enabled; otherwise applyLockLayout hides it.
        if (FeatureSettings.getLockTouchScreenInstance().isUnLockFloatingBtn()) {
            this.unlockButton.setClickable(true);
            this.unlockButton.setOnTouchListener(new LockButtonDragListener(this));
            int dimensionPixelSize = getResources().getDimensionPixelSize(DimenIds.launcher_icon_size);
            ButtonIcon icon = this.buttonItem.getOrCreateIcon(true);
            if (icon != null) {
                // icon.scale is a percentage of the launcher icon size: with 144 px, scale 50
                // gives 72 px and scale 150 gives 216 px. Without an icon the width is 1% of the
                // size, and the padding step below brings it back to full size.
                this.buttonWidth = (int) (dimensionPixelSize * icon.scale / 100.0F);
            } else {
                this.buttonWidth = (int) (dimensionPixelSize / 100.0F);
            }
            int iconWidth = this.buttonWidth;
            // Small icons are padded so the touch target keeps the launcher icon size
            if (iconWidth < dimensionPixelSize) {
                // A 144 px target and a 72 px icon give 36 px padding per side and a 144 × 144
                // button; a 216 px icon gets no padding and a 216 × 216 button.
                this.buttonPadding = (dimensionPixelSize - iconWidth) / 2.0F;
                this.buttonHeight = dimensionPixelSize;
                this.buttonWidth = dimensionPixelSize;
            } else {
                this.buttonPadding = 0.0f;
                this.buttonHeight = iconWidth;
            }
            int padding = (int) this.buttonPadding;
            this.unlockButton.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.unlockButton.getLayoutParams();
            layoutParams.width = this.buttonWidth;
            layoutParams.height = this.buttonHeight;
            this.unlockButton.setLayoutParams(layoutParams);
            if (icon != null) {
                ImageView button = this.unlockButton;
                if (button != null) {
                    // A custom icon color wins; next comes the theme color, dark only under an
                    // explicit MODE_NIGHT_YES; otherwise the icon keeps its own colors.
                    if (this.buttonItem.isIconColorEnabled()) {
                        button.setColorFilter(this.buttonItem.getIconColor(), PorterDuff.Mode.SRC_IN);
                    } else if (icon.isThemeColor) {
                        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            button.setColorFilter(getResources().getColor(ColorResources2.color_on_surface_dark),
                                    PorterDuff.Mode.SRC_IN);
                        } else {
                            button.setColorFilter(getResources().getColor(ColorResources2.color_on_surface_light),
                                    PorterDuff.Mode.SRC_IN);
                        }
                    } else {
                        button.clearColorFilter();
                    }
                    // sourceType 1 takes the image from a resource; an animated one plays once and
                    // falls back to the static resource if the animation cannot be loaded.
                    if (icon.sourceType == 1) {
                        int resourceId = icon.iconResId;
                        // Both -1 and DEFAULT_ICON_RES_ID mean no resource. A non-animated icon
                        // also needs a positive id.
                        if (resourceId != -1 && resourceId != ButtonIcon.DEFAULT_ICON_RES_ID) {
                            if (icon.isAnimator) {
                                AnimationDrawable drawable = DrawableUtils.loadAnimationDrawable(this, icon);
                                if (drawable != null) {
                                    drawable.setOneShot(true);
                                    button.setImageDrawable(drawable);
                                } else {
                                    button.setImageResource(resourceId);
                                }
                            } else if (resourceId > 0) {
                                button.setImageResource(resourceId);
                            }
                        }
                    }
                    int type = icon.sourceType;
                    // Icons stored as files are loaded asynchronously
                    if (type == 102 || type == 105) {
                        int iconId = icon.key;
                        // Type 105 reads a GIF icon path and 102 a custom icon path. The file
                        // is decoded at the button's width and height.
                        String path = type == 105 ? AppHelper.getCustomGifIconPath(iconId, this)
                                : AppHelper.getCustomIconPath(iconId, this);
                        int width = this.buttonWidth;
                        int height = this.buttonHeight;
                        // Glide loads the file off the main thread and hands it to the target at
                        // the button's size; until then the button keeps the layout's drawable.
                        Glide.with(this).load(new File(path)).into(new IconImageTarget(this, width, height, button, 2));
                    }
                }
            }
        }
        // With incoming-call handling on, the call-state listener is registered and message 10002
        // is rescheduled a second later.
        if (FeatureSettings.getLockTouchScreenInstance().isIncomingCall()) {
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService("phone");
            if (telephonyManager != null) {
                try {
                    // API 31+ registers a TelephonyCallback once on a single-thread executor. Older
                    // versions listen with LISTEN_CALL_STATE.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (this.telephonyCallback == null) {
                            if (this.telephonyExecutor == null) {
                                this.telephonyExecutor = Executors.newSingleThreadExecutor();
                            }
                            TelephonyCallbackImpl callback = new TelephonyCallbackImpl(this);
                            telephonyManager.registerTelephonyCallback(this.telephonyExecutor, callback);
                            this.telephonyCallback = callback;
                        }
                    } else {
                        telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    }
                } catch (SecurityException e2) {
                    if (PermissionHelper.isAnyMissing(new String[]{"android.permission.READ_PHONE_STATE"})) {
                        FeatureSettings.getLockTouchScreenInstance().store.putBoolean("IncomingCall", false);
                    }
                } catch (Exception e3) {
                }
            }
            ScreenHandler screenHandler = this.handler;
            if (screenHandler != null) {
                screenHandler.removeMessages(10002);
                // Removing first keeps only one pending 10002 after repeated rebuilds.
                this.handler.sendEmptyMessageDelayed(10002, 1000L);
            }
        }
        this.layoutApplied = false;
        // Wait for the system bars to hide before positioning the button
        if (this.focusable && this.unlockButton.getSystemUiVisibility() == 0) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (this.insetsListener == null) {
                    this.insetsListener = new InsetsChangeListener(this, 4);
                }
                this.unlockButton.setOnApplyWindowInsetsListener(this.insetsListener);
            } else {
                this.unlockButton.setOnSystemUiVisibilityChangeListener(this.systemUiVisibilityListener);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                this.unlockButton.setOnApplyWindowInsetsListener(null);
            } else {
                this.unlockButton.setOnSystemUiVisibilityChangeListener(null);
            }
            applyLockLayout();
        }
    }

    /**
     * Places the lock view's controls once per showLockScreen, after refreshing the screen size.
     * With Tips on and the floating button enabled, it fades in the guided intro. Otherwise it
     * restores the saved button position, hides the guide views, starts the idle timer and shows
     * the lock toast once.
     */
    public final void applyLockLayout() {
        updateScreenSize(WindowUtils.getOrientation(this));
        // The insets and system-UI callbacks can fire repeatedly; after the first layout, later
        // calls only refresh the size.
        if (this.layoutApplied) {
            return;
        }
        if (FeatureSettings.getLockTouchScreenInstance().store.store.getBoolean("Tips", true)
                && FeatureSettings.getLockTouchScreenInstance().isUnLockFloatingBtn()) {
            AppHelper.fadeInView(this.tipsView, 0L, null);
            this.draggingGroup.setVisibility(0);
            this.unlockButton.setVisibility(4);
            AppHelper.fadeInView(this.unlockButton, 0L, null);
            AppHelper.fadeInView(this.actionMarker, 0L, null);
            AppHelper.fadeInView(this.unlockButtonMsg, 0L, null);
            // Only the region's fade-in is given a completion callback.
            AppHelper.fadeInView(this.unlockRegion, 0L, new AnimationCallback(this, 3));
            // Only a focusable lock moves the button next to the marker and saves its center;
            // otherwise the button keeps its layout position and the saved center is not changed.
            if (this.focusable) {
                // Place the button next to the action marker and remember its relative position
                int[] location = new int[2];
                this.actionMarker.getLocationInWindow(location);
                int markerX = location[0];
                // The button's center lands on the marker's right edge and its bottom on the
                // marker's top: a 200 px marker at (300, 1200) and a 144 px button give (428,
                // 1056) before clamping.
                int buttonX = this.actionMarker.getMeasuredWidth() + markerX - this.unlockButton.getMeasuredWidth() / 2;
                int buttonY = location[1] - this.unlockButton.getMeasuredHeight();
                float x = clampX(buttonX);
                this.unlockButton.setX(x);
                float y = clampY(buttonY);
                this.unlockButton.setY(y);
                FeatureSettings settings = FeatureSettings.getLockTouchScreenInstance();
                // The saved center is the shown (clamped) position as a fraction of screen size:
                // (136 + 24) / 1080 ≈ 0.148.
                float relativeCenterX = (this.unlockButton.getMeasuredWidth() / 2.0F + x) / this.screenWidth;
                settings.store.putFloat("UnLockBtnRelativeCenterX", relativeCenterX);
                FeatureSettings settings2 = FeatureSettings.getLockTouchScreenInstance();
                float relativeCenterY = (this.unlockButton.getMeasuredHeight() / 2.0F + y) / this.screenHeight;
                settings2.store.putFloat("UnLockBtnRelativeCenterY", relativeCenterY);
            }
        } else {
            boolean buttonEnabled = FeatureSettings.getLockTouchScreenInstance().isUnLockFloatingBtn();
            ImageView button = this.unlockButton;
            if (buttonEnabled) {
                button.setVisibility(0);
                // The defaults put the center on the left edge, halfway down: with 1080 × 2340 and
                // a 144 px button, x = 0 − 72 = −72 and y = 1170 − 72 = 1098, and clampX then
                // raises x to −buttonPadding.
                float x = FeatureSettings.getLockTouchScreenInstance().store.store.getFloat("UnLockBtnRelativeCenterX", 0.0F)
                        * this.screenWidth - this.unlockButton.getMeasuredWidth() / 2.0F;
                float y = FeatureSettings.getLockTouchScreenInstance().store.store.getFloat("UnLockBtnRelativeCenterY", 0.5F)
                        * this.screenHeight - this.unlockButton.getMeasuredHeight() / 2.0F;
                this.unlockButton.setX(clampX(x));
                this.unlockButton.setY(clampY(y));
            } else {
                button.setVisibility(8);
            }
            this.actionMarker.setVisibility(8);
            this.tipsView.setVisibility(8);
            this.unlockButtonMsg.setVisibility(8);
            this.unlockRegion.setVisibility(8);
            this.unlockRegionRoot.setVisibility(8);
            this.draggingGroup.setVisibility(8);
            // Restarts the 3 s idle timer and shows the button at full opacity.
            scheduleIdleMessage();
            setButtonDimmed(false);
            if (!this.toastShown) {
                (this.toastView = this.lockView.findViewById(ResourceIds.toast_layout)).setVisibility(0);
                ((TextView) this.toastView.findViewById(ResourceIds.text)).setText(StringResourceIds.lec_touch_screen_locked);
                ImageView view = (ImageView) this.toastView.findViewById(ResourceIds.image);
                view.setImageResource(DrawableIds2.ic_lock_touch_screen_24);
                view.setColorFilter(getColor(ColorResources2.prompt_text), PorterDuff.Mode.SRC_IN);
                view.setVisibility(0);
                // The toast fades after 3000 ms; toastShown keeps it from returning after a
                // rotation.
                AppHelper.fadeOutView(this.toastView, 3000L);
                this.toastShown = true;
            }
        }
        this.layoutApplied = true;
    }

    /**
     * API 30+ insets callback set up by showLockScreen. Once neither status nor navigation bars
     * are visible it applies the lock layout, but only in state 2, so late callbacks during the
     * countdown or unlock do nothing.
     */
    public static void onInsetsChanged(ServiceLockTouchScreen lockTouchScreen, WindowInsets windowInsets) {
        boolean statusBarsVisible = windowInsets.isVisible(WindowInsets.Type.statusBars());
        boolean navigationBarsVisible = windowInsets.isVisible(WindowInsets.Type.navigationBars());
        if (!statusBarsVisible && !navigationBarsVisible) {
            int state = lockTouchScreen.state;
            if (state != 1 && state == 2) {
                lockTouchScreen.applyLockLayout();
            }
        }
    }

    /**
     * Runs when a drag of the floating button begins. It shows the drop region and its hint and
     * hides the toast, then starts a platform drag whose shadow stands in for the button while the
     * real button is GONE. The region's drag listener receives the drag events.
     */
    public static void startDragUnlock(ServiceLockTouchScreen lockTouchScreen) {
        lockTouchScreen.draggingGroup.setVisibility(View.VISIBLE);
        lockTouchScreen.unlockButtonMsg.setVisibility(View.VISIBLE);
        lockTouchScreen.unlockRegion.setVisibility(View.VISIBLE);
        lockTouchScreen.unlockRegionRoot.setVisibility(View.VISIBLE);
        AppHelper.fadeOutView(lockTouchScreen.toastView, 0L);
        // Full opacity while dragging; this also cancels a running fade.
        lockTouchScreen.setButtonDimmed(false);
        lockTouchScreen.unlockRegion.setOnDragListener(lockTouchScreen.regionDragListener);
        ImageView button = lockTouchScreen.unlockButton;
        // startDragAndDrop replaced startDrag on API 24; both calls pass no clip data, no local
        // state and no flags.
        if (Build.VERSION.SDK_INT >= 24) {
            button.startDragAndDrop(null, new UnlockButtonShadowBuilder(lockTouchScreen, lockTouchScreen.unlockButton), null, 0);
        } else {
            button.startDrag(null, new UnlockButtonShadowBuilder(lockTouchScreen, lockTouchScreen.unlockButton), null, 0);
        }
        lockTouchScreen.startPulseAnimation();
        lockTouchScreen.unlockButton.setVisibility(8);
        // 0 is the long-press effect and flag 2 ignores the global haptic setting, so the drag
        // start is always felt.
        lockTouchScreen.unlockButton.performHapticFeedback(0, 2);
    }

    /**
     * Builds the LOCK intent from the application context; unlike startLock it does not check
     * overlay permission, which onStartCommand checks instead.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(AppHelper.appContext, ServiceLockTouchScreen.class);
        intent.setAction("com.obvania.buttonmaster.free.ServiceLockTouchScreen.action.LOCK_TOUCH_SCREEN");
        return intent;
    }

    /**
     * A null context does nothing; without overlay permission the permission dialog is shown
     * instead of starting the service.
     */
    public static void startLock(Context context) {
        if (context != null) {
            if (!ContextUtils.canDrawOverlays(context)) {
                AppHelper.showOverlayPermissionDialog(context, context.getString(StringResourceIds.lec_lock_touch_screen));
                return;
            }
            Intent d = ConcatHelper.createServiceIntent(context, ServiceLockTouchScreen.class, "com.obvania.buttonmaster.free.ServiceLockTouchScreen.action.LOCK_TOUCH_SCREEN");
            SafeServiceUtils.startForegroundServiceSafely(context, d, FeatureKind.NONE, null);
        }
    }

    @Override
    public final int foregroundServiceType() {
        // 1073741824 is FOREGROUND_SERVICE_TYPE_SPECIAL_USE, which API 34 expects the service to
        // declare; earlier versions get −1.
        return Build.VERSION.SDK_INT >= 34 ? 1073741824 : -1;
    }

    /**
     * Keeps the visible icon, the button less its padding, inside the screen width. With width
     * 1080, a 168 px button and 24 px padding, x = −40 becomes −24, and x = 950 (right edge 1094)
     * becomes 1080 − 144 = 936.
     */
    public final float clampX(float x) {
        float padding = this.buttonPadding;
        if (x < (-padding)) {
            return -padding;
        }
        float right = this.unlockButton.getMeasuredWidth() + x - this.buttonPadding;
        int screenWidth = this.screenWidth;
        return right > screenWidth ? screenWidth - (this.unlockButton.getMeasuredWidth() - this.buttonPadding) : x;
    }

    /**
     * Keeps the button on screen vertically. On API 28+ with a status bar taller than 24 dp, it
     * may span from −padding down to screenHeight. Otherwise the top limit is the status bar
     * height less padding and the bottom limit is screenHeight plus the status bar height.
     */
    public final float clampY(float y) {
        if (Build.VERSION.SDK_INT >= 28) {
            boolean tallStatusBar;
            try {
                int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
                // A failure reading the status bar height counts as a normal bar.
                tallStatusBar = dimensionPixelSize > WindowUtils.dpToPx(this, 24.0f);
            } catch (Exception unused) {
                tallStatusBar = false;
            }
            // With a tall status bar the button may cover the whole screen height
            if (tallStatusBar) {
                float padding = this.buttonPadding;
                if (y < -padding) {
                    return -padding;
                }
                float bottom = this.unlockButton.getMeasuredHeight() + y - this.buttonPadding;
                int screenHeight = this.screenHeight;
                if (bottom > screenHeight) {
                    return screenHeight - (this.unlockButton.getMeasuredHeight() - this.buttonPadding);
                }
                return y;
            }
        }
        // Both orientations apply the same limits. With a 72 px status bar, 24 px padding, a 168
        // px button and height 2340, y = 20 becomes 48, and y = 2300 (bottom 2444 > 2412) becomes
        // 2412 − 144 = 2268.
        if (WindowUtils.getOrientation(this) == 2) {
            int statusBarHeight = AppHelper.getStatusBarHeight(true);
            AppHelper.getNavigationBarHeight();
            float padding = this.buttonPadding;
            float statusBarTop = statusBarHeight;
            if (y < -padding + statusBarTop) {
                return -padding + statusBarTop;
            }
            float bottom = this.unlockButton.getMeasuredHeight() + y - this.buttonPadding;
            int screenHeight = this.screenHeight;
            if (!(bottom > screenHeight + statusBarHeight)) {
                return y;
            }
            return (screenHeight + statusBarHeight) - (this.unlockButton.getMeasuredHeight() - this.buttonPadding);
        } else {
            int statusBarHeight = AppHelper.getStatusBarHeight(true);
            float padding = this.buttonPadding;
            float statusBarTop = statusBarHeight;
            if (y < -padding + statusBarTop) {
                return -padding + statusBarTop;
            }
            float bottom = this.unlockButton.getMeasuredHeight() + y - this.buttonPadding;
            int screenHeight = this.screenHeight;
            if (!(bottom > screenHeight + statusBarHeight)) {
                return y;
            }
            return (screenHeight + statusBarHeight) - (this.unlockButton.getMeasuredHeight() - this.buttonPadding);
        }
    }

    /** Returns true when the screen orientation differs from the previous measurement. */
    public final boolean updateScreenSize(int orientation) {
        WindowManager windowManager = this.windowManager;
        // No window manager means onCreate stopped early, so no rotation is reported.
        if (windowManager == null) {
            return false;
        }
        Point point;
        int x;
        // API 31+ asks WindowUtils for the usable size in the given orientation; older versions
        // read the display's full real size.
        if (Build.VERSION.SDK_INT >= 31) {
            point = WindowUtils.getUsableDisplaySize(this, false, false, orientation);
            x = point.x;
        } else {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            point = new Point();
            defaultDisplay.getRealSize(point);
            x = point.x;
        }
        int y = point.y;
        this.screenWidth = x;
        this.screenHeight = y;
        boolean wasPortrait = this.isPortrait;
        // Landscape means wider than tall; a square display counts as portrait. A 2340 × 1080
        // reading after a portrait one sets isPortrait false and returns true.
        if (y < x) {
            this.isPortrait = false;
            return wasPortrait;
        }
        this.isPortrait = true;
        return !wasPortrait;
    }

    /**
     * Restarts a 3 s timer for message 10000; removing any pending one first pushes it back
     * instead of stacking copies. Without a handler nothing is scheduled.
     */
    public final void scheduleIdleMessage() {
        ScreenHandler screenHandler = this.handler;
        if (screenHandler == null) {
            return;
        }
        if (screenHandler != null) {
            screenHandler.removeMessages(10000);
        }
        this.handler.sendEmptyMessageDelayed(10000, 3000L);
    }

    /**
     * Undimming cancels any fade and jumps to full opacity at once. Dimming fades over 500 ms from
     * the current alpha to dimmedAlpha and is skipped when already there. When dimmedAlpha is 1, a
     * dim request takes the undim path.
     */
    public final void setButtonDimmed(boolean dimmed) {
        float targetAlpha;
        if (dimmed) {
            targetAlpha = this.dimmedAlpha;
        } else {
            targetAlpha = 1.0f;
        }
        if (targetAlpha == 1.0f) {
            if (this.alphaAnimator != null) {
                this.alphaAnimator.cancel();
            }
            this.unlockButton.setAlpha(1.0f);
            return;
        }
        if (this.unlockButton.getAlpha() != targetAlpha) {
            ObjectAnimator objectAnimator = this.alphaAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            this.alphaAnimator = ObjectAnimator.ofFloat(this.unlockButton, View.ALPHA, this.unlockButton.getAlpha(), this.dimmedAlpha);
            this.alphaAnimator.setDuration(500L);
            this.alphaAnimator.start();
        }
    }

    /**
     * Does nothing unless the overlay window exists. Otherwise it enters state 3, sends the button
     * toggle with true and removes the call listener. It then shrinks the unlock region while
     * animating a bitmap of it, and posts LockScreenRunnable 400 ms later, the length of that
     * animation. If a needed view is missing, it stops the service at once with no animation.
     */
    public final void disableService() {
        if (this.overlayContainer != null) {
            this.state = 3;
            ContextRegistry.sendToggleAllButtons(this, true);
            if (FeatureSettings.getLockTouchScreenInstance().isIncomingCall()) {
                TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService("phone");
                if (telephonyManager != null) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        TelephonyCallbackImpl callback = this.telephonyCallback;
                        if (callback != null) {
                            telephonyManager.unregisterTelephonyCallback(callback);
                            this.telephonyCallback = null;
                        }
                    } else {
                        try {
                            // Passing LISTEN_NONE (0) removes the pre-31 listener; a permission
                            // failure switches the setting off as in showLockScreen.
                            telephonyManager.listen(this.phoneStateListener, 0);
                        } catch (SecurityException e) {
                            if (PermissionHelper.isAnyMissing(new String[]{"android.permission.READ_PHONE_STATE"})) {
                                FeatureSettings.getLockTouchScreenInstance().store.putBoolean("IncomingCall", false);
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
            }
            if (this.lockView == null || this.unlockRegion == null || this.unlockRegionRoot == null) {
                stopSelf();
                return;
            }
            ImageView imageView = this.unlockButton;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            // INVISIBLE keeps the region in the layout, so its size and position can still be read
            // below.
            this.unlockRegion.setVisibility(4);
            // Play the unlock animation on an overlay above the unlock region
            ViewGroup regionRoot = (ViewGroup) this.unlockRegionRoot;
            UnlockAnimationView animationView;
            if (regionRoot == null) {
                animationView = null;
            } else {
                animationView = new UnlockAnimationView(this);
                regionRoot.addView(animationView, new ViewGroup.LayoutParams(-1, -1));
            }
            ImageView region = this.unlockRegion;
            // Any earlier run on the animation view is cancelled, and the previous target's saved
            // transforms are restored before the view is reused.
            ViewPropertyAnimator viewAnimator = animationView.viewAnimator;
            if (viewAnimator != null) {
                viewAnimator.cancel();
                animationView.viewAnimator = null;
            }
            ValueAnimator valueAnimator = animationView.valueAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                animationView.valueAnimator = null;
            }
            animationView.runningAnimators.clear();
            View targetView = animationView.targetView;
            if (targetView != null) {
                targetView.clearAnimation();
                animationView.targetView.setTranslationX(animationView.savedTranslationX);
                animationView.targetView.setTranslationY(animationView.savedTranslationY);
                animationView.targetView.setScaleX(animationView.savedScaleX);
                animationView.targetView.setScaleY(animationView.savedScaleY);
                animationView.targetView.setAlpha(animationView.savedAlpha);
                animationView.targetView = null;
            }
            animationView.invalidate();
            if (region != null) {
                animationView.targetView = region;
                // The region's bounds are moved into the animation view's coordinates and grown by
                // the outsets: a region at screen (100, 800) with the view at (0, 200) shifts the
                // rectangle by (100, 600).
                Rect rect = new Rect();
                region.getGlobalVisibleRect(rect);
                int[] regionLocation = new int[2];
                region.getLocationOnScreen(regionLocation);
                int[] viewLocation = new int[2];
                animationView.getLocationOnScreen(viewLocation);
                rect.offset(regionLocation[0] - viewLocation[0], regionLocation[1] - viewLocation[1]);
                int[] outsets = animationView.outsets;
                rect.inset(-outsets[0], -outsets[1]);
                ValueAnimator previousAnimator = animationView.valueAnimator;
                if (previousAnimator != null) {
                    previousAnimator.cancel();
                    animationView.valueAnimator = null;
                }
                // Saved so a later reset can restore the region's translation, scale and alpha.
                animationView.savedTranslationX = region.getTranslationX();
                animationView.savedTranslationY = region.getTranslationY();
                animationView.savedTranslationX = region.getTranslationX();
                animationView.savedTranslationY = region.getTranslationY();
                animationView.savedScaleX = region.getScaleX();
                animationView.savedScaleY = region.getScaleY();
                animationView.savedAlpha = region.getAlpha();
                (animationView.valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(100L))
                        .addUpdateListener(new ViewProgressListener(region));
                // The progress animator and the scale-and-alpha shrink both last 100 ms and so
                // finish together.
                animationView.valueAnimator.start();
                animationView.targetView.clearAnimation();
                (animationView.viewAnimator = animationView.targetView.animate()).setDuration(100L).setStartDelay(0L)
                        .scaleX(0.0F).scaleY(0.0F).alpha(0.0F).start();
                // A bitmap drawable's bitmap is reused directly; otherwise the region is drawn
                // into a new bitmap at its current size.
                Drawable drawable = region.getDrawable();
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    region.clearFocus();
                    int width = region.getWidth();
                    int height = region.getHeight();
                    bitmap = BitmapUtils.createBitmap(width, height, 1);
                    if (bitmap != null) {
                        Canvas canvas = BitmapUtils.sharedCanvas;
                        // sharedCanvas is a static canvas shared by callers; the lock stops
                        // another thread from swapping its bitmap mid-draw, and detaching the
                        // bitmap afterwards leaves the canvas holding none.
                        synchronized (canvas) {
                            canvas.setBitmap(bitmap);
                            region.draw(canvas);
                            canvas.setBitmap(null);
                        }
                    }
                }
                ArrayList runningAnimators = animationView.runningAnimators;
                Animator bitmapAnimator = animationView.bitmapAnimator;
                // A previous bitmap animator is cancelled and dropped from the running list so two
                // never animate the same view.
                if (bitmapAnimator != null) {
                    bitmapAnimator.cancel();
                    animationView.bitmapAnimator.addListener(null);
                    runningAnimators.remove(animationView.bitmapAnimator);
                    animationView.bitmapAnimator = null;
                }
                (animationView.bitmapAnimator = new BitmapBoundsAnimator(animationView, bitmap, rect))
                        .addListener(new UnlockAnimatorListener(animationView, 8));
                // The bitmap animation moves within the computed rectangle over 400 ms, matching
                // the delay posted below.
                animationView.bitmapAnimator.setStartDelay(0L);
                animationView.bitmapAnimator.setDuration(400L);
                runningAnimators.add(animationView.bitmapAnimator);
                animationView.bitmapAnimator.start();
            }
            // Posted on the main looper so the follow-up runs on the UI thread once the bitmap
            // animation has had its 400 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new LockScreenRunnable(this, 0), 400L);
        }
    }

    /**
     * Pulses the unlock region between 100% and 90% scale around its own center, 400 ms each way,
     * reversing with no end; startDragUnlock starts it when a drag begins.
     */
    public final void startPulseAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(400L);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(2);
        animationSet.addAnimation(scaleAnimation);
        this.unlockRegion.startAnimation(animationSet);
    }
}
