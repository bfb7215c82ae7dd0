/*
 * Runs shake detection as a foreground service that a notification keeps in the foreground,
 * controlled through start intents and in-app broadcasts. The static helpers enableFeature and
 * refreshService are the entry points from other code. refreshService uses the static
 * serviceRunning flag to choose between two paths: it broadcasts a reset to the running instance,
 * or it starts the service with the enable action. onCreate builds the sensor and action task,
 * enters the foreground and registers receivers. onStartCommand then starts, restarts or stops
 * detection according to the intent's action. The static notification fields are shared by every
 * instance, and updateNotification reads them to pick which notification keeps the service in the
 * foreground.
 */
package com.obvania.buttonmaster.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;

import unnamed.AppCoordinator;
import unnamed.AppHelper;
import unnamed.BaseForegroundService;
import unnamed.BroadcastQueue;
import unnamed.ConcatHelper;
import unnamed.Device;
import unnamed.DelayedTask2;
import unnamed.DispatchFunction1;
import unnamed.FeatureKind;
import unnamed.ReceiverHelper;
import unnamed.LectureTitleIds;
import unnamed.NotificationStatus;
import unnamed.AppPreferences2;
import unnamed.ServiceFeature;
import unnamed.SafeServiceUtils;
import unnamed.ServiceHolder;
import unnamed.FeatureResult;
import unnamed.ShakeActionTask;
import unnamed.ShakePhoneReceiver;
import unnamed.StringResourceIds;

public class ServiceShakePhone extends BaseForegroundService {

    //Static vars
    public static boolean serviceRunning = false;
    /**
     * Notification supplied from outside this class; while it is non-null, updateNotification
     * shows it instead of building its own.
     */
    public static Notification foregroundNotification = null;
    /**
     * Assigned in onCreate only while still -1, so an instance recreated later in the same process
     * reuses the same id.
     */
    public static int foregroundNotificationId = -1;
    /**
     * Id of a separately posted notification; updateNotification cancels it and resets this to -1
     * when it falls back to its built notification.
     */
    public static int fallbackNotificationId = -1;

    //Service vars
    public final ShakePhoneReceiver commandReceiver = new ShakePhoneReceiver(this, 0);
    /**
     * Registered in onCreate for screen on/off; commandReceiver is registered on the in-app queue
     * for the reset, update-notification and disable actions.
     */
    public final ShakePhoneReceiver screenReceiver = new ShakePhoneReceiver(this, 1);
    /**
     * Created in onCreate; startShakeDetection and stopShakeDetection dereference it, so neither
     * may run before onCreate.
     */
    public DelayedTask2 shakeSensor;
    /**
     * Guards against starting the sensor twice or stopping it when it was never started.
     */
    public boolean shakeListening = false;
    public ShakeActionTask shakeActionTask;
    public final AppCoordinator shakeListener = new AppCoordinator(this);

    //Static methods - 3: Feature
    public static NotificationStatus enableFeature(Context context) {
        // Without a context nothing can be posted, so ERROR is returned at once.
        if (context == null) {
            return NotificationStatus.ERROR;
        }
        // While the check for 13 says a permission is still needed, the recovery notification
        // opens the settings activity and gets false as its last argument; otherwise it carries
        // the ENABLE service intent and true.
        if (ActivityFunctionPermissionRequester.isPermissionNeeded(13)) {
            Intent finishIntent = new Intent(context, ActivityMultipleFloatingButtonsSettings.class);
            return SafeServiceUtils.showRecoveryNotification(context, ServiceFeature.SHAKE_PHONE, StringResourceIds.lec_title_shake_phone, LectureTitleIds.shakePhoneTitle, finishIntent, false);
        }
        Intent enableIntent = ConcatHelper.buildServiceIntent(context, ServiceShakePhone.class, "com.obvania.buttonmaster.freeServiceShakePhone.action.ENABLE_SERVICE");
        return SafeServiceUtils.showRecoveryNotification(context, ServiceFeature.SHAKE_PHONE, StringResourceIds.lec_title_shake_phone, LectureTitleIds.shakePhoneTitle, enableIntent, true);
    }

    public static FeatureResult refreshService(Context c, final ResultReceiver receiver) {
        // The receiver is still answered with -1 before FAILED is returned.
        if (c == null) {
            if (receiver != null) {
                receiver.send(-1, null);
            }
            return FeatureResult.FAILED;
        } else if (serviceRunning) {
            Intent intent = new Intent("com.obvania.buttonmaster.freeServiceShakePhone.action.RESET_SERVICE");
            intent.putExtra("resultReceiver", receiver);
            BroadcastQueue.get(AppHelper.appContext).send(intent);
            return FeatureResult.STARTED;
        } else {
            // With no running instance, the service is started with ENABLE, which onStartCommand
            // answers on the same receiver; a DispatchFunction1 holding c and receiver goes to
            // startForegroundServiceSafely as its fallback.
            Intent intent2 = new Intent(c, ServiceShakePhone.class);
            intent2.setAction("com.obvania.buttonmaster.freeServiceShakePhone.action.ENABLE_SERVICE");
            intent2.putExtra("resultReceiver", receiver);
            DispatchFunction1 fallback = new DispatchFunction1(9, c, receiver);
            return SafeServiceUtils.startForegroundServiceSafely(c, intent2, FeatureKind.PERSISTENT_FEATURE, fallback);
        }
    }

    public final boolean startShakeDetection() {
        // A disabled preference ends the service and returns false, which makes onStartCommand
        // return 2 (START_NOT_STICKY).
        if (!AppPreferences2.instance.isShakeEnabled()) {
            stopSelf();
            return false;
        }
        //Already started, no need to start again
        if (shakeListening) {
            return true;
        }
        // The foreground notification is refreshed each time detection actually begins.
        updateNotification();
        int scale = Device.getInstance().getDisplayScale();
        // Integer arithmetic: a scale of 100 gives 17 - 8 = 9, a scale of 200 gives 17 - 16 = 1,
        // and a scale of 250 gives 17 - 20 = -3.
        int duration = 17 - ((scale * 8) / 100);
        shakeSensor.start(shakeListener, duration);
        // Set only after start returns, so if start throws the flag stays false.
        shakeListening = true;
        return true;
    }

    public final boolean stopShakeDetection() {
        // Returning false when idle lets onDestroy and the reset path call this without checking
        // first.
        if (!shakeListening) {
            return false;
        }
        shakeSensor.stop();
        shakeListening = false;
        return true;
    }

    public final void updateNotification() {
        // Below API 26 this method does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification n = foregroundNotification;
            if (n != null) {
                // From API 31 the system can refuse foreground promotion with
                // ForegroundServiceStartNotAllowedException; enableFeature then posts the recovery
                // notification instead.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        startForegroundCompat(foregroundNotificationId, n);
                        return;
                    } catch (ForegroundServiceStartNotAllowedException e) {
                        enableFeature(this);
                        return;
                    }
                }
                startForegroundCompat(foregroundNotificationId, n);
                return;
            }
            // Before falling back to the built notification, any separately posted one is
            // cancelled and its id cleared.
            if (fallbackNotificationId != -1) {
                NotificationManager nm = (NotificationManager) AppHelper.appContext.getSystemService("notification");
                if (nm != null) {
                    nm.cancel(fallbackNotificationId);
                }
                fallbackNotificationId = -1;
            }
            if (Build.VERSION.SDK_INT >= 31) {
                try {
                    // The same id is used on every call, so repeated calls update one notification
                    // rather than adding more.
                    startForegroundCompat(StringResourceIds.lec_service_running_in_background, buildNotification(getString(StringResourceIds.lec_title_shake_phone)));
                    return;
                } catch (ForegroundServiceStartNotAllowedException e) {
                    enableFeature(this);
                    return;
                }
            }
            startForegroundCompat(StringResourceIds.lec_service_running_in_background, buildNotification(getString(StringResourceIds.lec_title_shake_phone)));
        }
    }

    //Override methods - 3: BaseForegroundService
    @Override
    public final int foregroundServiceType() {
        // From API 34 a fixed service type value is returned; older releases get -1.
        if (Build.VERSION.SDK_INT >= 34) {
            return 1073741824;
        }
        return -1;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The id lives in a static field, so it outlasts this instance.
        if (foregroundNotificationId == -1) {
            foregroundNotificationId = AppHelper.nextNotificationIdB();
        }
        // The shake action delay comes from the config key, with 1000 ms as the default.
        shakeActionTask = new ShakeActionTask(ServiceHolder.getInstance().getConfigLong(1000L, "v1_shake_action_delay"), "performShakeAction");
        // Must exist before any start command reaches startShakeDetection.
        shakeSensor = new DelayedTask2();
        // Enters the foreground during creation, before onStartCommand runs.
        updateNotification();
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        ReceiverHelper.registerReceiverCompat(this, screenReceiver, screenFilter, null, 4);
        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction("com.obvania.buttonmaster.freeServiceShakePhone.action.RESET_SERVICE");
        commandFilter.addAction("com.obvania.buttonmaster.freeServiceShakePhone.action.UPDATE_NOTIFICATION");
        commandFilter.addAction("com.obvania.buttonmaster.freeServiceShakePhone.action.DISABLE_SERVICE");
        // Commands arrive on the in-app queue, the same one refreshService sends to.
        BroadcastQueue.get(this).register(commandReceiver, commandFilter);
        Device.getInstance().store.putBoolean("StartFail", false);
        // Set last, so refreshService only sends reset broadcasts once both receivers are
        // registered.
        serviceRunning = true;
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is swallowed so teardown continues.
        try {
            unregisterReceiver(screenReceiver);
        } catch (IllegalArgumentException e) {
        }
        try {
            BroadcastQueue manager = BroadcastQueue.get(this);
            manager.unregister(commandReceiver);
        } catch (IllegalArgumentException e2) {
        }
        // Clearing serviceRunning makes the next refreshService start a new instance instead of
        // broadcasting.
        stopShakeDetection();
        serviceRunning = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        // The notification is refreshed on every start command, whatever the action.
        updateNotification();
        // A null intent comes from the system restarting a sticky service; detection resumes and 1
        // (START_STICKY) is returned on success.
        if (intent == null) {
            if (startShakeDetection()) {
                return 1;
            }
        } else {
            action = intent.getAction();
            if ("com.obvania.buttonmaster.freeServiceShakePhone.action.ENABLE_SERVICE".equals(action)) {
                // The receiver gets -1 whether or not detection started.
                ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                if (startShakeDetection()) {
                    if (receiver != null) {
                        receiver.send(-1, null);
                    }
                    return 1;
                } else if (receiver != null) {
                    receiver.send(-1, null);
                }
            } else if ("com.obvania.buttonmaster.freeServiceShakePhone.action.DISABLE_SERVICE".equals(action)) {
                stopShakeDetection();
                stopForegroundCompat(true);
                stopSelf();
                return 2;
            } else if (!"com.obvania.buttonmaster.freeServiceShakePhone.action.RESET_SERVICE".equalsIgnoreCase(action)) {
                return 1;
            } else {
                // Stopping first is needed because startShakeDetection returns early while
                // listening; the restart picks up a duration from the current display scale.
                if (shakeListening) {
                    stopShakeDetection();
                }
                if (startShakeDetection()) {
                    ResultReceiver receiver2 = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                    if (receiver2 != null) {
                        receiver2.send(-1, null);
                    }
                    return 1;
                }
                ResultReceiver receiver3 = (ResultReceiver) intent.getParcelableExtra("resultReceiver");
                if (receiver3 != null) {
                    receiver3.send(-1, null);
                }
            }
        }
        // Every path where detection could not start ends here with START_NOT_STICKY.
        return 2;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }


}
