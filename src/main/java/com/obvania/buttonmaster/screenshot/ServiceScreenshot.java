/*
 * Runs a foreground service that takes a screenshot through MediaProjection: a VirtualDisplay
 * mirrors the screen into an ImageReader, whose frames go to an ImageCaptureListener on a
 * background HandlerThread. The static starters either start the service or, when serviceRunning
 * shows an instance is alive, send the same intent as a local broadcast that the filter registered
 * in onCreate matches. A START_COUNT_DOWN intent runs a CountdownNotifier, while START_CAPTURE
 * carries the projection consent result and builds the mirror. The service ends through
 * finishService or setBusy(false), and onDestroy releases the projection, thread and receiver and
 * shows the floating views again.
 */
package com.obvania.buttonmaster.screenshot;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callbacks.ActionCallback;

import capture.ImageCaptureListener;

import com.obvania.buttonmaster.free.R;

import helpers.FloatingViews;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppHelper;
import unnamed.ControlReceiver;
import unnamed.CountdownNotifier;
import unnamed.FeatureSettings;
import unnamed.FloatingBallController;
import unnamed.IntentFactory;
import unnamed.Logger3;
import unnamed.ProjectionCallback;
import unnamed.ServiceMessageHandler;
import unnamed.BaseForegroundService;

import utils.PermissionUtils;
import utils.DisplayUtils;

public class ServiceScreenshot extends BaseForegroundService {

    /**
     * Process-wide: true from the end of onCreate until onDestroy, and decides whether the static
     * starters broadcast or start the service.
     */
    public final static AtomicBoolean serviceRunning = new AtomicBoolean(false);
    public static boolean projectionStopped = false;
    /**
     * Busy flag set in onCreate and cleared by setBusy(false) and onDestroy; every static accessor
     * below reads or writes this one flag.
     */
    public static final AtomicBoolean captureEnabled = new AtomicBoolean(false);
    /**
     * Fixed in onCreate from overlay permission and the centred-countdown setting, then passed to
     * each CountdownNotifier.
     */
    public boolean delayEnabled;
    public Bitmap screenBitmap;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    public WindowManager windowManager;
    public NotificationManager notificationManager;
    public CountdownNotifier countDownTimer;
    /**
     * Background thread and its handler for ImageReader callbacks; created in onCreate, emptied
     * and quit in onDestroy.
     */
    public HandlerThread handlerThread = null;
    public ServiceMessageHandler captureHandler = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Where the saved file's path is handed back: the main thread, until the service ends. */
    public Handler callbackHandler = mainHandler;
    /** Guards imageReader between the capture thread and releaseCapture. */
    public final Object imageLock = new Object();

    public static void setCaptureEnabled(boolean enable) {
        captureEnabled.set(enable);
    }

    public static void setCapturing(boolean enable) {
        setCaptureEnabled(enable);
    }

    /**
     * Writes the same flag as setCaptureEnabled; serviceRunning is not touched.
     */
    public static void setRunning(boolean enable) {
        setCaptureEnabled(enable);
    }

    /** True from the service's start until a capture has been taken or it ends. */
    public static boolean isRunning() {
        // Reads captureEnabled, not serviceRunning, so it turns false as soon as setBusy(false)
        // runs, while the service is still stopping.
        return captureEnabled.get();
    }

    public static boolean isTakingScreenshot() {
        return captureEnabled.get();
    }

    /** A screenshot after the countdown. */
    public static void startDelayedCapture(Context context) {
        startCountDownService(context);
    }

    /** Clearing busy ends the service once its capture has been handled. */
    public final void setBusy(boolean busy) {
        setCaptureEnabled(busy);
        if (!busy) {
            // Passing true skips the failure report, so only the stop is performed.
            finishService(true);
        }
    }

    /**
     * Ends the service: leaves the foreground and stops. A failed attempt is reported so the
     * floating buttons show again.
     */
    public final void finishService(boolean success) {
        if (!success) {
            ActivityScreenshot.notifyCaptureResult(this, false);
        }
        // Leaves the foreground before stopSelf; the release work happens in onDestroy.
        stopForegroundCompat();
        stopSelf();
    }

    /**
     * Packs the consent result and delay flag into a START_CAPTURE intent; a null context is
     * ignored.
     */
    public static void startCapture(Context context, Intent dataIntent, boolean delayEnabled) {
        if (context == null) return;

        Intent startServiceIntent = new Intent(context, ServiceScreenshot.class);
        startServiceIntent.putExtra("projectionResult", dataIntent);
        startServiceIntent.putExtra("delay", delayEnabled);
        startServiceIntent.setAction("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_CAPTURE");

        // A live instance gets the intent through its local receiver, so no second start is
        // issued; otherwise the service starts in the foreground, which on Android O and up
        // obliges it to call startForeground soon, as onStartCommand does on every path.
        if (serviceRunning.get()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(startServiceIntent);
        } else {
            ContextCompat.startForegroundService(context, startServiceIntent);
        }
    }

    /**
     * Same routing as startCapture, for a START_COUNT_DOWN intent with no extras.
     */
    public static void startCountDownService(Context context) {
        if (context == null) return;

        Intent startServiceIntent = IntentFactory.create(context, ServiceScreenshot.class,
                "com.obvania.buttonmaster.free.action.ServiceScreenshot.START_COUNT_DOWN");
        if (serviceRunning.get()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(startServiceIntent);
        } else {
            ContextCompat.startForegroundService(context, startServiceIntent);
        }
    }

    @Override
    public final int foregroundServiceType() {
        // From API 34 a service using media projection must declare that foreground service type.
        if (Build.VERSION.SDK_INT >= 34) {
            return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
        }
        return -1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not offered: the base class sees the call, then null is returned.
        super.onBind(intent);
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // start handler thread for future tasks
        handlerThread = new HandlerThread(getClass().getSimpleName().concat("-NoneUIHandlerThread"), Process.THREAD_PRIORITY_FOREGROUND);
        // The thread runs at foreground priority; captureHandler on its looper later receives the
        // ImageReader callbacks, keeping image handling off the main thread.
        handlerThread.start();
        captureHandler = new ServiceMessageHandler(this, handlerThread.getLooper());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_COUNT_DOWN");
        intentFilter.addAction("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_CAPTURE");
        // Both actions the static starters send while serviceRunning is true are routed to
        // controlReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(controlReceiver, intentFilter);

        // Read only here, so a changed setting takes effect on the next service start.
        delayEnabled = PermissionUtils.canDrawOverlays(this) && FeatureSettings.getScreenshotInstance().isCountdownInCenter();

        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);

        // Set after setup, so from here on the static starters broadcast to this instance.
        serviceRunning.set(true);

        setCaptureEnabled(true);
    }

    @Override
    public final void onDestroy() {
        // A running countdown is cancelled first so it cannot fire during teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.release();
            countDownTimer = null;
        }
        // Any exception from unregistering is ignored so the rest of teardown still runs.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(controlReceiver);
        } catch (Exception e) {
            // do nothing
        }
        // Capture objects are released while the capture thread is still alive.
        releaseCapture();
        // Before O the notification is cancelled by the same id, R.string.lec_title_screenshot,
        // that startForegroundCompat received.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager.cancel(R.string.lec_title_screenshot);
        }

        // Pending messages are dropped before the thread quits.
        if (captureHandler != null) {
            captureHandler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        serviceRunning.set(false);
        captureEnabled.set(false);

        setCaptureEnabled(false);

        // Floating views hidden by handleStartCapture are shown again however the service ends.
        FloatingViews.setShown(this, true);

        // callbackHandler is cleared together with mainHandler, so nothing is handed back after
        // the service ends.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
            callbackHandler = null;
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent the service only enters the foreground and stays as it is; every path
        // returns START_NOT_STICKY, so the system does not recreate it after a kill.
        if (intent == null) {
            // Android O requires startForeground after startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification();
            }
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        if ("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_COUNT_DOWN".equalsIgnoreCase(action)) {
            startCountDown(true);
            return START_NOT_STICKY;
        } else if ("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_CAPTURE".equalsIgnoreCase(action)) {
            handleStartCapture(intent, true);
            return START_NOT_STICKY;
        }

        // Android O requires startForeground after startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any other action is treated as a failed attempt once the foreground is entered.
            startForegroundNotification();
        }
        finishService(false);
        return START_NOT_STICKY;
    }

    public final void handleStartCapture(Intent intent, boolean startForeground) {
        // Floating views are hidden before the mirror starts; onDestroy shows them again.
        FloatingViews.setShown(this, false);
        if (startForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // A missing extra yields null, which startScreenMirror turns into a failed finish.
        Intent dataIntent = intent.getParcelableExtra("projectionResult");
        startScreenMirror(dataIntent, intent.getBooleanExtra("delay", false));
    }

    public final void startCountDown(boolean startForeground) {
        // notify the floating ball that the screenshot count down was started
        if (AppHelper.appContext != null) {
            Intent intent = IntentFactory.create(AppHelper.appContext,
                    FloatingBallController.class,
                    "com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START");
            LocalBroadcastManager.getInstance(AppHelper.appContext).sendBroadcast(intent);
        }
        if (startForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // The setting is in milliseconds and integer division truncates: 3000 gives 3 s, 2500
        // gives 2 s and a 2000 ms timer, and anything under 1000 gives 0, which ends the service
        // as a failure.
        int countDownSeconds = FeatureSettings.getScreenshotInstance().getCountdown() / 1000;

        if (countDownSeconds <= 0) {
            finishService(false);
            return;
        }

        // A new countdown replaces the old one, which is cancelled so only one timer runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final String title = getString(R.string.lec_title_screenshot);
        countDownTimer = new CountdownNotifier(this, countDownSeconds * 1000L, new ActionCallback(25, this), delayEnabled, title);
        countDownTimer.start();
    }

    public final void startScreenMirror(Intent dataIntent, boolean includeDelay) {
        // Without a consent result or a window manager nothing can be mirrored, so the attempt
        // fails.
        if (dataIntent == null || windowManager == null) {
            finishService(false);
            return;
        }

        // Density comes from the app configuration on API 30 and up and from display metrics
        // before that, with the system density as the fallback for a non-positive value.
        int mDensity;
        if (Build.VERSION.SDK_INT >= 30) {
            mDensity = AppHelper.appContext.getResources().getConfiguration().densityDpi;
        } else {
            mDensity = AppHelper.appContext.getResources().getDisplayMetrics().densityDpi;
        }

        if (mDensity <= 0) {
            mDensity = Resources.getSystem().getDisplayMetrics().densityDpi;
        }

        int mWidth;
        int mHeight;
        // The mirror size is the current window bounds on S and up or the real display size
        // before; a zero or negative side falls back to DisplayUtils.getScreenSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            mWidth = windowMetrics.getBounds().width();
            mHeight = windowMetrics.getBounds().height();

            // fall back to the screen size when the window metrics are empty
            if (mWidth <= 0 || mHeight <= 0) {
                Point size = DisplayUtils.getScreenSize(this, false, true, -1);
                mWidth = size.x;
                mHeight = size.y;
            }
        } else {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            Point size = new Point();
            display.getRealSize(size);
            mWidth = size.x;
            mHeight = size.y;

            // fall back to the screen size when the display reports no size
            if (mWidth <= 0 || mHeight <= 0) {
                size = DisplayUtils.getScreenSize(this, false, true, -1);
                mWidth = size.x;
                mHeight = size.y;
            }
        }

        // Created once, with room for one RGBA_8888 image; a later call reuses it at the size it
        // was created with.
        if (imageReader == null) {
            imageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 1);
        }

        // A projection is requested only when none is held.
        if (mediaProjection == null) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjectionManager != null) {
                try {
                    // On API 31 with the workaround check, a NullPointerException from the
                    // platform counts as a failed capture and the stored consent data is dropped.
                    if (PermissionUtils.needsProjectionWorkaround(this) && Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                        try {
                            mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, dataIntent);
                        } catch (NullPointerException exception) {
                            Logger3.log("ServiceScreenshot", exception.getMessage());
                            ActivityScreenshot.projectionData = null;
                            finishService(false);
                            return;
                        }
                    } else {
                        mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, dataIntent);
                    }

                    // From API 34 a consent result may be used only once, so the stored copy is
                    // dropped after use.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // clear the stored projection data
                        ActivityScreenshot.projectionData = null;
                    }
                } catch (SecurityException e) {
                    // A refused consent result fails the attempt and discards the stored data.
                    Logger3.log("ServiceScreenshot", e.getMessage());
                    ActivityScreenshot.projectionData = null;
                    finishService(false);
                    return;
                }
            }
        }

        if (mediaProjection == null) {
            // no projection could be obtained, so we abort the operation.
            FloatingViews.setShown(this, true);
            finishService(false);
            return;
        }

        // projectionStopped is reset for this projection before its callback is registered.
        projectionStopped = false;
        // The callback is registered before createVirtualDisplay, which API 34 and up require of a
        // projection.
        mediaProjection.registerCallback(projectionCallback, null);

        if (virtualDisplay == null) {
            try {
                // The first attempt mirrors into the reader's surface as a public display showing
                // only its own content; a SecurityException leads to a second try with the
                // auto-mirror flag.
                virtualDisplay = mediaProjection.createVirtualDisplay(
                        "screen-mirror",
                        mWidth,
                        mHeight,
                        mDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
                                | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                        imageReader.getSurface(),
                        null,
                        null);
            } catch (SecurityException exception) {
                Logger3.log("ServiceScreenshot", exception.getMessage());

                // retry with the auto-mirror flag
                try {
                    virtualDisplay = mediaProjection.createVirtualDisplay(
                            "screen-mirror",
                            mWidth,
                            mHeight,
                            mDensity,
                            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                            imageReader.getSurface(),
                            null,
                            null);
                } catch (SecurityException exception2) {
                    Logger3.log("ServiceScreenshot", exception2.getMessage());

                    // When both flag sets are refused, the projection is stopped and forgotten
                    // along with the consent data.
                    mediaProjection.stop();
                    mediaProjection = null;
                    ActivityScreenshot.projectionData = null;
                    finishService(false);
                    return;
                }
            }

            // The listener is set only when the display is newly built, and its callbacks run on
            // captureHandler's background thread.
            imageReader.setOnImageAvailableListener(
                    new ImageCaptureListener(this, includeDelay),
                    captureHandler);
        }
    }

    public final void releaseCapture() {
        // Order is reader, display, then projection; the reader is closed and nulled inside
        // imageLock, so a holder of the lock sees an open reader or null.
        synchronized (imageLock) {
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        }

        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (mediaProjection != null) {
            // Any exception from unregistering is ignored so the projection is still stopped.
            try {
                mediaProjection.unregisterCallback(projectionCallback);
            } catch (Exception e) {
                // do nothing
            }
            mediaProjection.stop();
            mediaProjection = null;
        }

        // clear the stored projection data
        ActivityScreenshot.projectionData = null;
    }

    /**
     * The ongoing notification uses channel_loading; on O and up that channel is created only when
     * it does not exist yet.
     */
    public final void startForegroundNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_loading");
        builder.setContentTitle(getString(R.string.lec_title_screenshot));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setShowWhen(false);
        builder.setOngoing(true);
        builder.setCategory("service");

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                if (notificationManager.getNotificationChannel("channel_loading") == null) {
                    notificationManager.createNotificationChannel(AppHelper.createNotificationChannel(this, "channel_loading"));
                }
            }
        }
        // The title's resource id doubles as the notification id, which onDestroy cancels before
        // O.
        startForegroundCompat(R.string.lec_title_screenshot, builder.build());
    }
    
    /**
     * Created with the instance, so the receiver exists by the time onCreate registers it.
     */
    public final ControlReceiver controlReceiver = new ControlReceiver(this, 9);

    /**
     * Created with the instance and registered on each projection in startScreenMirror.
     */
    public final ProjectionCallback projectionCallback = new ProjectionCallback(this, 1);
}
