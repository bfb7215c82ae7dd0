/*
 * Runs the sensor side of air gestures. start reads each feature flag from preferences. It then
 * registers the proximity listener, and, when the flags call for them, the light sensor,
 * brightness observer, power and screen receivers and a call-state callback, and seeds the gesture
 * step queues. stop undoes each registration and drops the system services. Each listener,
 * receiver and task is built with this controller, so they share its public fields, among them the
 * step lists, currentGesture, callState and allowedToRun. Delayed work goes through two
 * main-looper handlers: handler runs the ScreenActionTask instances, and messageHandler holds
 * messages 0 and 1. start may be called while running; it stops first.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.obvania.buttonmaster.ui.MainApplication;

import java.util.ArrayList;
import java.util.Set;

public final class AirGestureController {
    /**
     * Both app sets are loaded in start only when their feature needs them and are left null
     * otherwise.
     */
    public Set screenOnStopInApps;
    public Set stopInApps;
    public BrightnessObserver brightnessObserver;
    public GestureFeedbackView feedbackView;
    public WindowManager windowManager;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public TelephonyCallbackImpl telephonyCallback;
    public Handler handler;
    public ServiceMessageHandler messageHandler;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public Sensor lightSensor;
    /**
     * Set true only at the end of a start that found a SensorManager; stop does nothing while it
     * is false.
     */
    public boolean started;
    public boolean screenOnStopInAppsEnabled;
    public boolean stopInAppsEnabled;
    public String currentGesture = "";
    public String previousGesture = "";
    public String gestureLabel = "";
    public boolean gestureWhenOffEnabled = false;
    public boolean gestureWhenOnEnabled = false;
    public boolean screenOffInCall = false;
    public boolean lockInCall = false;
    public boolean proximityOffEnabled = false;
    public boolean proximityWakeEnabled = false;
    public boolean useLightSensor = false;
    /**
     * start overwrites these initial values from preferences, whose defaults can differ:
     * RunningInCharging defaults to false there although this field starts true.
     */
    public boolean runInCharging = true;
    public boolean runInCall = false;
    /**
     * Derived in start from the battery state when running while charging is off; otherwise forced
     * to true.
     */
    public boolean allowedToRun = true;
    /**
     * volatile so a state written by the call-state callback is seen by other threads.
     */
    public volatile int callState = 0;
    /**
     * Queues of the moves still expected for each gesture; each is refilled by its reset method,
     * and popFirst takes moves from the front of such a list.
     */
    public final ArrayList screenOffSteps = new ArrayList<>();
    public final ArrayList screenOnSteps = new ArrayList<>();
    public final ArrayList holdSteps = new ArrayList<>();
    public final ArrayList pendingSteps = new ArrayList<>();
    public float brightnessThreshold = 150.0F;
    public boolean holdPending = false;
    /**
     * Each ScreenActionTask is a separate Runnable chosen by its int variant, so
     * handler.removeCallbacks cancels one kind of pending action without touching the others, as
     * setHoldPending, cancelLightTask and cancelProximityTask do.
     */
    public final ScreenActionTask holdTask = new ScreenActionTask(this, 0);
    public final CallStateListener callStateListener = new CallStateListener(this);
    public final GestureReceiver screenReceiver = new GestureReceiver(this, 0);
    public final ProximityLockListener sensorListener = new ProximityLockListener(this);
    public final GestureReceiver powerReceiver = new GestureReceiver(this, 1);
    public final ScreenActionTask proximityTask = new ScreenActionTask(this, 1);
    public final ScreenActionTask lightTask = new ScreenActionTask(this, 2);
    public final ScreenActionTask lockTask = new ScreenActionTask(this, 3);
    public final ScreenActionTask unlockTask = new ScreenActionTask(this, 4);
    public final ScreenActionTask wakeTask = new ScreenActionTask(this, 5);
    public final ScreenActionTask sleepTask = new ScreenActionTask(this, 6);
    /** A half-done screen-off gesture timed out (message 0 of messageHandler): start it over. */
    public final Runnable resetThirdRunnable = this::resetScreenOffSteps;
    /** A half-done screen-on gesture timed out (message 1 of messageHandler): start it over. */
    public final Runnable resetFourthRunnable = this::resetScreenOnSteps;
    /**
     * Captured when the controller is constructed, so AppHelper.appContext must already be set by
     * then.
     */
    public final Context context = AppHelper.appContext;

    /**
     * Removes and returns the head of a step list, and returns UNKNOWN instead of throwing when
     * the list is empty. Example: [IN, OUT, IN, HOLD] yields IN and leaves [OUT, IN, HOLD].
     */
    public static String popFirst(ArrayList arrayList) {
        try {
            return (String) arrayList.remove(0);
        } catch (IndexOutOfBoundsException e) {
            return "UNKNOWN";
        }
    }

    /**
     * Uses the application context directly, so it works before start; it logs and returns false
     * when there is no sensor service or no proximity sensor.
     */
    public static boolean hasProximitySensor() {
        SensorManager sensorManager = (SensorManager) AppHelper.appContext.getSystemService("sensor");
        if (sensorManager == null) {
            Logger3.error("p37", "sensorManager is null");
            return false;
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null) {
            return true;
        }
        Logger3.error("p37", "proximitySensor is null");
        return false;
    }

    /**
     * True only when the application object is a MainApplication whose foreground activity name
     * equals AirGestureTesting, ignoring case.
     */
    public static boolean isTestingForeground(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof MainApplication) {
            return "AirGestureTesting".equalsIgnoreCase(((MainApplication) applicationContext).getForegroundActName());
        }
        return false;
    }

    /**
     * Any queued holdTask is cancelled first. pending with immediate sets holdPending at once.
     * pending without immediate only queues holdTask for 2000 ms and leaves the flag as it is, and
     * does nothing without a handler. Not pending clears the flag.
     */
    public final void setHoldPending(boolean pending, boolean immediate) {
        Handler handler = this.handler;
        ScreenActionTask runnable = this.holdTask;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (pending) {
            if (immediate) {
                this.holdPending = true;
                return;
            }
            Handler delayHandler = this.handler;
            if (delayHandler != null) {
                delayHandler.postDelayed(runnable, 2000L);
            }
            return;
        }
        this.holdPending = false;
    }

    /**
     * Counts the screen as on when the window manager or display is missing, as before start or
     * after stop. Otherwise only Display.STATE_ON (2) counts, so doze and off states give false.
     */
    public final boolean isScreenOn() {
        WindowManager windowManager = this.windowManager;
        if (windowManager == null) {
            return true;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay != null) {
            return defaultDisplay.getState() == 2;
        }
        return true;
    }

    /**
     * Refills the screen-on queue with IN, OUT, IN, HOLD, clears currentGesture and puts the
     * feedback view, if any, back to state 0. resetScreenOffSteps does the same for its own list.
     */
    public final void resetScreenOnSteps() {
        this.screenOnSteps.clear();
        this.screenOnSteps.add("IN");
        this.screenOnSteps.add("OUT");
        this.screenOnSteps.add("IN");
        this.screenOnSteps.add("HOLD");
        this.currentGesture = "";
        GestureFeedbackView gestureFeedbackView = this.feedbackView;
        if (gestureFeedbackView != null) {
            gestureFeedbackView.setState(0);
        }
    }

    public final void resetScreenOffSteps() {
        this.screenOffSteps.clear();
        this.screenOffSteps.add("IN");
        this.screenOffSteps.add("OUT");
        this.screenOffSteps.add("IN");
        this.screenOffSteps.add("HOLD");
        this.currentGesture = "";
        GestureFeedbackView gestureFeedbackView = this.feedbackView;
        if (gestureFeedbackView != null) {
            gestureFeedbackView.setState(0);
        }
    }

    /**
     * The hold gesture needs only IN then HOLD; unlike the other resets, this one leaves the
     * feedback view alone.
     */
    public final void resetHoldSteps() {
        this.holdSteps.clear();
        this.holdSteps.add("IN");
        this.holdSteps.add("HOLD");
        this.currentGesture = "";
    }

    public final void start() {
        // A restart first tears down every registration, so receivers and listeners are not
        // registered twice.
        if (this.started) {
            stop();
        }
        this.windowManager = (WindowManager) AppHelper.appContext.getSystemService("window");
        this.powerManager = (PowerManager) AppHelper.appContext.getSystemService("power");
        SensorManager sensorManager = (SensorManager) AppHelper.appContext.getSystemService("sensor");
        this.sensorManager = sensorManager;
        // Without a sensor service nothing is registered and started stays false, so a later stop
        // does nothing.
        if (sensorManager == null) {
            return;
        }
        FeatureSettings2 featureSettings = AppPreferences2.instance;
        this.gestureWhenOffEnabled = featureSettings.isGestureWhenOffEnabled();
        this.gestureWhenOnEnabled = featureSettings.isGestureWhenOnEnabled();
        // Missing keys read as true for both in-call options. With runInCall also true, no call
        // tracking is registered below.
        this.screenOffInCall = ((PrefsStore) GestureFeedbackView.getInstance().store).prefs.getBoolean("ScreenOffInCallState", true);
        this.lockInCall = ((PrefsStore) GestureFeedbackView.getInstance().store).prefs.getBoolean("LockInCallState", true);
        this.screenOnStopInAppsEnabled = GestureFeedbackView.getInstance().isScreenOnStopInAppsEnabled();
        this.proximityOffEnabled = featureSettings.isProximityOffEnabled();
        this.proximityWakeEnabled = featureSettings.isProximityWakeEnabled();
        this.useLightSensor = SettingsProvider.getInstance().store.prefs.getBoolean("LightSensor", true);
        this.runInCharging = SettingsProvider.getInstance().store.prefs.getBoolean("RunningInCharging", false);
        this.runInCall = SettingsProvider.getInstance().store.prefs.getBoolean("RunningInCall", true);
        this.stopInAppsEnabled = SettingsProvider.getInstance().isStopInAppsEnabled();
        if (this.gestureWhenOnEnabled && this.screenOnStopInAppsEnabled) {
            this.screenOnStopInApps = ((PrefsStore) GestureFeedbackView.getInstance().store).prefs.getStringSet("AirGestureScreenOnStopInApps", null);
        } else {
            this.screenOnStopInApps = null;
        }
        // The general stop-in-apps list is loaded only when a proximity feature and the option are
        // both on. For example, proximityOffEnabled true with stopInAppsEnabled false gives null.
        if (!this.proximityWakeEnabled && !this.proximityOffEnabled || !this.stopInAppsEnabled) {
            this.stopInApps = null;
        } else {
            this.stopInApps = SettingsProvider.getInstance().store.prefs.getStringSet("StopInAppsList", null);
        }
        Context context = this.context;
        // Sensors are touched only when at least one gesture or proximity feature is on.
        if (this.gestureWhenOffEnabled || this.gestureWhenOnEnabled || this.proximityWakeEnabled || this.proximityOffEnabled) {
            // Gesture-only mode takes just the proximity sensor, with no light sensor and no
            // charging tracking.
            if (!this.proximityWakeEnabled && !this.proximityOffEnabled) {
                this.proximitySensor = this.sensorManager.getDefaultSensor(8);
            } else {
                if (!this.runInCharging) {
                    // Unregistering first stops a second start from registering the power receiver
                    // twice; the exception for a receiver that was not registered is ignored.
                    try {
                        context.unregisterReceiver(this.powerReceiver);
                    } catch (Exception e) {
                    }
                    // read the sticky battery broadcast to get the current charging state
                    IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    Intent batteryIntent = AppHelper.appContext.registerReceiver(null, batteryFilter);
                    // Running is allowed only while discharging (status 3) or when no battery
                    // intent comes back. For example, status 2 (charging) gives false. The power
                    // receiver registered next gets the plug and unplug broadcasts.
                    this.allowedToRun = !(batteryIntent != null && batteryIntent.getIntExtra("status", -1) != 3);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                    intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                    // RECEIVER_NOT_EXPORTED keeps other apps from sending to it; system power
                    // broadcasts still arrive.
                    ContextCompat.registerReceiver(context, this.powerReceiver, intentFilter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
                } else {
                    // Running while charging is allowed, so allowedToRun is fixed at true and plug
                    // changes are not tracked.
                    this.allowedToRun = true;
                }
                // The light sensor is only used together with a proximity feature.
                if (this.useLightSensor) {
                    this.lightSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                }
                this.proximitySensor = this.sensorManager.getDefaultSensor(8);
            }
            Sensor sensor = this.proximitySensor;
            if (sensor != null) {
                // Delay 0 is SENSOR_DELAY_FASTEST, so proximity changes arrive as quickly as the
                // device delivers them.
                this.sensorManager.registerListener(this.sensorListener, sensor, 0);
            }
            if (this.lightSensor != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    // The observer is created once and reused on later starts.
                    if (this.brightnessObserver == null) {
                        this.brightnessObserver = new BrightnessObserver(this);
                    }
                    contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, this.brightnessObserver);
                }
                // The handler is created here, ahead of the general check below, because this
                // branch posts to it right away.
                if (this.handler == null) {
                    this.handler = new Handler(Looper.getMainLooper());
                }
                Handler handler = this.handler;
                if (handler != null) {
                    handler.post(new ScreenActionTask(this, 7));
                }
                // The light sensor shares sensorListener with the proximity sensor but uses
                // SENSOR_DELAY_NORMAL (3), a slower rate.
                this.sensorManager.registerListener(this.sensorListener, this.lightSensor, 3);
            }
            // The queues are seeded only on this path, after the sensors are registered.
            resetScreenOffSteps();
            resetScreenOnSteps();
            resetHoldSteps();
            // Call tracking is needed only when some in-call behaviour is switched off, that is,
            // when any of the three in-call flags is false.
            if (!this.screenOffInCall || !this.lockInCall || !this.runInCall) {
                TelephonyManager telephonyManager = (TelephonyManager) AppHelper.appContext.getSystemService("phone");
                if (telephonyManager != null) {
                    // API 31 and later register a TelephonyCallback on the main executor. Older
                    // versions seed callState with the current state and then call listen with
                    // LISTEN_CALL_STATE (32).
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (this.telephonyCallback == null) {
                            this.telephonyCallback = new TelephonyCallbackImpl(this);
                        }
                        try {
                            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), this.telephonyCallback);
                        } catch (SecurityException e2) {
                            Logger3.error("p37", e2.getMessage());
                        }
                    } else {
                        try {
                            this.callState = telephonyManager.getCallState();
                            telephonyManager.listen(this.callStateListener, 32);
                        } catch (SecurityException e3) {
                            Logger3.error("p37", e3.getMessage());
                        }
                    }
                }
            }
        }
        // Screen on and off broadcasts are needed only with a proximity feature plus the light
        // sensor. stop checks the same flags to decide whether to unregister.
        if ((this.proximityWakeEnabled || this.proximityOffEnabled) && this.useLightSensor) {
            try {
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.SCREEN_ON");
                intentFilter2.addAction("android.intent.action.SCREEN_OFF");
                ContextCompat.registerReceiver(context, this.screenReceiver, intentFilter2, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e4) {
                DialogFactory.logException(e4, new StringBuilder("start "), "p37");
            }
        }
        // Both handlers are made to exist even when no sensor path ran, so later posts and message
        // cancels have a target.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (this.messageHandler == null) {
            this.messageHandler = new ServiceMessageHandler(this);
        }
        this.started = true;
    }

    /**
     * Undoes start: drops queued tasks and messages, unregisters receivers, the observer and the
     * sensor listeners, releases a held wake lock, clears the system services and ends call-state
     * tracking.
     */
    public final void stop() {
        Context context = this.context;
        if (!this.started) {
            return;
        }
        ServiceMessageHandler serviceMessageHandler = this.messageHandler;
        if (serviceMessageHandler != null) {
            // Removing every message clears pending gesture timeouts before the handler is
            // dropped.
            serviceMessageHandler.removeCallbacksAndMessages(null);
            this.messageHandler = null;
        }
        this.feedbackView = null;
        Handler handler = this.handler;
        if (handler != null) {
            // Clears every queued ScreenActionTask, including a pending holdTask, so none runs
            // after stop.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        try {
            // Unregistered every time because start may or may not have registered it; the
            // exception for an unregistered receiver is swallowed.
            context.unregisterReceiver(this.powerReceiver);
        } catch (Exception e) {
        }
        // Uses the flags start saw; changing these fields between start and stop changes whether
        // this runs.
        if ((this.proximityWakeEnabled || this.proximityOffEnabled) && this.useLightSensor) {
            try {
                context.unregisterReceiver(this.screenReceiver);
            } catch (Exception e2) {
            }
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            try {
                // The observer may be null or never registered; any exception is ignored.
                contentResolver.unregisterContentObserver(this.brightnessObserver);
            } catch (Exception e3) {
            }
        }
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            ProximityLockListener proximityLockListener = this.sensorListener;
            Sensor sensor = this.proximitySensor;
            if (sensor != null) {
                // One listener serves both sensors, so each sensor is unregistered on its own and
                // its field cleared for the next start.
                sensorManager.unregisterListener(proximityLockListener, sensor);
                this.proximitySensor = null;
            }
            Sensor sensor2 = this.lightSensor;
            if (sensor2 != null) {
                this.sensorManager.unregisterListener(proximityLockListener, sensor2);
                this.lightSensor = null;
            }
            this.sensorManager = null;
        }
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            try {
                // Releasing a lock that is not held throws, hence the isHeld check; other runtime
                // errors are logged.
                if (wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            } catch (RuntimeException e4) {
                Logger3.error("p37", "stop: Error releasing WakeLock - " + e4.getMessage());
            }
            this.wakeLock = null;
        }
        this.windowManager = null;
        this.powerManager = null;
        TelephonyManager telephonyManager = (TelephonyManager) AppHelper.appContext.getSystemService("phone");
        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                TelephonyCallbackImpl telephonyCallbackImpl = this.telephonyCallback;
                if (telephonyCallbackImpl != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallbackImpl);
                    this.telephonyCallback = null;
                }
            } else {
                try {
                    // An event mask of 0 detaches the listener; this runs even when nothing was
                    // registered.
                    telephonyManager.listen(this.callStateListener, 0);
                } catch (SecurityException e5) {
                    Logger3.error("p37", e5.getMessage());
                }
            }
        }
        this.started = false;
    }

    /**
     * messageHandler exists only between start and stop, so the two message-cancel methods must
     * only be called while started.
     */
    public final void cancelSecondaryMessage() {
        this.messageHandler.removeMessages(1);
    }

    public final void cancelPrimaryMessage() {
        this.messageHandler.removeMessages(0);
    }

    /**
     * The light and proximity cancels do nothing after stop, because the handler is null-checked.
     */
    public final void cancelLightTask() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.lightTask);
        }
    }

    public final void cancelProximityTask() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.proximityTask);
        }
    }
}
