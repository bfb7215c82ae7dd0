/*
 * Shows a seconds countdown as a floating overlay view or, when overlays are off or unavailable,
 * as an ongoing silent notification with optional toasts. The constructor picks the overlay window
 * type from the kind of service and the overlay permission, and turns the overlay off when neither
 * fits. onTick rounds the remaining time up to whole seconds and acts only when that number
 * changes. The overlay is inflated and added on the first such tick, and any failure to show it
 * moves the rest of this timer to notifications. onFinish, also reached through release, removes
 * the overlay, cancels the notification and drops the service and listener, after which ticks show
 * nothing.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

public final class CountdownNotifier extends CountDownTimerBase {
    public static final int defaultValue = 0;
    /**
     * first is the root RelativeLayout and second the TextView that shows the number. The field is
     * null until the overlay is added and after it is removed.
     */
    public ServiceHolder overlayBinding;
    public final String title;
    public final int notificationId;
    public final WindowManager.LayoutParams layoutParams;
    public Service service;
    public NotificationManager notificationManager;
    public WindowManager windowManager;
    /**
     * After construction this only changes from true to false, each time on the way to the
     * notification path.
     */
    public boolean overlayEnabled;
    public Toast toast;
    /**
     * Starts at -1 so the first tick can never match it.
     */
    public int lastSecond = -1;
    public CountdownListener listener;

    public CountdownNotifier(Service service, long durationMillis, CountdownListener countdownListener, boolean overlayEnabled, String title) {
        super(durationMillis);
        // A null title fails here with NullPointerException.
        title.getClass();
        this.service = service;
        this.listener = countdownListener;
        this.overlayEnabled = overlayEnabled;
        this.title = title;
        this.notificationId = StringResourceIds.lec_countdown;
        // Wrap-content size. The type is a default that is replaced below when the overlay is
        // enabled.
        this.layoutParams = new WindowManager.LayoutParams(-2, -2, 2002, 8, -2);
        if (this.overlayEnabled) {
            Service service2 = this.service;
            // An accessibility service gets type 2032. onTick checks for that type to decide how
            // to test whether the overlay can be shown.
            if (service2 instanceof AccessibilityService) {
                this.layoutParams.type = 2032;
            } else if (ContextUtils.canDrawOverlays(service2)) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.layoutParams.type = 2038;
                } else {
                    this.layoutParams.type = 2002;
                }
            } else {
                // With neither route available, the timer uses notifications from the first tick.
                this.overlayEnabled = false;
            }
        }
    }

    /** Removes the overlay and the notification and drops the service and listener. */
    public final void release() {
        // Delegating to onFinish makes an early stop clean up the same way as the natural end.
        onFinish();
    }

    @Override
    public final void onFinish() {
        ServiceHolder serviceHolder = this.overlayBinding;
        if (serviceHolder != null) {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.removeView(serviceHolder != null ? (RelativeLayout) serviceHolder.first : null);
            }
            // With the binding cleared, a second onFinish call does not try to remove the view
            // again.
            this.overlayBinding = null;
        }
        this.windowManager = null;
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(this.notificationId);
        }
        this.notificationManager = null;
        this.service = null;
        this.listener = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up: 4001 ms gives 5, 4000 ms gives 4, 1 ms gives 1 and 0 ms gives 0.
        int secondsLeft = (int) Math.ceil(millisUntilFinished / 1000.0d);
        // Ticks with an unchanged whole-second value are skipped, so display work runs once per
        // second value.
        if (this.lastSecond == secondsLeft) {
            return;
        }
        this.lastSecond = secondsLeft;
        Context context = this.service;
        // service is null after onFinish, so late ticks display nothing.
        if (context != null) {
            if (this.overlayEnabled) {
                if (this.overlayBinding == null) {
                    WindowManager.LayoutParams layoutParams = this.layoutParams;
                    boolean accessibilityReady = true;
                    boolean canShowOverlay = false;
                    // Type 2032 needs the accessibility service to be both enabled and running.
                    // Other types need draw-over permission, which is checked again here rather
                    // than trusted from construction.
                    if (layoutParams.type == 2032) {
                        if (!AccessibilityHelper.isAccessibilityServiceEnabled(true) || !ServiceAppAccessibility.running) {
                            accessibilityReady = false;
                        }
                        canShowOverlay = accessibilityReady;
                    } else if (ContextUtils.canDrawOverlays(context)) {
                        canShowOverlay = true;
                    }
                    // Clearing overlayEnabled sends every later tick to the notification path as
                    // well.
                    if (!canShowOverlay) {
                        this.overlayEnabled = false;
                        showCountdownNotification(secondsLeft, context);
                        return;
                    }
                    // Inflated once; later ticks reuse the same views.
                    this.overlayBinding = ServiceHolder.inflateCountDownView(LayoutInflater.from(context));
                    Object systemService = context.getSystemService("window");
                    systemService.getClass();
                    WindowManager windowManager = (WindowManager) systemService;
                    this.windowManager = windowManager;
                    try {
                        ServiceHolder serviceHolder2 = this.overlayBinding;
                        windowManager.addView(serviceHolder2 != null ? (RelativeLayout) serviceHolder2.first : null, layoutParams);
                    } catch (WindowManager.BadTokenException e) {
                        DialogFactory.logMessage("displayCountDownInScreen addView failed: ", e.getMessage(), "CountdownNotifier");
                        this.overlayBinding = null;
                        this.windowManager = null;
                        this.overlayEnabled = false;
                        showCountdownNotification(secondsLeft, context);
                        return;
                    }
                }
                ServiceHolder serviceHolder3 = this.overlayBinding;
                if (serviceHolder3 != null) {
                    TextView textView = (TextView) serviceHolder3.second;
                    ((RelativeLayout) serviceHolder3.first).setVisibility(secondsLeft <= 0 ? 8 : 0);
                    textView.setText(String.valueOf(secondsLeft));
                    AppHelper.animateViewZoomIn(textView);
                    return;
                }
                return;
            }
            showCountdownNotification(secondsLeft, context);
        }
    }

    /**
     * Posts under the fixed notificationId, so each second replaces the previous notification
     * instead of adding another. On API 26 and later it first creates channel_loading if it is
     * missing, and it may also toast the number.
     */
    public final void showCountdownNotification(int i, Context lifeCycleContext) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.notificationManager == null) {
                Object systemService = lifeCycleContext.getSystemService("notification");
                systemService.getClass();
                this.notificationManager = (NotificationManager) systemService;
            }
            NotificationManager notificationManager = this.notificationManager;
            if ((notificationManager != null ? notificationManager.getNotificationChannel("channel_loading") : null) == null) {
                NotificationManager notificationManager2 = this.notificationManager;
                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(AppHelper.createNotificationChannel(lifeCycleContext, "channel_loading"));
                }
            }
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(lifeCycleContext, "channel_loading");
        notificationBuilder.setContentTitle(this.title);
        notificationBuilder.setContentText(String.valueOf(i));
        int icon;
        // Counts 1 to 4 get their own icon, 5 and above share one, and 0 or below uses the
        // transparent icon.
        if (i >= 5) {
            icon = DrawableIds.ic_notification_5;
        } else if (i == 4) {
            icon = DrawableIds.ic_notification_4;
        } else if (i == 3) {
            icon = DrawableIds.ic_notification_3;
        } else if (i == 2) {
            icon = DrawableIds.ic_notification_2;
        } else if (i == 1) {
            icon = DrawableIds.ic_notification_1;
        } else {
            icon = DrawableIds.ic_notification_transparent;
        }
        notificationBuilder.setSmallIcon(icon);
        notificationBuilder.setShowWhen(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSilent(true);
        notificationBuilder.setCategory("service");
        Notification builtNotification = notificationBuilder.build();
        builtNotification.getClass();
        // Below API 26 the manager was not fetched above, so the first call looks it up here.
        if (this.notificationManager == null) {
            Object systemService2 = lifeCycleContext.getSystemService("notification");
            systemService2.getClass();
            this.notificationManager = (NotificationManager) systemService2;
        }
        NotificationManager notificationManager3 = this.notificationManager;
        if (notificationManager3 != null) {
            notificationManager3.notify(this.notificationId, builtNotification);
        }
        // When toasts are enabled, a positive count replaces any showing toast with the new
        // number, and 0 or less only cancels the last one.
        if (ContextUtils.shouldShowCountdownToast(lifeCycleContext)) {
            if (i > 0) {
                String text = String.valueOf(i);
                if (!TextUtils.isEmpty(text)) {
                    Toast toast2 = this.toast;
                    if (toast2 != null) {
                        // The previous toast is cancelled first so only the latest number stays on
                        // screen.
                        toast2.cancel();
                    }
                    Toast newToast = Toast.makeText(lifeCycleContext, text, 0);
                    this.toast = newToast;
                    if (newToast != null) {
                        newToast.show();
                        return;
                    }
                    return;
                }
                return;
            }
            Toast toast3 = this.toast;
            if (toast3 != null) {
                toast3.cancel();
            }
        }
    }
}
