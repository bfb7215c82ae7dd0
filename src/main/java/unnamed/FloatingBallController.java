package unnamed;

import android.animation.ValueAnimator;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMenu;
import com.obvania.buttonmaster.widget.RippleEffectView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One floating button: its overlay window (the ball, its ripple and its label), the touch
 * handling that turns taps, long presses and swipes into the button's actions, its position per
 * orientation, auto-hide and auto-show, and the broadcasts that command it
 * (FloatingBallBuilder.action.*). The floating ball service keeps one per enabled button id;
 * serviceId is that id.
 */
public class FloatingBallController {
    // The floating button ids: 1 and 2 are free, 3 to 10 need premium.
    public static final List<Integer> buttonIds = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
    public static final List<Integer> actionIds = buttonIds;
    public static final List<Integer> FEATURE_TYPES = buttonIds;
    public static final List<Integer> cornerIndices = buttonIds;

    // Shared parameters of the ball's content inside its window.
    public static final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final RelativeLayout.LayoutParams LAYOUT_PARAMS = layoutParams;
    public static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = layoutParams;
    public static final RelativeLayout.LayoutParams defaultLayoutParams = layoutParams;
    public static final RelativeLayout.LayoutParams sharedLayoutParams = layoutParams;

    public Service service;
    public final Context context;
    public final boolean inAccessibility;
    public final int serviceId;
    public final int buttonIndex;
    // The screen height (measureScreen), that the animated pet walks in when the app in front changes
    // (FOREGROUND_AP_CHANGED's updateBounds).
    public int ownIndex;
    public final boolean isPrimary;
    public final CoroutineDispatcher dispatcher;
    public final CoroutineScope scope;
    public final Resources resources;
    public final WindowManager windowManager;
    public final Handler handler;
    // Bluetooth checks block for up to 20 seconds, so they run on their own looper.
    public final HandlerThread checkThread;
    public final Handler checkHandler;
    public final OverlaySettings overlaySettings;
    public final ButtonActionStore buttonActionStore;
    public final ButtonActionStore buttonItemProvider;
    public AudioManager audioManager;

    // Views of the ball window.
    public View floatingRootView;
    public View floatingRootGroup;
    public View floatingGroup;
    public View floatingGroupNormal;
    public View notifyGroupRoot;
    public View buttonView;
    public ImageView iconView;
    public View screenRecorderGroup;
    public ImageView screenRecorderIcon;
    public TextView screenRecorderDuration;
    public View screenRecorderPanel;
    public float screenRecorderAlpha = 1.0f;
    public RippleEffectView longPressRippleView;
    public ViewGroup mRippleEffectWindowRootGroup;
    public TextView labelView;
    public AnimatedCatView catAnimationView;
    public AnimatedCatView dogAnimationView;
    /** Draws a battery icon (refreshIcon adds it to the ball when one is chosen). */
    public BatteryView batteryView;
    public View quickMenuLayout;
    public FloatingMenu currentMenuController;
    public ButtonIcon floatingButtonIcon;
    public ButtonIcon mCurrentButtonIcon;

    public WindowManager.LayoutParams buttonParams;
    public WindowManager.LayoutParams normalLayoutParams;
    public WindowManager.LayoutParams rippleWindowParams;
    public final Lazy hideAnimation = LazyKt.lazy(() -> buildAnimation(false));
    public final Lazy showAnimation = LazyKt.lazy(() -> buildAnimation(true));
    public ValueAnimator moveAnimator;

    // Sizes and position.
    public int screenWidth;
    public int screenHeight;
    public int buttonWidth;
    public int buttonHeight;
    public int iconWidth;
    public int iconHeight;
    public int ballWidth;
    public int ballHeight;
    public int orientation;
    public int lastRotation;
    public int dockMode;
    public int currentEdge;
    public int savedX;
    public int savedY;
    public boolean positionChanged;

    // Gesture state.
    public final FloatingBallTouchHandler touchHandler;
    public GestureDetector gestureDetector;
    public final GestureAngles gestureHelper = new GestureAngles();
    public final ArrayList touchHistory = new ArrayList();
    public final ArrayList touchPoints = new ArrayList();
    public final AtomicBoolean gestureConsumed = new AtomicBoolean(false);
    public float touchSlop;
    public int touchState;
    public int gestureMode;
    public int longPressGestureMode;
    public float downTouchX;
    public float downTouchY;
    public float lastTouchX;
    public float lastTouchY;
    public float dragStartX;
    public float dragStartY;
    public boolean dragging;
    public boolean dragInProgress;
    public boolean moveTracked;
    public boolean movable = true;
    public boolean pressHeld;
    public boolean pressRunning;
    public boolean longPressPending;
    public boolean longPressActive;
    public boolean longPressEnabled;
    public boolean floatingEnabled;
    public boolean swipeEnabled;
    public boolean swipeUpEnabled;
    public boolean swipeDownEnabled;
    public boolean swipeLeftEnabled;
    public boolean swipeRightEnabled;
    public boolean swipeUpLeftEnabled;
    public boolean swipeUpRightEnabled;
    public boolean swipeDownLeftEnabled;
    public boolean swipeDownRightEnabled;
    public boolean upLeftEnabled;
    public boolean upRightEnabled;
    public boolean downLeftEnabled;
    public boolean downRightEnabled;
    public final AtomicBoolean diagonalSwipeEnabled = new AtomicBoolean(false);
    public boolean introActive;
    public boolean rippleMode;
    public boolean ringTop;
    public boolean ringBottom;
    public boolean ringLeft;
    public boolean ringRight;
    public boolean ringUpperLeft;
    public boolean ringUpperRight;
    public boolean ringLowerLeft;
    public boolean ringLowerRight;
    public boolean ringCenter;

    // Volume control by dragging.
    public long volumeControlMode;
    public boolean volumeAdjusting;
    public float volumeAccumulator;
    public int volumeStepCount;
    public int volumeStepIndex;
    public int volumeTicks;
    public int currentVolume = -1;
    public int initialVolume = -1;
    public int baseVolume = -1;
    public int lastVolume = -1;
    public float lastVolumePos;

    // Nudge: with auto move ("AutoMove", against screen burn-in) the ball moves a half size out and
    // back in turn, a step a minute (ServiceMessageHandler message 11).
    public boolean autoMove;
    public int nudgeDirection;
    public int nudgeOffsetX;
    public int nudgeOffsetY;

    // Visibility, auto-hide and auto-show.
    public final AtomicBoolean attached = new AtomicBoolean(false);
    public final AtomicBoolean animationRunning = new AtomicBoolean(false);
    // True while no trial end check (CatViewCoroutine 12) runs for the animated pet.
    public final AtomicBoolean animJob = new AtomicBoolean(true);
    public final AtomicBoolean bluetoothMonitoring = new AtomicBoolean(false);
    public final AtomicBoolean btAutoShowEnabled = new AtomicBoolean(false);
    public final AtomicBoolean btConnected = new AtomicBoolean(false);
    public boolean autoShowEnabled;
    public boolean autoShowInBluetooth;
    public int autoShowCount;
    public int autoShowLimit = Integer.MAX_VALUE;
    public boolean iconFadePending;
    public boolean isScreenOff;
    public boolean visibleByUser = true;
    /** Hidden by the user in the app in front (FORCE_HIDE_ICON_CURRENT), until the ball is shown again. */
    public boolean hiddenInCurrentApp;
    public String foregroundPackage;

    public final FloatingBallReceiver bluetoothReceiver = new FloatingBallReceiver(this, 0);
    public final FloatingBallReceiver actionReceiver = new FloatingBallReceiver(this, 1);
    public final FloatingBallReceiver screenReceiver = new FloatingBallReceiver(this, 2);
    public final Runnable idleHideTask = () -> updateIconFade();
    public final Runnable iconRefreshTask = () -> cycleIcon();
    public final Runnable showAgainTask = () -> updateVisibility(false);

    public FloatingBallController(Service service, boolean inAccessibility, int serviceId, CoroutineDispatcher dispatcher, CoroutineScope scope) {
        this.service = service;
        this.context = service;
        this.inAccessibility = inAccessibility;
        this.serviceId = serviceId;
        this.buttonIndex = serviceId;
        this.isPrimary = serviceId == 1;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.resources = service.getResources();
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        this.handler = new ServiceMessageHandler(this);
        this.checkThread = new HandlerThread("FloatingBallCheck" + serviceId);
        checkThread.start();
        this.checkHandler = new ServiceMessageHandler(this, checkThread.getLooper());
        this.overlaySettings = AppSettingsHub.getSettingsById(serviceId, service);
        this.buttonActionStore = new ButtonActionStore(service);
        this.buttonItemProvider = buttonActionStore;
        this.touchHandler = new FloatingBallTouchHandler(this);
        this.touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
    }

    /** True when an action is set: a null or empty item does nothing. */
    public static boolean isActionSet(ButtonItem item) {
        return item != null && !item.isEmptyItem();
    }

    public static String getButtonTitle(ButtonItem item) {
        return item == null || item.isEmptyItem() ? "" : item.getName();
    }

    /** The ball is attached and shown. */
    public static boolean isOwnerActive(FloatingBallController controller) {
        return controller.attached.get() && controller.floatingRootView != null && controller.floatingRootView.getVisibility() == View.VISIBLE;
    }

    /** A menu of this ball is open over it. */
    public static boolean isFloatingViewVisible(FloatingBallController controller) {
        return controller.quickMenuLayout != null && controller.quickMenuLayout.getVisibility() == View.VISIBLE;
    }

    /** Tells the ball with the given id that its menu closed (true) or opened (false). */
    public static void dispatchResult(int floatingButtonId, boolean closed, Context context) {
        Intent intent = new Intent(closed ? "com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_ICON" : "com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_ICON");
        intent.putExtra("fromFbButtonId", floatingButtonId);
        BroadcastQueue.getInstance(context).sendBroadcast(intent);
    }

    // ---- session ----

    /**
     * Builds the ball window (once) and shows it. With introActive the ball starts at initialX,
     * initialY and ripples until it is tapped. Returns false without overlay permission.
     */
    public boolean startSession(boolean showConfetti, boolean forceShow, boolean introActive, int initialX, int initialY) {
        if (service == null) {
            return false;
        }
        if (!inAccessibility && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(service)) {
            return false;
        }
        this.introActive = introActive;
        if (!attached.get()) {
            buildViews();
            loadSettings(this);
            placeInitial(introActive, initialX, initialY);
            if (!addWindow()) {
                return false;
            }
            attached.set(true);
            registerReceivers();
        } else {
            loadSettings(this);
        }
        if (introActive && longPressRippleView != null) {
            setRippleVisible(true);
            longPressRippleView.startRipple();
        }
        updateVisibility(forceShow);
        scheduleIdleHide();
        return true;
    }

    /** Removes the windows and receivers; the controller is not used again. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        checkHandler.removeCallbacksAndMessages(null);
        checkThread.quitSafely();
        if (attached.getAndSet(false)) {
            unregisterReceivers();
            removeView(floatingRootView);
            removeView(mRippleEffectWindowRootGroup);
            removeView(labelView);
        }
        cancelAnimations();
        animJob.set(true);
        service = null;
    }

    public void buildViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        floatingRootView = inflater.inflate(LayoutRes.floating_ball_root, null);
        floatingRootGroup = floatingRootView;
        floatingGroup = floatingRootView.findViewById(ResourceIds.floating_group);
        floatingGroupNormal = floatingRootView.findViewById(ResourceIds.floating_group_normal);
        notifyGroupRoot = floatingRootView.findViewById(ResourceIds.notify_group_root);
        iconView = floatingRootView.findViewById(ResourceIds.icon_view);
        // The window root, which message 11 (auto move) lays out with buttonParams.
        buttonView = floatingRootView;
        screenRecorderGroup = floatingRootView.findViewById(ResourceIds.screen_recorder_group);
        screenRecorderIcon = floatingRootView.findViewById(ResourceIds.screen_recorder_fb_icon);
        screenRecorderDuration = floatingRootView.findViewById(ResourceIds.screen_recorder_fb_duration);
        mRippleEffectWindowRootGroup = (ViewGroup) inflater.inflate(LayoutRes.floating_ball_ripple_effect, null);
        longPressRippleView = mRippleEffectWindowRootGroup.findViewById(ResourceIds.root_view);
        labelView = (TextView) inflater.inflate(LayoutRes.floating_ball_fullscreen_info, null);
        gestureDetector = new GestureDetector(context, new GestureForwarder());
        gestureDetector.setOnDoubleTapListener(new GestureForwarder());
        // The long press comes after this button's long-press time (onTouch), not the detector's fixed one.
        gestureDetector.setIsLongpressEnabled(false);
        floatingRootView.setOnTouchListener((v, event) -> onTouch(event));
    }

    public WindowManager.LayoutParams newWindowParams(int width, int height, boolean touchable) {
        int type = inAccessibility ? WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                : (Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (!touchable) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    public boolean addWindow() {
        buttonParams = newWindowParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        buttonParams.x = savedX;
        buttonParams.y = savedY;
        normalLayoutParams = buttonParams;
        rippleWindowParams = newWindowParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        try {
            windowManager.addView(floatingRootView, buttonParams);
        } catch (RuntimeException e) {
            android.util.Log.w("zg3", "addView failed: " + e.getMessage());
            return false;
        }
        return true;
    }

    public void removeView(View view) {
        if (view != null && view.isAttachedToWindow()) {
            try {
                windowManager.removeView(view);
            } catch (RuntimeException e) {
                // already removed
            }
        }
    }

    public void updateViewLayout(View view, WindowManager.LayoutParams params) {
        if (view != null && view.isAttachedToWindow()) {
            try {
                windowManager.updateViewLayout(view, params);
            } catch (RuntimeException e) {
                // the window went away meanwhile
            }
        }
    }

    public void updateViewLayout(ViewGroup view, WindowManager.LayoutParams params) {
        updateViewLayout((View) view, params);
    }

    public void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"UPDATE_BTN_SETTINGS", "RETURN_BUTTON_POS", "CHANGE_BUTTON_POS", "CHANGE_BUTTON_SEPARATE_POS_MODE_ON_ROTATION",
                "HIDE_BUTTON_TEMP", "FORCE_HIDE_ICON_CURRENT", "NOTIFY_SCREENSHOT_COUNT_DOWN_START", "NOTIFY_SCREEN_RECORD_STOP",
                "NOTIFY_SCREEN_RECORD_PLAY_PAUSE", "NOTIFY_SCREEN_RECORD_START", "NOTIFY_SCREEN_RECORD_DURATION",
                "NOTIFY_SCREEN_RECORD_COUNT_DOWN_START", "FINISH_SCREENSHOT", "TOGGLE_ENABLED_BUTTONS_TEMP", "FINISH_SCREEN_RECORD",
                "UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY", "UPDATE_MULTIPLE_ICON", "SHOW_NATIVE_MENU", "UPDATE_ORIENTATION",
                "SHOW_NATIVE_FOLDER", "SHOW_CURRENT_MENU", "HIDE_CURRENT_MENU", "CURRENT_ALL_MENU", "CLOSE_ALL_MENU", "SHOW_ICON", "HIDE_ICON"}) {
            filter.addAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action." + action);
        }
        filter.addAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED");
        filter.addAction("com.obvania.buttonmaster.free.ActivityBase.action.UPDATE_PREMIUM_STATE");
        BroadcastQueue.getInstance(context).register(actionReceiver, filter);
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, screenFilter);
        IntentFilter btFilter = new IntentFilter();
        btFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        btFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        btFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(bluetoothReceiver, btFilter);
        bluetoothMonitoring.set(true);
    }

    public void unregisterReceivers() {
        bluetoothMonitoring.set(false);
        try {
            BroadcastQueue.getInstance(context).unregister(actionReceiver);
        } catch (Exception e) {
        }
        try {
            context.unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }
        try {
            context.unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
        }
    }

    // ---- settings ----

    /** Reads this button's stored settings: icon, size, gestures and auto-show. */
    public static void loadSettings(FloatingBallController controller) {
        OverlaySettings settings = controller.overlaySettings;
        PrefsStore prefs = settings.prefs;
        controller.dockMode = settings.getPos();
        // The diagonal swipes are premium slots (ButtonActionClickListener kind 0): they run while premium is on.
        controller.diagonalSwipeEnabled.set(AppHelper.isPremiumUser());
        controller.autoShowEnabled = settings.isAutoShowInApps();
        controller.autoShowInBluetooth = prefs.prefs.getBoolean("AutoShowInBTs", false);
        controller.btAutoShowEnabled.set(controller.autoShowInBluetooth);
        controller.longPressGestureMode = prefs.prefs.getInt("LongPressGestureMode", 0);
        controller.volumeControlMode = prefs.prefs.getLong("VolumeControlMode", 0L);
        controller.autoMove = prefs.prefs.getBoolean("AutoMove", false);
        controller.scheduleNudge();
        ButtonActionStore store = controller.buttonActionStore;
        int id = controller.serviceId;
        controller.longPressEnabled = isActionSet(store.getLongButton(1, id));
        controller.swipeUpEnabled = isActionSet(store.getSwipeUpButton(1, id));
        controller.swipeDownEnabled = isActionSet(store.getSwipeDownButton(1, id));
        controller.swipeLeftEnabled = isActionSet(store.getSwipeLeftButton(1, id));
        controller.swipeRightEnabled = isActionSet(store.getSwipeRightButton(1, id));
        boolean diagonal = controller.diagonalSwipeEnabled.get();
        controller.swipeUpLeftEnabled = controller.upLeftEnabled = diagonal && isActionSet(store.getSwipeUpLeftButton(1, id));
        controller.swipeUpRightEnabled = controller.upRightEnabled = diagonal && isActionSet(store.getSwipeUpRightButton(1, id));
        controller.swipeDownLeftEnabled = controller.downLeftEnabled = diagonal && isActionSet(store.getSwipeDownLeftButton(1, id));
        controller.swipeDownRightEnabled = controller.downRightEnabled = diagonal && isActionSet(store.getSwipeDownRightButton(1, id));
        // A fixed button's swipes (FloatingBallTouchHandler.onMove) take the diagonals too.
        controller.swipeEnabled = controller.swipeUpEnabled || controller.swipeDownEnabled || controller.swipeLeftEnabled || controller.swipeRightEnabled
                || controller.upLeftEnabled || controller.upRightEnabled || controller.downLeftEnabled || controller.downRightEnabled;
        // The long press takes the swipes (its ring) when a long-press action is set, or for swipes in the swipe
        // mode "long press, then swipe" (HoldSwipeMode); else a fixed ball runs swipes directly.
        controller.floatingEnabled = controller.longPressEnabled || settings.isHoldSwipeMode() && controller.swipeEnabled;
        controller.ringTop = controller.swipeUpEnabled;
        controller.ringBottom = controller.swipeDownEnabled;
        controller.ringLeft = controller.swipeLeftEnabled;
        controller.ringRight = controller.swipeRightEnabled;
        controller.ringUpperLeft = controller.swipeUpLeftEnabled;
        controller.ringUpperRight = controller.swipeUpRightEnabled;
        controller.ringLowerLeft = controller.swipeDownLeftEnabled;
        controller.ringLowerRight = controller.swipeDownRightEnabled;
        controller.ringCenter = controller.longPressEnabled;
        controller.measureScreen();
        controller.refreshIcon();
    }

    /** The same load for callers that pass their continuation; it does not suspend. */
    public static Object loadSettings(FloatingBallController controller, Object continuation) {
        loadSettings(controller);
        return kotlin.Unit.INSTANCE;
    }

    public void measureScreen() {
        if (service == null) {
            return;
        }
        android.util.DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        ownIndex = screenHeight;
        orientation = resources.getConfiguration().orientation;
        lastRotation = getRotation();
    }

    /** The slot of the stored position: 0 portrait, else the display rotation. */
    public int getRotation() {
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        return rotation == Surface.ROTATION_180 ? Surface.ROTATION_0 : rotation;
    }

    /** The button's own icon as the lock-touch button draws it: a catalog icon (source type 1) by its resource, the animated cat (17) or dog (18) by theirs, else the action's. */
    public static Drawable buttonIconDrawable(Context context, ButtonItem item) {
        ButtonIcon icon = item.getOrCreateIcon(true);
        if (icon != null && (icon.sourceType == 17 || icon.sourceType == 18)) {
            return context.getDrawable(icon.sourceType == 17 ? ButtonIconIds.button_icon_cat : ButtonIconIds.button_icon_dog);
        }
        return icon != null && icon.sourceType == 1 && icon.iconResId > 0 && icon.iconResId != ButtonIcon.DEFAULT_ICON_RES_ID ? context.getDrawable(icon.iconResId) : item.getIcon();
    }

    /** Shows the button item's icon at the stored size and alpha. */
    public void refreshIcon() {
        ButtonItem item = overlaySettings.getButtonItem();
        ButtonIcon icon = item.getOrCreateIcon(true);
        floatingButtonIcon = icon;
        mCurrentButtonIcon = icon;
        int size = (int) (resources.getDisplayMetrics().density * 48 * (icon != null && icon.scale > 0 ? icon.scale / 100f : 1f));
        iconWidth = iconHeight = size;
        ballWidth = ballHeight = size;
        buttonWidth = buttonHeight = size;
        if (iconView != null) {
            Drawable drawable = buttonIconDrawable(context, item);
            if (drawable != null) {
                iconView.setImageDrawable(drawable);
            } else {
                iconView.setImageResource(DrawableIds2.ic_notification);
            }
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            if (params != null) {
                params.width = size;
                params.height = size;
                iconView.setLayoutParams(params);
            }
            if (icon != null && icon.alpha > 0) {
                iconView.setImageAlpha(icon.alpha);
            }
        }
        // A battery icon (source type 12 level, 14 temperature) is drawn live by a BatteryView in this button's
        // style and temperature unit; a sticker (ActivityButtonSettings.STICKER_SOURCE_TYPES) gets its border.
        boolean battery = icon != null && (icon.sourceType == 12 || icon.sourceType == 14);
        if (battery && batteryView == null && floatingGroupNormal instanceof ViewGroup) {
            batteryView = new BatteryView(context);
            ((ViewGroup) floatingGroupNormal).addView(batteryView);
        }
        if (batteryView != null) {
            batteryView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            batteryView.setVisibility(battery ? View.VISIBLE : View.GONE);
            batteryView.setViewType(battery && icon.sourceType == 14 ? MeasureKind.TEMPERATURE : MeasureKind.LEVEL);
            batteryView.setCelsiusEnabled(overlaySettings.prefs.prefs.getBoolean("BatteryCelsius", true));
            batteryView.setStyle(overlaySettings.getBatteryStyle());
            batteryView.setDisplayMode(overlaySettings.getBatteryDisplayMode(false));
        }
        // The animated cat (source type 17) or dog (18) walks the screen in this window (createPet); another
        // icon drops it. Without premium, its trial's end takes it off the running button (CatViewCoroutine 12).
        int pet = icon != null && (icon.sourceType == 17 || icon.sourceType == 18) ? icon.sourceType : 0;
        if (catAnimationView != null && pet != 17) catAnimationView = dropPet(catAnimationView);
        if (dogAnimationView != null && pet != 18) dogAnimationView = dropPet(dogAnimationView);
        if (pet == 17 && catAnimationView == null && floatingGroupNormal instanceof ViewGroup) catAnimationView = createPet(false, size);
        if (pet == 18 && dogAnimationView == null && floatingGroupNormal instanceof ViewGroup) dogAnimationView = createPet(true, size);
        if (pet == 0 || AppHelper.isPremiumUser()) {
            animJob.set(true);
        } else if (animJob.getAndSet(false)) {
            CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new CatViewCoroutine(12, this, null), 2);
        }
        float border = overlaySettings.prefs.prefs.getFloat("StickerBorderRatio", 0f);
        if (iconView != null) {
            iconView.setVisibility(battery || pet != 0 ? View.GONE : View.VISIBLE);
            if (border > 0 && icon != null && iconView.getDrawable() != null && ActivityButtonSettings.STICKER_SOURCE_TYPES.contains(icon.sourceType)) {
                iconView.setImageBitmap((android.graphics.Bitmap) CoroutineLauncher.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new OutlineEffectNotAnimation(
                        androidx.core.graphics.drawable.DrawableKt.toBitmap(iconView.getDrawable(), size, size, null), border, overlaySettings.getStickerBorderColor(), null)));
            }
        }
    }

    /**
     * The animated cat or dog, added to this window: every CatState takes its frames from DrawableIds2, 200 ms
     * each (the frames face left; the right-hand states mirror them), and it starts on the floor at the window's
     * x, on the screen's size. The window follows it.
     */
    public AnimatedCatView createPet(boolean dog, int size) {
        int[] sleep = dog ? new int[]{DrawableIds2.ic_dog_sleep_1, DrawableIds2.ic_dog_sleep_2, DrawableIds2.ic_dog_sleep_3, DrawableIds2.ic_dog_sleep_4}
                : new int[]{DrawableIds2.ic_cat_sleep_1, DrawableIds2.ic_cat_sleep_2, DrawableIds2.ic_cat_sleep_3};
        int[] walk = dog ? new int[]{DrawableIds2.ic_dog_walk_1, DrawableIds2.ic_dog_walk_2, DrawableIds2.ic_dog_walk_3, DrawableIds2.ic_dog_walk_4}
                : new int[]{DrawableIds2.ic_cat_walk_1, DrawableIds2.ic_cat_walk_2, DrawableIds2.ic_cat_walk_3};
        int[] climb = dog ? new int[]{DrawableIds2.ic_dog_climb_1, DrawableIds2.ic_dog_climb_2, DrawableIds2.ic_dog_climb_3, DrawableIds2.ic_dog_climb_4}
                : new int[]{DrawableIds2.ic_cat_climb_1, DrawableIds2.ic_cat_climb_2};
        int[] play = dog ? new int[]{DrawableIds2.ic_dog_play_1_1, DrawableIds2.ic_dog_play_1_2, DrawableIds2.ic_dog_play_1_3, DrawableIds2.ic_dog_play_1_4, DrawableIds2.ic_dog_play_1_5}
                : new int[]{DrawableIds2.ic_cat_play_1_1, DrawableIds2.ic_cat_play_1_2, DrawableIds2.ic_cat_play_1_3, DrawableIds2.ic_cat_play_1_4, DrawableIds2.ic_cat_play_1_5};
        int[] playS = dog ? new int[]{DrawableIds2.ic_dog_play_1_s_1, DrawableIds2.ic_dog_play_1_s_2, DrawableIds2.ic_dog_play_1_s_3, DrawableIds2.ic_dog_play_1_s_4, DrawableIds2.ic_dog_play_1_s_5}
                : new int[]{DrawableIds2.ic_cat_play_1_s_1, DrawableIds2.ic_cat_play_1_s_2, DrawableIds2.ic_cat_play_1_s_3, DrawableIds2.ic_cat_play_1_s_4, DrawableIds2.ic_cat_play_1_s_5};
        int[] land = dog ? new int[]{DrawableIds2.ic_dog_land_1} : new int[]{DrawableIds2.ic_cat_land_1, DrawableIds2.ic_cat_land_2, DrawableIds2.ic_cat_land_3};
        AnimatedCatView view = new AnimatedCatView(context, null);
        setPetFrames(view, CatState.SLEEP, false, sleep);
        setPetFrames(view, CatState.WALK_LEFT, false, walk);
        setPetFrames(view, CatState.WALK_RIGHT, true, walk);
        setPetFrames(view, CatState.PLAY, false, play, playS);
        setPetFrames(view, CatState.CLIMB_LEFT, false, climb);
        setPetFrames(view, CatState.CLIMB_RIGHT, true, climb);
        setPetFrames(view, CatState.GRAB, false, new int[]{dog ? DrawableIds2.ic_dog_grab : DrawableIds2.ic_cat_grab});
        setPetFrames(view, CatState.FALL, false, new int[]{dog ? DrawableIds2.ic_dog_fall : DrawableIds2.ic_cat_fall});
        setPetFrames(view, CatState.LAND, false, land);
        view.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        ((ViewGroup) floatingGroupNormal).addView(view);
        view.setPositionUpdateCallback((x, y) -> clampPosition(Math.round(x), Math.round(y)));
        view.start(buttonParams != null ? buttonParams.x : savedX, screenWidth, screenHeight);
        return view;
    }

    /** One state's frame sets, each frame shown for the pet's frame time, none moving the pet in play. */
    private static void setPetFrames(AnimatedCatView pet, CatState state, boolean mirrored, int[]... sets) {
        List<List<Integer>> ids = new ArrayList<>();
        List<List<Integer>> durations = new ArrayList<>();
        List<MoveDirection> directions = new ArrayList<>();
        List<Boolean> flips = new ArrayList<>();
        for (int[] set : sets) {
            List<Integer> frames = new ArrayList<>();
            List<Integer> times = new ArrayList<>();
            for (int id : set) {
                frames.add(id);
                times.add(pet.frameDurationMs);
            }
            ids.add(frames);
            durations.add(times);
            directions.add(MoveDirection.NONE);
            flips.add(mirrored);
        }
        pet.setStateConfig(state, ids, durations, pet.defaultMinLoops, pet.defaultExtraLoops, pet.defaultProbability, directions, flips);
    }

    /** Takes the pet out of this window (which stops it and its screen receiver); gives back null. */
    public AnimatedCatView dropPet(AnimatedCatView pet) {
        if (pet.getParent() instanceof ViewGroup) {
            ((ViewGroup) pet.getParent()).removeView(pet);
        }
        return null;
    }

    public void placeInitial(boolean intro, int initialX, int initialY) {
        int x;
        int y;
        if (intro && (initialX != 0 || initialY != 0)) {
            x = initialX - ballWidth / 2;
            y = initialY - ballHeight / 2;
        } else {
            x = overlaySettings.getIconX(lastRotation);
            y = overlaySettings.getIconY(lastRotation);
            // -1 means no stored position: the right edge, centred vertically.
            if (x == -1 || y == -1) {
                x = screenWidth - ballWidth;
                y = screenHeight / 2 - ballHeight / 2;
            } else {
                x -= ballWidth / 2;
                y -= ballHeight / 2;
            }
        }
        savedX = Math.max(0, x);
        savedY = Math.max(0, y);
    }

    // ---- position ----

    /** Moves the ball to x, y kept inside the screen. */
    public void clampPosition(int x, int y) {
        if (buttonParams == null) {
            savedX = x;
            savedY = y;
            return;
        }
        buttonParams.x = Math.max(0, Math.min(x, screenWidth - ballWidth));
        buttonParams.y = Math.max(0, Math.min(y, screenHeight - ballHeight));
        positionChanged = true;
        updateViewLayout(floatingRootView, buttonParams);
    }

    /** Stores the ball's centre for the current orientation. */
    public void savePosition() {
        if (buttonParams == null) {
            return;
        }
        overlaySettings.setIconX(lastRotation, buttonParams.x + ballWidth / 2);
        overlaySettings.setIconY(lastRotation, buttonParams.y + ballHeight / 2);
        if (screenWidth > 0 && screenHeight > 0) {
            overlaySettings.setIconX3((buttonParams.x + ballWidth / 2f) / screenWidth);
            overlaySettings.setIconY3((buttonParams.y + ballHeight / 2f) / screenHeight);
        }
        savedX = buttonParams.x;
        savedY = buttonParams.y;
        positionChanged = false;
    }

    /** Docks the ball to the nearer side edge (dock mode 2), animated or not. */
    public void applyDockPosition(int x, boolean animate) {
        int edgeX = x + ballWidth / 2 < screenWidth / 2 ? 0 : screenWidth - ballWidth;
        currentEdge = edgeX == 0 ? 0 : 1;
        if (animate) {
            animateToEdge(edgeX, true);
        } else if (buttonParams != null) {
            clampPosition(edgeX, buttonParams.y);
            savePosition();
        }
    }

    public void animateToEdge(int edgeX, boolean save) {
        if (buttonParams != null) {
            animateTo(edgeX, buttonParams.y, save);
        }
    }

    /** Moves the ball to x, y over 200 ms; with save the end position is stored. */
    private void animateTo(int x, int y, boolean save) {
        cancelAnimations();
        int fromX = buttonParams.x, fromY = buttonParams.y;
        moveAnimator = ValueAnimator.ofFloat(0f, 1f);
        moveAnimator.setDuration(200L);
        moveAnimator.addUpdateListener(a -> clampPosition(fromX + Math.round((x - fromX) * a.getAnimatedFraction()),
                fromY + Math.round((y - fromY) * a.getAnimatedFraction())));
        if (save) {
            moveAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!canceled) {
                        savePosition();
                    }
                }
            });
        }
        moveAnimator.start();
    }

    /** Ends a drag: the position is docked or kept, then stored. */
    public static void finishDrag(FloatingBallController controller) {
        controller.dragging = false;
        controller.dragInProgress = false;
        if (controller.buttonParams == null) {
            return;
        }
        if (controller.dockMode == 2) {
            controller.applyDockPosition(controller.buttonParams.x, true);
        } else {
            controller.savePosition();
        }
        controller.scheduleIdleHide();
    }

    /** Moves the ball back to its kept position (dock mode 3, "auto move back"), animated or at once. */
    public static void animateTrail(FloatingBallController controller, boolean animate) {
        if (controller.buttonParams == null) {
            return;
        }
        if (animate) {
            controller.animateTo(controller.savedX, controller.savedY, false);
        } else {
            controller.cancelAnimations();
            controller.clampPosition(controller.savedX, controller.savedY);
        }
    }

    public void cancelAnimations() {
        if (moveAnimator != null) {
            moveAnimator.cancel();
            moveAnimator = null;
        }
        animationRunning.set(false);
    }

    public void layoutIcon(int edge) {
        currentEdge = edge;
        if (floatingGroup != null) {
            floatingGroup.setAlpha(1.0f);
        }
    }

    /** The button's settings changed (UPDATE_BTN_SETTINGS): they are read again and applied. */
    public void refreshLayout() {
        loadSettings(this);
        updateVisibility(false);
        if (buttonParams != null) {
            clampPosition(buttonParams.x, buttonParams.y);
        }
    }

    /**
     * The display rotated: the ball moves to the position stored for the new orientation when
     * positions are kept apart on rotation ("SeparatePosOnRotation"), else to the same place
     * relative to the screen; auto hide in portrait / landscape applies.
     */
    public void onRotationChanged(int newOrientation) {
        measureScreen();
        updateVisibility(false);
        if (buttonParams == null) {
            return;
        }
        int x = overlaySettings.getIconX(lastRotation);
        int y = overlaySettings.getIconY(lastRotation);
        if (!OverlaySettings.settingsHub.isSeparatePosOnRotation()) {
            float rx = overlaySettings.prefs.prefs.getFloat("IconX3", -1f), ry = overlaySettings.prefs.prefs.getFloat("IconY3", -1f);
            x = rx < 0 ? -1 : Math.round(rx * screenWidth);
            y = ry < 0 ? -1 : Math.round(ry * screenHeight);
        }
        if (x != -1 && y != -1) {
            clampPosition(x - ballWidth / 2, y - ballHeight / 2);
        } else {
            clampPosition(buttonParams.x, buttonParams.y);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        onRotationChanged(newConfig.orientation);
    }

    // ---- visibility ----

    /** Shows or hides the ball window as the user asked. */
    public void setFloatingVisible(boolean visible) {
        visibleByUser = visible;
        hiddenInCurrentApp &= !visible;
        if (floatingRootView != null) {
            floatingRootView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Applies the app lists: with auto-show on, the ball shows only in listed apps; with auto-hide,
     * it hides in listed apps; auto hide in portrait / landscape hides it in that orientation; a hide
     * in the current app holds until the app changes (CatViewCoroutine 7 shows the ball). force
     * shows it in any case.
     */
    public void updateVisibility(boolean force) {
        if (floatingRootView == null) {
            return;
        }
        visibleByUser = true;
        boolean show = true;
        if (!force && foregroundPackage != null) {
            // The lists the button settings' app pickers store (SettingsResultHandler).
            java.util.Set<String> shownIn = overlaySettings.prefs.prefs.getStringSet("AutoShowAppWhiteList", null);
            java.util.Set<String> hiddenIn = overlaySettings.prefs.prefs.getStringSet("AutoHideAppWhiteList", null);
            if (overlaySettings.isAutoShowInApps() && shownIn != null) {
                show = shownIn.contains(foregroundPackage);
            } else if (overlaySettings.isAutoHideInApps() && hiddenIn != null && hiddenIn.contains(foregroundPackage)) {
                show = false;
            }
        }
        if (!force && overlaySettings.prefs.prefs.getBoolean(orientation == Configuration.ORIENTATION_LANDSCAPE ? "AutoHideInLandscape" : "AutoHideInPortrait", false)) {
            show = false;
        }
        hiddenInCurrentApp &= !force;
        if (hiddenInCurrentApp) {
            show = false;
        }
        if (ServiceAppAccessibility.hideOverlays.get()) {
            show = false;
        }
        floatingRootView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void refreshVisibility(boolean force) {
        updateVisibility(force);
    }

    public void refreshState() {
        loadSettings(this);
        updateVisibility(false);
    }

    /** Auto-show by Bluetooth: shows (true) or hides the ball, counting the shows. */
    public void applyAutoShow(boolean show, boolean animate) {
        if (show) {
            autoShowCount++;
        }
        if (animate && floatingGroup != null) {
            floatingGroup.startAnimation((AnimationSet) (show ? showAnimation : hideAnimation).getValue());
        }
        setFloatingVisible(show);
    }

    /** Asks the check thread to look for connected white-listed devices. */
    public void scheduleBluetoothCheck(boolean delayed, boolean now) {
        checkHandler.removeMessages(0);
        checkHandler.sendEmptyMessageDelayed(0, delayed && !now ? 3000L : 0L);
    }

    /** Also the touch handler's press (show) and release (hide) feedback: both end fully seen, so a release never fades the ball. */
    public AnimationSet buildAnimation(boolean show) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(show ? 0.5f : 1f, 1f));
        set.addAnimation(new ScaleAnimation(show ? 0.8f : 0.9f, 1f, show ? 0.8f : 0.9f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200L);
        return set;
    }

    public void show() {
        setFloatingVisible(true);
        if (floatingGroup != null) {
            floatingGroup.startAnimation((AnimationSet) showAnimation.getValue());
        }
    }

    public void animateHide() {
        if (floatingGroup != null) {
            floatingGroup.startAnimation((AnimationSet) hideAnimation.getValue());
        }
        setFloatingVisible(false);
    }

    /** HIDE_BUTTON_TEMP: hides the ball for duration ms, then shows it again as the app lists allow. */
    public void animateShow(long duration, boolean animate) {
        if (animate) {
            animateHide();
        } else {
            setFloatingVisible(false);
        }
        handler.removeCallbacks(showAgainTask);
        handler.postDelayed(showAgainTask, duration);
    }

    /** Hides the ball in the current app (cleared when the app changes). */
    public void hideFloatingBall() {
        animateHide();
        hiddenInCurrentApp = true;
    }

    public void hideFloatingBallNow() {
        setFloatingVisible(false);
        hiddenInCurrentApp = true;
    }

    /** While idle is on (the trigger settings' idle row), after the idle time from the settings the ball fades to its idle alpha. */
    public void scheduleIdleHide() {
        handler.removeCallbacks(idleHideTask);
        long idle = overlaySettings.prefs.prefs.getBoolean("IdleEnabled", false) ? overlaySettings.prefs.prefs.getLong("IdleTime", 3000L) : 0;
        if (idle > 0) {
            handler.postDelayed(idleHideTask, idle);
        }
    }

    public void cancelHideMessage() {
        handler.removeCallbacks(idleHideTask);
    }

    public void resetIdleTimer() {
        if (floatingGroup != null) {
            floatingGroup.setAlpha(1.0f);
        }
        scheduleIdleHide();
    }

    public static void scheduleAutoHide(FloatingBallController controller, boolean hide) {
        if (hide) {
            controller.scheduleIdleHide();
        } else {
            controller.resetIdleTimer();
        }
    }

    /** Fades the idle ball to the stored idle alpha (percent) once its idle time is up (updateIconFade); a touch only clears that. */
    public void fadeIcon() {
        if (floatingGroup != null && !dragging && iconFadePending) {
            floatingGroup.animate().alpha(overlaySettings.prefs.prefs.getInt("IdleAlpha", 50) / 100f).setDuration(300L).start();
        }
        iconFadePending = false;
    }

    public void updateIconFade() {
        iconFadePending = true;
        fadeIcon();
    }

    public void scheduleNudge() {
        handler.removeMessages(11);
        if (autoMove) {
            handler.sendEmptyMessageDelayed(11, 60000L);
        }
    }

    public void resetNudge() {
        nudgeOffsetX = 0;
        nudgeOffsetY = 0;
    }

    public void resetTouch() {
        touchState = 0;
        pressHeld = false;
        pressRunning = false;
        longPressPending = false;
        longPressActive = false;
        gestureConsumed.set(false);
    }

    // ---- icon ----

    /** Multiple icons: shows the next icon of the list. */
    public void cycleIcon() {
        ButtonIcon icon = floatingButtonIcon;
        if (icon == null || icon.iconResIdList == null || icon.iconResIdList.length == 0 || iconView == null) {
            return;
        }
        icon.order = (icon.order + 1) % icon.iconResIdList.length;
        iconView.setImageResource(icon.iconResIdList[icon.order]);
    }

    public void scheduleIconRefresh(boolean restart) {
        handler.removeCallbacks(iconRefreshTask);
        ButtonIcon icon = floatingButtonIcon;
        if (icon != null && icon.sourceType == 10) {
            int index = icon.iconDurationList != null && icon.iconDurationList.length > 0 ? icon.order % icon.iconDurationList.length : -1;
            long delay = index >= 0 ? icon.iconDurationList[index] * 1000L : 5000L;
            handler.postDelayed(iconRefreshTask, restart ? delay : 0L);
        }
    }

    public void cancelClockRefresh() {
        handler.removeCallbacks(iconRefreshTask);
    }

    public void startClockAnimation() {
        scheduleIconRefresh(false);
    }

    public void hideClock() {
        cancelClockRefresh();
    }

    public void showUnavailableIcon() {
        if (iconView != null) {
            iconView.setImageResource(DrawableIds2.ic_notification);
        }
    }

    public void updateIconAsync(boolean refresh, boolean animate) {
        refreshIcon();
    }

    public ImageView getIconView() {
        return iconView;
    }

    public View getButtonContentView() {
        return floatingGroup != null ? floatingGroup : floatingRootView;
    }

    public void setButtonPressed(boolean pressed, boolean animate) {
        View content = getButtonContentView();
        if (content != null) {
            content.setPressed(pressed);
            content.setScaleX(pressed ? 0.9f : 1.0f);
            content.setScaleY(pressed ? 0.9f : 1.0f);
        }
    }

    public void setLayoutState(boolean dragging, boolean refresh, boolean animate, int x, int y) {
        this.dragging = dragging;
        if (refresh) {
            refreshLayout();
        }
    }

    public void updateNotification(boolean show) {
        if (notifyGroupRoot != null) {
            notifyGroupRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // ---- ripple and label ----

    public void setRippleVisible(boolean visible) {
        if (mRippleEffectWindowRootGroup == null || buttonParams == null) {
            return;
        }
        if (visible) {
            rippleWindowParams.x = buttonParams.x;
            rippleWindowParams.y = buttonParams.y;
            if (!mRippleEffectWindowRootGroup.isAttachedToWindow()) {
                try {
                    windowManager.addView(mRippleEffectWindowRootGroup, rippleWindowParams);
                } catch (RuntimeException e) {
                    return;
                }
            } else {
                updateViewLayout(mRippleEffectWindowRootGroup, rippleWindowParams);
            }
            mRippleEffectWindowRootGroup.setVisibility(View.VISIBLE);
        } else {
            mRippleEffectWindowRootGroup.setVisibility(View.GONE);
        }
    }

    public void showRipple(boolean show) {
        rippleMode = show;
        setRippleVisible(show);
        if (longPressRippleView != null) {
            if (show) {
                longPressRippleView.setRingFlags(ringCenter, ringTop, ringBottom, ringLeft, ringRight, ringUpperLeft, ringUpperRight, ringLowerLeft, ringLowerRight);
                longPressRippleView.startRipple();
            } else {
                longPressRippleView.stopRipple();
            }
        }
    }

    public String getLongPressLabel() {
        return getLongPressButtonTitle();
    }

    public String getLongPressButtonTitle() {
        return getButtonTitle(buttonActionStore.getLongButton(1, serviceId));
    }

    /** Shows the action's title in a label window over the screen, or hides it. */
    public void showFullScreenInfo(String title, boolean show) {
        if (labelView == null) {
            return;
        }
        if (!show || TextUtils.isEmpty(title)) {
            hideFullScreenInfo();
            return;
        }
        labelView.setText(title);
        if (!labelView.isAttachedToWindow()) {
            WindowManager.LayoutParams params = newWindowParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            params.gravity = Gravity.CENTER;
            try {
                windowManager.addView(labelView, params);
            } catch (RuntimeException e) {
                return;
            }
        }
        labelView.setVisibility(View.VISIBLE);
    }

    public void hideFullScreenInfo() {
        if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }
    }

    public void showActionLabel(String label, boolean show) {
        showFullScreenInfo(label, show);
    }

    /** Shows the label for 1.5 s (message 16 clears it). */
    public void updateLabel(String label, boolean show) {
        showFullScreenInfo(label, show);
        if (show) {
            handler.removeMessages(16);
            handler.sendEmptyMessageDelayed(16, 1500L);
        }
    }

    // ---- actions ----

    /** Runs a gesture's button item, showing its title briefly. */
    public void onButtonClicked(int action, long time, String title, ButtonItem item) {
        if (service == null || !isActionSet(item)) {
            return;
        }
        // The vibration row of the trigger settings (one switch for all buttons) with this button's duration and strength.
        if (AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs.prefs.getBoolean("ActionVibrate", false)) vibrate();
        AccessibilityHelper.performButtonAction(service, action, item, time, title, serviceId);
        scheduleIdleHide();
    }

    /** One pulse of the stored duration (1-15) and strength (-1: the default, 128), as the vibration dialog sets them. */
    public void vibrate() {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        int strength = overlaySettings.prefs.prefs.getInt("ActionVibrateStrength", 128);
        if (vibrator != null && vibrator.hasVibrator()) AppHelper.vibrateWithPattern(context, vibrator, AppHelper.getVibrationPattern(overlaySettings.prefs.prefs.getInt("ActionVibrateDuration", 1)), strength == -1 ? 128 : strength);
    }

    public void triggerAction(int action, long time, String title, ButtonItem item) {
        onButtonClicked(action, time, title, item);
    }

    /** The long press ran: its action, unless a swipe took the gesture. */
    public void onLongPressHandled() {
        if (gestureConsumed.get()) {
            return;
        }
        longPressActive = false;
        triggerAction(2002, 1002L, getLongPressButtonTitle(), buttonActionStore.getLongButton(1, serviceId));
    }

    // ---- menus ----

    /** Opens a menu next to the ball. */
    public void openMenu(long menuId, boolean animate, String title) {
        if (service == null) {
            return;
        }
        int centerX = buttonParams != null ? buttonParams.x + ballWidth / 2 : screenWidth / 2;
        int centerY = buttonParams != null ? buttonParams.y + ballHeight / 2 : screenHeight / 2;
        ActivityMenu.start(service, 1, centerX, centerY, menuId, title, -1L, -1, -1, serviceId);
    }

    /** Reopens the current menu for the new orientation. */
    public void openMenu(int menuOrientation) {
        if (currentMenuController != null) {
            currentMenuController.reload();
        }
    }

    public void showQuickMenu(int fromType, int fromX, int fromY, long menuId, String title, boolean animate, long fromMenuId, int pageIndex, int itemIndex, int fromServiceId) {
        if (service == null) {
            return;
        }
        ActivityMenu.start(service, fromType, fromX, fromY, menuId, title, fromMenuId, pageIndex, itemIndex, fromServiceId);
    }

    public void removeMenu(FloatingMenu menu) {
        if (menu != null) {
            menu.release(true);
        }
        if (menu == currentMenuController) {
            currentMenuController = null;
        }
    }

    public void closeQuickMenu(boolean closeAll) {
        if (currentMenuController != null) {
            currentMenuController.close(closeAll);
            currentMenuController = null;
        }
        if (quickMenuLayout != null) {
            quickMenuLayout.setVisibility(View.GONE);
        }
    }

    public void dismissMenu(long delay, boolean animate) {
        closeQuickMenu(true);
    }

    // ---- screen recorder ----

    public void showRecorderPanel(String duration, boolean show) {
        if (screenRecorderDuration != null && duration != null) {
            screenRecorderDuration.setText(duration);
        }
        if (screenRecorderGroup != null) {
            screenRecorderGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void toggleRecordPanel(boolean show) {
        showRecorderPanel(null, show);
    }

    /** Ends recording: the recorder panel goes and the ball shows its own icon again. */
    public void stopRecording(boolean finished) {
        if (!finished && service != null) {
            ResultHelper.showResult(service, false);
        }
        showRecorderPanel("", false);
        if (floatingGroupNormal != null) {
            floatingGroupNormal.setAlpha(1.0f);
        }
        if (notifyGroupRoot != null) {
            notifyGroupRoot.setVisibility(View.GONE);
        }
        setFloatingVisible(true);
    }

    // ---- touch ----

    /** Feeds the ball's touches to the gesture detector and to the move and release handling. */
    public boolean onTouch(MotionEvent event) {
        lastTouchX = event.getRawX();
        lastTouchY = event.getRawY();
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Swipe sensitivity (0-100, one for all buttons; 95 by default, the system's touch slop): the higher,
                // the shorter a swipe. The long press comes after the stored long-press time, unless the finger moves.
                touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * (105 - AppSettingsHub.getSwipeSensitivity(context)) / 10f;
                longPressDown = MotionEvent.obtain(event);
                handler.postDelayed(longPressTask, overlaySettings.prefs.prefs.getLong("LongPressTimeout", ViewConfiguration.getLongPressTimeout()));
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downTouchX) > touchSlop || Math.abs(event.getRawY() - downTouchY) > touchSlop) {
                    handler.removeCallbacks(longPressTask);
                    // A move past the button's swipe distance is no tap, though the detector's own slop may be longer.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    gestureDetector.onTouchEvent(cancel);
                    cancel.recycle();
                }
                touchHandler.onMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                touchHandler.onUp(event);
                break;
            default:
                break;
        }
        // The animated pet in this window is grabbed, dragged and dropped by the same touches.
        if (catAnimationView != null) catAnimationView.handleTouch(event);
        if (dogAnimationView != null) dogAnimationView.handleTouch(event);
        return true;
    }

    public MotionEvent longPressDown;
    public final Runnable longPressTask = () -> new GestureForwarder().onLongPress(longPressDown);

    /** Hands the platform's gesture callbacks on to the touch handler. */
    public final class GestureForwarder extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            downTouchX = e.getRawX();
            downTouchY = e.getRawY();
            return touchHandler.onDown(e) || true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The release (touchHandler.onUp) runs the long press, or the swipe it ends in.
            longPressActive = true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            touchHandler.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return touchHandler.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return touchHandler.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return touchHandler.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return touchHandler.onDoubleTapEvent(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return e1 != null && touchHandler.onScrollStart(e1, e2);
        }
    }
}
