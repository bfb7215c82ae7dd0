/*
 * Runs as a foreground service that carries out the screen-lock action and a few related system
 * actions. Other components reach it in one of two ways: they start it with an action intent,
 * which onStartCommand handles, or, while serviceAlive is true, they send a local broadcast to the
 * receiver registered in onCreate. A lock request begins in handlePress, which sets lockRequested,
 * may vibrate or play a sound, and then either calls lockDevice or posts lockScreenRunnable on
 * mainHandler. lockDevice consumes the flag and chooses how to lock. Sound playback work goes to a
 * background HandlerThread that is created when first needed.
 */
package com.obvania.buttonmaster.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccessibilityCheckScheduler;
import unnamed.AccessibilityHelper;
import unnamed.AppBroadcastReceiver;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BackgroundServiceHelper;
import unnamed.BackgroundServiceRunnable;
import unnamed.BaseForegroundService;
import unnamed.BroadcastQueue;
import unnamed.ButtonMenuManager;
import unnamed.Debouncer;
import unnamed.DialogFactory;
import unnamed.FeatureKind;
import unnamed.ConcatHelper;
import unnamed.Logger3;
import unnamed.MultiTypeHandler;
import unnamed.SafeServiceUtils;
import unnamed.ScreenSettings;
import unnamed.ServiceActionReceiver;
import unnamed.ServiceMessageHandler;
import unnamed.SettingsProvider;
import unnamed.StringResourceIds;
import unnamed.WavExtractorsFactory;

public final class ServiceBackground extends BaseForegroundService {
    /**
     * Created in onCreate and cleared of all work in onDestroy. It carries lockScreenRunnable,
     * soundEffectEndRunnable and the 10001 message that scheduleNotificationUpdate posts. Most
     * methods use it without a null check, so they must run after onCreate.
     */
    public ServiceMessageHandler mainHandler;
    /**
     * Handler on handlerThread. postToHandlerThread creates both on first use, and onDestroy
     * clears them.
     */
    public ServiceMessageHandler threadHandler;
    public HandlerThread handlerThread;
    /**
     * Holds the MediaPlayer used for sound effects. startListening creates it when unlock sound is
     * enabled, and handlePress creates it when a press needs a sound. stopListening releases it
     * and sets it to null.
     */
    public ButtonMenuManager soundPlayer;
    /**
     * handlePress sets this and lockDevice consumes it with getAndSet(false). A press therefore
     * locks at most once, even if lockDevice is reached both directly and through a posted
     * runnable. handlePress clears it early when the accessibility prompt cancels the press.
     */
    public final AtomicBoolean lockRequested = new AtomicBoolean(false);
    /**
     * Wall-clock time at which the current press's vibration ends. It equals the press time when
     * vibration is off, and handlePress uses it to work out how long to wait before locking.
     */
    public long vibrationEndTime;
    /**
     * True from the end of onCreate until onDestroy. The static senders use it to choose between a
     * local broadcast to the running instance and starting the service.
     */
    public static boolean serviceAlive;
    /**
     * Assigned once per process from AppHelper.nextNotificationIdB(). Later service instances
     * reuse the same id for the shared notification.
     */
    public static int foregroundNotificationId = -1;
    /**
     * Never assigned in this class. When it is non-null, updateForegroundNotification shows it
     * under foregroundNotificationId instead of building its own notification.
     */
    public static Notification notification = null;

    /**
     * Id of a separate notification. updateForegroundNotification cancels it and resets this to -1
     * when it falls back to its own notification.
     */
    public static int stateNotificationId = -1;
    // 锁定屏幕
    public final BackgroundServiceRunnable lockScreenRunnable;
    /**
     * scheduleSoundEffectStop posts this at once. handlePress posts it after a delay when a
     * positive SoundEffectDuration is set. Every post first removes any copy still pending.
     */
    public final BackgroundServiceRunnable soundEffectEndRunnable;
    /**
     * Receives the app's local broadcasts for this service's actions. It is registered in onCreate
     * and unregistered in onDestroy.
     */
    public final ServiceActionReceiver actionReceiver;
    /**
     * While receiverRegistered is true, receives screen on and off broadcasts, plus user-present
     * when unlock sound is enabled.
     */
    public final AppBroadcastReceiver screenReceiver;
    public final Debouncer lockScreenThrottle;
    /**
     * startListening sets this to true even if registerReceiver threw, so the unregister call in
     * stopListening has to tolerate IllegalArgumentException.
     */
    public boolean receiverRegistered;

    public ServiceBackground() {
        // 锁定屏幕防抖动处理
        this.lockScreenThrottle = new Debouncer(750L, "performLockScreen");
        // handlePress posts this to lock once the vibration ends. lockDevice removes it so that a
        // lock already carried out does not leave it pending.
        this.lockScreenRunnable = new BackgroundServiceRunnable(this, 1);
        // 按钮功能音效播放结束后执行
        this.soundEffectEndRunnable = new BackgroundServiceRunnable(this, 2);
        this.actionReceiver = new ServiceActionReceiver(this);
        this.screenReceiver = new AppBroadcastReceiver(this, 18);
    }

    @Override
    public final IBinder onBind(@NonNull final Intent intent) {
        return null;
    }

    /**
     * Entry point for lock requests from other components. A running instance gets a local
     * broadcast. Otherwise the service is started in the foreground with the same action, and
     * onStartCommand sends it through lockScreenThrottle. A null context does nothing.
     */
    public static final void sendLockScreen(final Context context) {
        if (context == null) {
            return;
        }
        if (ServiceBackground.serviceAlive) {
            BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ServiceBackground.action.LOCK_SCREEN"));
        } else {
            SafeServiceUtils.startForegroundServiceSafely(context, ConcatHelper.buildServiceIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.LOCK_SCREEN"), FeatureKind.NONE, null);
        }
    }

    /**
     * Stores the lock-screen enabled flag. Enabling calls ensureBackgroundService only for
     * premium. Disabling sends DISABLE_SERVICE only when the build is not premium and an instance
     * is alive. A null context changes nothing.
     */
    public static final void setServiceEnabled(final Context context, final boolean enabled) {
        if (context != null) {
            if (enabled) {
                ScreenSettings.getLockScreenSettings().setEnabled(true);
                if (BackgroundServiceHelper.isPremium()) {
                    BackgroundServiceHelper.ensureBackgroundService(context);
                }
            } else {
                ScreenSettings.getLockScreenSettings().setEnabled(false);
                if (!BackgroundServiceHelper.isPremium() && ServiceBackground.serviceAlive) {
                    BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ServiceBackground.action.DISABLE_SERVICE"));
                }
            }
        }
    }

    /**
     * Follows the same pattern as sendLockScreen, but one explicit intent with the action serves
     * as both the broadcast and the start intent.
     */
    public static final void sendTurnOffKeepScreenOn(final Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = ConcatHelper.buildServiceIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.TURN_OFF_KEEP_SCREEN_ON");
        if (ServiceBackground.serviceAlive) {
            BroadcastQueue.getInstance(context).sendBroadcast(intent);
        } else {
            SafeServiceUtils.startForegroundServiceSafely(context, intent, FeatureKind.NONE, null);
        }
    }

    /**
     * Runs work for the message code what on a background thread, creating the thread and its
     * handler on first use. getLooper waits until the started thread's looper is ready, and
     * getClass acts as a null check. Removing queued messages before sending collapses repeated
     * requests for the same code into one.
     */
    public final void postToHandlerThread(final int what) {
        // Create HandlerThread if it doesn't exist.
        if (this.handlerThread == null) {
            (this.handlerThread = new HandlerThread("ServiceBackground-NoneUIHandlerThread")).start();
            final Looper looper = this.handlerThread.getLooper();
            looper.getClass();
            this.threadHandler = new ServiceMessageHandler(this, looper);
        }
        // Post immediately to trigger sound playback in background thread.
        this.threadHandler.removeMessages(what);
        this.threadHandler.sendEmptyMessage(what);
    }

    /**
     * Unregisters the screen receiver and releases the sound player. It returns true only if the
     * receiver had been registered, and receiverRegistered is false afterwards. Errors from
     * unregistering or releasing are swallowed, so teardown carries on past a receiver that was
     * never registered or a player that fails.
     */
    public final boolean stopListening() {
        if (this.receiverRegistered) {
            try {
                this.unregisterReceiver(this.screenReceiver);
            } catch (IllegalArgumentException ex) {
            }
        }
        final ButtonMenuManager soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            try {
                // Detaches this service from the player before the player is released. handlePress
                // sets menuKey to this.
                soundPlayer.menuKey = null;
                final MediaPlayer mediaPlayer = (MediaPlayer) soundPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    soundPlayer.prepared = false;
                }
            } catch (Exception ex2) {
            }
            this.soundPlayer = null;
        }
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            return true;
        }
        return false;
    }

    /**
     * Locks only if a press is pending; when none is, it just stops the sound and refreshes the
     * notification. The method is chosen in this order: with fingerprint support on, a fake
     * screen-off activity is shown; otherwise, on API 28+ without admin lock, the accessibility
     * service is asked to lock; otherwise DevicePolicyManager.lockNow is called, and its
     * SecurityException, thrown when the app is not an active admin, is ignored.
     */
    public final void lockDevice() {
        if (!lockRequested.getAndSet(false)) {
            if (this.soundPlayer != null) {
                this.soundPlayer.stopSound();
                this.soundPlayer.menuKey = null;
            }
            this.scheduleNotificationUpdate();
            return;
        }
        final ServiceMessageHandler mainHandler = this.mainHandler;
        mainHandler.getClass();
        // Cancels a delayed lock that handlePress may still have queued, because this call already
        // performs the lock.
        mainHandler.removeCallbacks(this.lockScreenRunnable);

        if (ScreenSettings.getLockScreenSettings().isFingerprintSupportEnabled()) {
            AppHelper.showStartInBackgroundToast(this);
            final Intent intent = new Intent(this, ActivityFakeScreenOff.class);
            intent.setFlags(335544320);
            // On API 29+, with BtnSlowResponseEnabled on (it defaults to true) and the
            // accessibility service running, the activity is launched through that service.
            // Otherwise it goes through the app's start-or-pending helper.
            if (Build.VERSION.SDK_INT >= 29 && AppPreferences2.instance.settings.prefs.getBoolean("BtnSlowResponseEnabled", true)
                    && ServiceAppAccessibility.running) {
                ServiceAppAccessibility.launchActivity(this, intent);
            } else {
                AppHelper.startActivityOrPending(this, intent, ActivityFakeScreenOff.classHash);
            }
        } else if (Build.VERSION.SDK_INT >= 28 && !ScreenSettings.getLockScreenSettings().settings.prefs.getBoolean("AdminLockEnabled", false)) {
            // Starts ServiceAppAccessibility with the lock action, then queues an accessibility
            // check labelled with the lock-screen string.
            final Intent intent = new Intent(this, ServiceAppAccessibility.class);
            intent.setAction("com.obvania.buttonmaster.freels");
            this.startService(intent);
            AccessibilityCheckScheduler.enqueueAccessibilityCheck(this.getString(StringResourceIds.lec_lock_screen));
        } else {
            try {
                final Object systemService = this.getApplicationContext().getSystemService("device_policy");
                systemService.getClass();
                ((DevicePolicyManager) systemService).lockNow(); // 调用设备策略管理器的 lockNow() 方法
            } catch (SecurityException ex) {
            }
        }

        if (this.soundPlayer != null) {
            this.soundPlayer.stopSound();
            this.soundPlayer.menuKey = null;
        }
        this.scheduleNotificationUpdate();
    }

    /**
     * Returns at once if already registered. The sound player and the USER_PRESENT action are
     * added only when unlock sound is enabled, while screen on and off are always listened for.
     */
    public final void startListening() {
        if (this.receiverRegistered) {
            return;
        }
        if (ScreenSettings.getLockScreenSettings().isUnlockSoundEffectEnabled()) {
            this.soundPlayer = new ButtonMenuManager(this);
        }
        final IntentFilter intentFilter = new IntentFilter();
        if (ScreenSettings.getLockScreenSettings().isUnlockSoundEffectEnabled()) {
            intentFilter.addAction("android.intent.action.USER_PRESENT");
        }
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        try {
            this.registerReceiver(this.screenReceiver, intentFilter); // 注册接收系统解锁、黑屏/亮屏广播
        } catch (IllegalArgumentException ex) {}
        this.receiverRegistered = true;
    }

    /**
     * Complements handlePress. When SoundEffectDuration is unset or not positive (it defaults to
     * -1), no delayed end was posted, so the end runnable is posted now after any pending copy is
     * removed. With a positive duration this does nothing, and handlePress's delayed post stands.
     */
    public final void scheduleSoundEffectStop() {
        // 未设置固定音效时长时立即执行
        if (ScreenSettings.getLockScreenSettings().settings.prefs.getInt("SoundEffectDuration", -1) <= 0) {
            final ServiceMessageHandler mainHandler = this.mainHandler;
            mainHandler.getClass();
            mainHandler.removeCallbacks(this.soundEffectEndRunnable);

            final ServiceMessageHandler mainHandler2 = this.mainHandler;
            mainHandler2.getClass();
            mainHandler2.post(this.soundEffectEndRunnable);
        }
    }

    /**
     * Requests a pinned home-screen shortcut; onStartCommand calls this only on API 26+. The id is
     * built from the current time in seconds. The shortcut's intent runs the button action with
     * the alternate action id when the item's custom id is 83, and with the default id otherwise,
     * including when the item is null. The service PendingIntent carries SHORTCUT_PINNED, and
     * onStartCommand answers that action with a success toast.
     */
    public final void createHomeShortcut(final String charSequence, final Icon icon, final ButtonItem parcelableExtra2) {
        if (this.mainHandler != null) {
            // Drops a queued notification refresh; a new one is scheduled at the end of the
            // method.
            this.mainHandler.removeMessages(10001);
        }

        final String buttonMasterHomeShortcutId = DialogFactory.formatId(System.currentTimeMillis() / 1000L, "buttonmaster");

        ShortcutInfo shortcut;
        final ShortcutInfo.Builder intent = new ShortcutInfo.Builder(this, buttonMasterHomeShortcutId);
        final ShortcutManager systemService = MultiTypeHandler.asShortcutManager(this.getSystemService(MultiTypeHandler.shortcutManagerClass()));
        intent.setIcon(icon);
        intent.setShortLabel(charSequence);
        intent.setIntent(ActivityPerformActionHelper.buildActionIntent(this, 2008, parcelableExtra2, (parcelableExtra2 != null && parcelableExtra2.getCustomId() == 83)
                ? SettingsProvider.getInstance().getAlternateActionId()
                : SettingsProvider.getInstance().getDefaultActionId(), charSequence));
        shortcut = intent.build();

        shortcut.getClass();
        final Intent intent2 = new Intent(this, ServiceBackground.class);
        intent2.setAction("com.obvania.buttonmaster.free.ServiceBackground.action.SHORTCUT_PINNED");
        final PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, intent2, 201326592);
        final IntentSender intentSender = servicePendingIntent.getIntentSender();

        systemService.requestPinShortcut(shortcut, intentSender); // 将快捷方式固定添加到主屏幕上

        AppPreferences2.instance.onShortcutCreated();
        this.scheduleNotificationUpdate();
    }

    /**
     * Starts a lock request from a button press. It marks lockRequested and checks the
     * accessibility service when that service will do the lock. It then gives vibration feedback
     * and either hands off to sound playback or schedules the lock for when the vibration ends.
     */
    public final void handlePress() {
        if (this.mainHandler != null) { this.mainHandler.removeMessages(10001); }
        this.lockRequested.set(true);

        // Step 1: Accessibility check for API 28+
        if (Build.VERSION.SDK_INT >= 28 && !ScreenSettings.getLockScreenSettings().isFingerprintSupportEnabled() && !ScreenSettings.getLockScreenSettings().settings.prefs.getBoolean("AdminLockEnabled", false)) {
            if (!AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
                ActivityPerformActionHelper.launchAccessibilityEnablePrompt(this, this.getString(StringResourceIds.lec_lock_screen));
                this.scheduleNotificationUpdate();
                this.lockRequested.set(false);
                return;
            }
        }

        final boolean vibrateEnabled = ScreenSettings.getLockScreenSettings().isVibrateEnabled();
        final boolean soundEnabled = ScreenSettings.getLockScreenSettings().isSoundEffectEnabled();
        long delayMillis2 = 0L;
        long vibrationDuration = 0L;

        // Step 2: Vibrate - if enabled
        if (vibrateEnabled) {
            this.vibrationEndTime = System.currentTimeMillis();
            final Vibrator vibrator;
            if (Build.VERSION.SDK_INT >= 31) {
                final Object systemService = this.getApplicationContext().getSystemService("vibrator_manager");
                systemService.getClass();
                final VibratorManager vibratorManager = WavExtractorsFactory.asVibratorManager(systemService);
                vibrator = vibratorManager.getDefaultVibrator();
                vibrator.getClass();
            } else {
                final Object systemService2 = this.getApplicationContext().getSystemService("vibrator");
                systemService2.getClass();
                vibrator = (Vibrator)systemService2;
            }
            // VibrateDuration (default 1) selects the pattern. A VibrateStrength of -1 falls back
            // to amplitude 128, which is also its default.
            final long[] vibrationPattern = AppHelper.getVibrationPattern(ScreenSettings.getLockScreenSettings().settings.prefs.getInt("VibrateDuration", 1));
            final SharedPreferences prefs = ScreenSettings.getLockScreenSettings().settings.prefs;
            int fixedHapticsAmplitude = 128;
            final int vibrateStrength = prefs.getInt("VibrateStrength", 128);
            if (vibrateStrength != -1) {
                fixedHapticsAmplitude = vibrateStrength;
            }
            if (vibrator.hasVibrator()) {
                AppHelper.vibrateWithPattern(this, vibrator, vibrationPattern, fixedHapticsAmplitude);
            }

            // 振动时长上限 4000ms
            vibrationDuration = vibrationPattern[2] + vibrationPattern[3] + vibrationPattern[1];
            if (vibrationDuration > 4000L) {
                vibrationDuration = 4000L;
            }

            this.vibrationEndTime += vibrationDuration;
            delayMillis2 = vibrationDuration;
        } else {
            this.vibrationEndTime = System.currentTimeMillis();
        }

        // Step 3: Sound effect - if enabled
        if (soundEnabled) {
            // The delay is the larger of the vibration length and SoundEffectDuration, capped at
            // 4000 ms. For example, vibration 300 with sound 1500 gives 1500, sound unset (-1)
            // keeps 300, and sound 6000 gives 4000.
            final int soundEffectDuration = ScreenSettings.getLockScreenSettings().settings.prefs.getInt("SoundEffectDuration", -1);

            // Calculate actual duration = max(vibration duration, sound effect duration)
            long effectiveDuration;
            final long delayMillis3 = effectiveDuration = delayMillis2;
            if (soundEffectDuration > delayMillis3) {
                effectiveDuration = soundEffectDuration;
            }

            long delayMillis4 = 4000L;
            if (effectiveDuration <= 4000L) {
                delayMillis4 = effectiveDuration;
            }

            if (this.soundPlayer == null) {
                this.soundPlayer = new ButtonMenuManager(this);
            }

            // Links the player to this service for the current press. The no-sound path and
            // lockDevice clear the link.
            this.soundPlayer.menuKey = this;

            final ServiceMessageHandler mainHandler = this.mainHandler;
            mainHandler.getClass();
            mainHandler.removeCallbacks(this.soundEffectEndRunnable);

            // If fixed sound duration > 0, schedule stop after delay
            if (soundEffectDuration > 0) {
                final ServiceMessageHandler mainHandler2 = this.mainHandler;
                mainHandler2.getClass();
                mainHandler2.postDelayed(this.soundEffectEndRunnable, delayMillis4);
            }

            // Post to background thread for actual audio playback
            this.postToHandlerThread(100);
            return;
        }

        // Step 4: No sound effect path
        if (this.soundPlayer != null) {
            this.soundPlayer.menuKey = null;
        }

        // Step 5: Calculate scheduled lock time based on actual delay
        final long currentTime = System.currentTimeMillis();
        final long delayMillis7 = this.vibrationEndTime - currentTime;
        long delayMillis8 = delayMillis7;
        if (delayMillis7 > 4000L) {
            delayMillis8 = 4000L;
        }

        if (delayMillis8 <= 0L) {
            this.lockDevice();
        } else {
            final ServiceMessageHandler mainHandler3 = this.mainHandler;
            mainHandler3.getClass();
            mainHandler3.postDelayed(this.lockScreenRunnable, delayMillis8);
        }
    }

    /**
     * Collapses refreshes by removing any pending 10001 message before sending a new one with zero
     * delay, so several calls in a row are handled once. Needs mainHandler, which exists only
     * after onCreate.
     */
    public final void scheduleNotificationUpdate() { // 稍后更新通知
        final ServiceMessageHandler mainHandler = this.mainHandler;
        mainHandler.getClass();
        mainHandler.removeMessages(10001);

        final ServiceMessageHandler mainHandler2 = this.mainHandler;
        mainHandler2.getClass();
        mainHandler2.sendEmptyMessageDelayed(10001, (long)0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        if (ServiceBackground.foregroundNotificationId == -1) {
            ServiceBackground.foregroundNotificationId = AppHelper.nextNotificationIdB();
        }

        this.mainHandler = new ServiceMessageHandler(this);
        this.updateForegroundNotification();

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmaster.free.ServiceBackground.action.RESET_SERVICE");
        intentFilter.addAction("com.obvania.buttonmaster.free.ServiceBackground.action.UPDATE_NOTIFICATION");
        intentFilter.addAction("com.obvania.buttonmaster.free.ServiceBackground.action.DISABLE_SERVICE");
        intentFilter.addAction("com.obvania.buttonmaster.free.ServiceBackground.action.LOCK_SCREEN");
        intentFilter.addAction("com.obvania.buttonmaster.free.ServiceBackground.action.CREATE_HOME_BUTTON_O");
        intentFilter.addAction("com.obvania.buttonmaster.free.ServiceBackground.action.TURN_OFF_KEEP_SCREEN_ON"); // sendTurnOffKeepScreenOn while alive
        try {
            BroadcastQueue.getInstance(this).registerReceiver(this.actionReceiver, intentFilter); // 注册本应用其他组件发送的本地广播
        } catch (IllegalArgumentException ex) {}

        ServiceBackground.serviceAlive = true;
    }

    @Override
    public final void onDestroy() {
        try {
            BroadcastQueue.getInstance(this).unregisterReceiver(this.actionReceiver);
        } catch (IllegalArgumentException ex) {}

        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.threadHandler != null) {
            this.threadHandler.removeCallbacksAndMessages(null);
            this.threadHandler = null;
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread = null;
        }

        this.stopListening();
        ServiceBackground.serviceAlive = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(@Nullable final Intent intent, final int flags, final int startId) {
        this.updateForegroundNotification();
        if (intent == null) {
            this.startListening();
            return BackgroundServiceHelper.isPremium() ? 1 : 2;
        }
        final String action = intent.getAction();

        if ("com.obvania.buttonmaster.free.ServiceBackground.action.ENABLE_SERVICE".equals(action)) {
            this.startListening();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.DISABLE_SERVICE".equals(action)) {
            this.stopListening();
            this.stopForegroundCompat(true);
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.UPDATE_NOTIFICATION".equalsIgnoreCase(action)) {
            // 通知已在方法开头更新
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.RESET_SERVICE".equalsIgnoreCase(action)) {
            // Re-registering applies changed settings, such as unlock sound, to the filter and the
            // player.
            if (this.receiverRegistered) { this.stopListening(); }
            this.startListening();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.LOCK_SCREEN".equalsIgnoreCase(action)) {
            this.lockScreenThrottle.submit(new BackgroundServiceRunnable(this, 0));
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.CREATE_HOME_BUTTON_O".equalsIgnoreCase(action)) {
            final String stringExtra = intent.getStringExtra("shortcutName");
            // On API 33+ the typed getParcelableExtra is used; older levels use the untyped form
            // and cast.
            final Icon shortcutIcon; if (Build.VERSION.SDK_INT >= 33) { shortcutIcon = intent.getParcelableExtra("shortcutIcon", Icon.class); } else { shortcutIcon = (Icon)intent.getParcelableExtra("shortcutIcon"); }
            final ButtonItem buttonItem; if (Build.VERSION.SDK_INT >= 33) { buttonItem = intent.getParcelableExtra("buttonItem", ButtonItem.class); } else { buttonItem = (ButtonItem)intent.getParcelableExtra("buttonItem"); }

            if (Build.VERSION.SDK_INT >= 26) {
                // getClass throws if shortcutName is missing. Below API 26 no shortcut is made and
                // only the notification refresh runs.
                stringExtra.getClass();
                this.createHomeShortcut(stringExtra, shortcutIcon, buttonItem);
            } else {
                this.scheduleNotificationUpdate();
            }
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.SHORTCUT_PINNED".equalsIgnoreCase(action)) { // 快捷方式已固定
            AppHelper.showLongToastNoCancel(this, this.getString(StringResourceIds.lec_msg_add_shortcut_to_home_success));
            this.scheduleNotificationUpdate();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.TURN_OFF_KEEP_SCREEN_ON".equalsIgnoreCase(action)) {
            if (this.mainHandler != null) {
                this.mainHandler.removeMessages(10001);
            }

            // 是否具有设置写入权限
            if (ActivityFunctionPermissionRequester.isPermissionNeeded(20)) { // 无权限写入
                final Context appContext = AppHelper.appContext;
                final Intent intent2 = ActivityFunctionPermissionRequester.buildRequestIntent(20, this.getString(StringResourceIds.lec_nv_button_finish), 1000, appContext);
                intent2.addFlags(268435456);
                this.startActivity(intent2);
            } else { // 有
                try { // 恢复系统默认息屏时间
                    // Restores the saved system timeout if one was recorded (any value but -1);
                    // otherwise it writes 15000 ms.
                    if (SettingsProvider.getInstance().settings.prefs.getInt("SystemDefaultScreenOffTimeout", -1) != -1) { Settings.System.putInt(this.getContentResolver(), "screen_off_timeout", SettingsProvider.getInstance().settings.prefs.getInt("SystemDefaultScreenOffTimeout", -1)); }
                    else { Settings.System.putInt(this.getContentResolver(), "screen_off_timeout", 15000); }

                    // 取消通知分栏常驻通知
                    final Object systemService = this.getApplicationContext().getSystemService("notification");
                    systemService.getClass();
                    ((NotificationManager)systemService).cancel(StringResourceIds.lec_click_to_turn_off_feature);

                    AppHelper.showShortToast(this, this.getString(StringResourceIds.lec_function_turn_off, this.getString(StringResourceIds.lec_keep_screen_on)));

                    // 通知功能已关闭
                    BroadcastQueue.getInstance(this).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED"));

                    // A failure in any of these steps is logged and the remaining steps are
                    // skipped, but the notification refresh after the block still runs.
                    if (AppPreferences2.instance.isNotificationEnabled()) { AppHelper.updateForegroundService(AppHelper.appContext, true, false, true); }
                } catch (Exception ex) { Logger3.error("ServiceBackground", ex.getMessage()); }
            }

            this.scheduleNotificationUpdate();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.SYSTEM_VOLUME_UP".equalsIgnoreCase(action)) {
            ButtonItem.raiseSystemVolume();
        } else if ("com.obvania.buttonmaster.free.ServiceBackground.action.SYSTEM_VOLUME_DOWN".equalsIgnoreCase(action)) {
            ButtonItem.lowerSystemVolume();
        }
        return BackgroundServiceHelper.isPremium() ? 1 : 2;
    }

    /**
     * On API 26+, puts the service in the foreground; below API 26 it does nothing. With a shared
     * notification, that notification is shown under the per-process id. Otherwise the separate
     * state notification is cancelled, and a notification titled with the app name is shown under
     * its own id. On API 31+, a ForegroundServiceStartNotAllowedException, thrown when a
     * foreground start is not allowed from the background, is caught and enableBackgroundService
     * is called instead.
     */
    public final void updateForegroundNotification() {
        if (Build.VERSION.SDK_INT >= 26) { // 创建前台服务通知
            if (ServiceBackground.notification != null) {
            // Android 12+ 在后台时候会抛出异常
            if (Build.VERSION.SDK_INT >= 31) {
                try {
                    startForegroundCompat(ServiceBackground.foregroundNotificationId, ServiceBackground.notification);
                } catch (ForegroundServiceStartNotAllowedException ex) {
                    BackgroundServiceHelper.enableBackgroundService(this);
                }
            } else {
                startForegroundCompat(ServiceBackground.foregroundNotificationId, ServiceBackground.notification);
            }

            } else {
                // 取消通知分栏常驻通知
                if (ServiceBackground.stateNotificationId != -1) {
                    final Object systemService = AppHelper.appContext.getSystemService("notification");
                    systemService.getClass();
                    ((NotificationManager)systemService).cancel(ServiceBackground.stateNotificationId);
                    ServiceBackground.stateNotificationId = -1;
                }
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        startForegroundCompat(StringResourceIds.lec_service_running_in_background, buildNotification(AppHelper.getAppName(true)));
                    } catch (ForegroundServiceStartNotAllowedException ex) {
                        BackgroundServiceHelper.enableBackgroundService(this);
                    }
                } else {
                    startForegroundCompat(StringResourceIds.lec_service_running_in_background, buildNotification(AppHelper.getAppName(true)));
                }
            }
        }
    }
}
