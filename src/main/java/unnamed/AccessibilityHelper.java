/*
 * Static helpers that connect the app's screens and floating buttons to its accessibility service.
 * Whether the service is enabled is read from the secure setting that lists enabled accessibility
 * services. The answer is cached in ServiceAppAccessibility.premiumOverride, and a one-time
 * content observer is registered on that setting. Other helpers send action intents or broadcasts
 * to the service and dispatch button presses to screen lock, screenshot, recording or the general
 * action path. shouldHideFloatingButton decides whether the foreground app has to be followed, and
 * the start and stop window-state helpers are gated on that answer. A sparse-array compaction and
 * the list of hide choices also live here.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.util.List;

public abstract class AccessibilityHelper {
    /**
     * Sentinel stored in IntSparseArray value slots for removed entries; compactArray finds it by
     * identity comparison, so only this exact object counts as removed.
     */
    public static final Object TOMBSTONE = new Object();

    // Set once the observer of the enabled-services setting is registered (at most once).
    public static final AtomicBoolean settingsObserverRegistered = new AtomicBoolean(false);

   // Drops tombstoned entries and packs the remaining keys and values to the front.
   public static final void compactArray(IntSparseArray intSparseArray) {
      int size = intSparseArray.size;
      int[] keys = intSparseArray.keys;
      Object[] values = intSparseArray.values;
      // live is both the count of kept entries and the next write position, so kept entries keep
      // their relative order. Example: values [a, TOMBSTONE, b] with size 3 becomes [a, b, null]
      // with size 2.
      int live = 0;
      for (int index = 0; index < size; index++) {
         Object obj = values[index];
         if (obj != TOMBSTONE) {
            if (index != live) {
               keys[live] = keys[index];
               values[live] = obj;
               // Clears the old slot once its value has moved, so the array holds no second
               // reference past the new size.
               values[index] = null;
            }
            live++;
         }
      }
      // Cleared because no tombstones remain after the pass.
      intSparseArray.garbage = false;
      intSparseArray.size = live;
   }

   /**
    * Asks the service to toggle the magnifier, with forceOff in the extras, and then queues an
    * accessibility check labelled with the magnifier's short action name.
    */
   public static void toggleMagnifier(Context context, boolean forceOff) {
       Intent intent = new Intent(context, ServiceAppAccessibility.class);
       intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.TOGGLE_MAGNIFIER");
       intent.putExtra("forceOff", forceOff);
       context.startService(intent);
       AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_magnifier_short));
   }

    public static boolean isAccessibilityServiceEnabled(boolean refresh) {
        Context context = AppHelper.appContext;

        // compareAndSet lets only the first caller register, even when calls race; the observer's
        // handler runs on the main looper.
        if (context != null && settingsObserverRegistered.compareAndSet(false, true)) {
            Handler handler = new Handler(Looper.getMainLooper());
            AccessibilitySettingsObserver observer = new AccessibilitySettingsObserver(handler);
            ContentResolver resolver = context.getContentResolver();
            resolver.registerContentObserver(
                    Settings.Secure.getUriFor("enabled_accessibility_services"),
                    false,
                    observer
            );
        }

        // The setting is read again only when refresh is set or nothing is cached yet; otherwise
        // the cached Boolean is returned unchanged.
        if (refresh || ServiceAppAccessibility.premiumOverride == null) {
            String pkgName = context.getPackageName();
            // Two forms of the component name are matched, the fully qualified class and the short
            // ".ServiceAppAccessibility" form, because either can appear in the setting.
            String fullClass = HashUtils.buildComponentName(pkgName, "/com.obvania.buttonmaster.service.ServiceAppAccessibility");
            String shortClass = HashUtils.buildComponentName(pkgName, "/.ServiceAppAccessibility");

            String enabledServices = Settings.Secure.getString(
                    context.getContentResolver(),
                    "enabled_accessibility_services"
            );

            Boolean result;
            // A null or empty setting means no accessibility service is enabled, so the cached
            // answer becomes false.
            if (TextUtils.isEmpty(enabledServices)) {
                result = false;
            } else {
                // This is a plain, case-sensitive substring test on the setting's text, passing if
                // either form appears anywhere in it.
                result = StringsKt.contains(enabledServices, fullClass, false)
                        || StringsKt.contains(enabledServices, shortClass, false);
            }
            ServiceAppAccessibility.premiumOverride = result;
        }

        return ServiceAppAccessibility.premiumOverride;
    }

   /**
    * Builds the choices for hiding the floating button. The three fixed choices get ids 50 to 52,
    * the developer-mode choice gets 79 and the dynamic one gets 53. The final sort decides the
    * returned order, not the order of the add calls.
    */
   public static final List getHideOptions(BaseActivity baseActivity, boolean includeDynamic) {
      ArrayList arrayList = new ArrayList();
      String title = baseActivity.getString(StringResourceIds.lec_hide_floating_button_permanent,
                 baseActivity.getString(StringResourceIds.lec_title_floating_button));

      arrayList.add(new ChooserItem(
            50,
            title,
            baseActivity.getString(StringResourceIds.lec_hide_floating_button_permanent_explain, baseActivity.getString(StringResourceIds.lec_title_floating_button)),
            1
      ));

        String title2 = baseActivity.getString(StringResourceIds.lec_hide_something_duration,
                baseActivity.getString(StringResourceIds.lec_title_floating_button));
        String explain2 = baseActivity.getString(StringResourceIds.lec_hide_something_duration_explain,
                baseActivity.getString(StringResourceIds.lec_title_floating_button));

        ChooserItem simpleHideItem = new ChooserItem(51, title2, explain2, 2);
        arrayList.add(simpleHideItem);

       String title3 = baseActivity.getString(
               StringResourceIds.lec_hide_floating_button_on_current_app,
               baseActivity.getString(StringResourceIds.lec_title_floating_button)
       );
       String description3 = baseActivity.getString(
               StringResourceIds.lec_hide_floating_button_on_current_app_explain,
               baseActivity.getString(StringResourceIds.lec_title_floating_button)
       );
       arrayList.add(new ChooserItem(52, title3, description3, 3));
       PrefsStore store = SettingsProvider.get().prefs;

       // The temporary-hide choice is offered only when the DeveloperMode preference is true.
       if (store.store.getBoolean("DeveloperMode", false)) {
            String devTitle = baseActivity.getString(StringResourceIds.lec_hide_something_temporarily,
                    baseActivity.getString(StringResourceIds.lec_title_floating_button));
            String devDescription = baseActivity.getString(StringResourceIds.lec_hide_something_temporarily_explain,
                    baseActivity.getString(StringResourceIds.lec_title_floating_button));

            arrayList.add(new ChooserItem(79, devTitle, devDescription, 4));
        }

       // The dynamic choice is added only when the caller asks for it.
       if (includeDynamic) {
            String dynamicTitle = baseActivity.getString(StringResourceIds.lec_hide_floating_button_dynamic);
            String dynamicDescription = baseActivity.getString(StringResourceIds.lec_hide_floating_button_dynamic_explain,
                    baseActivity.getString(StringResourceIds.lec_title_floating_button));

            arrayList.add(new ChooserItem(53, dynamicTitle, dynamicDescription, 5));
        }

        return CollectionsKt.sortedWith(arrayList, new VolumeComparator(18));
    }

    /**
     * Always re-reads the setting instead of trusting the cached answer.
     */
    public static boolean isServiceEnabled() {
        return isAccessibilityServiceEnabled(true);
    }

    /** The service is enabled in the settings and connected now. */
    public static boolean isServiceRunning(boolean refresh) {
        return isAccessibilityServiceEnabled(refresh) && ServiceAppAccessibility.running;
    }

   /**
    * Returns true as soon as one enabled floating button needs the foreground app. That is the
    * case when it auto-shows or auto-hides in chosen apps, hides in the current app, or avoids the
    * keyboard. Otherwise the feature-wide cases below are checked.
    */
   public static boolean shouldHideFloatingButton() {
      for (Number number : (List<? extends Number>) FloatingBallController.buttonIds) {
         int intValue = number.intValue();
         // Disabled buttons never cause hiding.
         if (!AppPreferences2.featureSettings.isEnabled(intValue)) {
            continue;
         }
         OverlaySettings overlaySettings = AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, intValue, 2);
         PrefsStore prefsStore = overlaySettings.prefs;
         if (overlaySettings.isAutoShowInApps() || overlaySettings.isAutoHideInApps()
               || prefsStore.store.getBoolean("HideInCurrentApp", false)
               || prefsStore.store.getBoolean("AnimatedAnimalKeyboardAvoid", false)) {
            return true;
         }
      }
      FeatureSettings2 featureSettings = AppPreferences2.featureSettings;
      // && binds tighter than ||, so this is three separate alternatives, each of which is enough
      // to hide. The first two are the smart flip cover (opening or closing) while it pauses in
      // chosen apps, and the air gestures while their own setting needs the foreground app.
      return (featureSettings.isFlipOpenEnabled() || featureSettings.isFlipCloseEnabled()) && SettingsProvider.getInstance().isStopInAppsEnabled()
            || featureSettings.isAirGestureActive() && GestureFeedbackView.getInstance().isActive()
            || ServiceAppAccessibility.physicalButtonMode;
   }

   /** The foreground app must be followed: some button or feature shows or hides per app. */
   public static boolean isPackageTrackingEnabled() {
      return shouldHideFloatingButton();
   }

   /** Tells the floating buttons that the foreground app (or the keyboard) changed. */
   public static void onForegroundPackageChanged(ServiceAppAccessibility accessibilityService, String packageName) {
      sendForegroundAppChanged(accessibilityService, packageName);
   }

   /**
    * Checks only the running flag; unlike isServiceRunning it does not consult the
    * enabled-services setting.
    */
   public static boolean isServiceActive() {
      return ServiceAppAccessibility.running;
   }

   public static void sendForegroundAppChanged(ServiceAppAccessibility accessibilityService, String packageName) {
      // With no service instance nothing is broadcast.
      if (accessibilityService == null)
         return;
      Intent intent = new Intent("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED");
      intent.putExtra("packageName", packageName);
      BroadcastQueue.getInstance(accessibilityService).sendBroadcast(intent);
   }

   /**
    * Dispatches by custom id. 21 locks the touch screen, 8 takes a screenshot, 9 starts recording,
    * and 71 starts recording or, while a recording is active, shows a result instead. Every other
    * id goes straight to the general action helper.
    */
   public static void performButtonAction(Context context, int action, ButtonItem buttonItem, long time, String packageName, int fromFbButtonId) {
      // A null context or an empty button item does nothing.
      if (context == null || buttonItem.isEmptyItem())
         return;
      int customId = buttonItem.getCustomId();
      boolean proceed = true;
      if (customId == 21) {
         // On API 31 and above, locking the notification panel needs the accessibility service, so
         // the user is prompted to enable it and no lock starts.
         if (Build.VERSION.SDK_INT >= 31 && FeatureSettings.getLockTouchScreenInstance().isLockNotificationPanel() && !isAccessibilityServiceEnabled(true)) {
            ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context, context.getString(StringResourceIds.lec_lock_sys_notification_list));
            return;
         }
         ServiceLockTouchScreen.startLock(context);
         return;
      }
      boolean handled;
      if (customId != 8) {
         if (customId != 9) {
            if (customId == 71) {
               // While recording is active, id 71 never reaches the general path; only
               // showResult(context, false) runs.
               if (ServiceRecordScreen.isRecordingActive()) {
                  RelativeLayout.LayoutParams params = FloatingBallController.layoutParams;
                  proceed = false;
                  ResultHelper.showResult(context, false);
               } else {
                  // The screenshot and recording helpers return true when they handled the request
                  // themselves, so proceed stays true only when they did not. Example: id 8 with
                  // handleScreenshotIfPermitted returning false shows the toast and runs the
                  // general action.
                  handled = AppHelper.startScreenRecordIfPermitted(context, ScreenSettings.getRecordScreenSettings().hasCountdown());
                  proceed = !handled;
               }
            }
         } else {
            handled = AppHelper.startScreenRecordIfPermitted(context, ScreenSettings.getRecordScreenSettings().hasCountdown());
            proceed = !handled;
         }
      } else {
         handled = AppHelper.handleScreenshotIfPermitted(context);
         proceed = !handled;
      }
      // Reached for every id except 21, and for 8, 9 and 71 only when their helper left the
      // request unhandled.
      if (proceed) {
         AppHelper.showStartInBackgroundToast(context);
         ActivityPerformActionHelper.performButtonAction(context, action, time, packageName, buttonItem, fromFbButtonId);
      }
   }

   /**
    * Sets the pending flag, not the running flag.
    */
   public static void setServiceRunning(boolean running) {
      ServiceAppAccessibility.pending = running;
   }

   public static void saveNormalStopState(Context context, boolean normalStop) {
      // Throws NullPointerException early when context is null.
      context.getClass();
      // Mode 0 is Context.MODE_PRIVATE; apply() writes the flag asynchronously.
      SharedPreferences.Editor edit = context.getSharedPreferences("AppAccServiceSettings", 0).edit();
      edit.putBoolean("IsNormalStop", normalStop);
      edit.apply();
   }

   public static void startWindowStateChange() {
      // Window-state tracking starts only when something needs the foreground app and the service
      // is running; stopWindowStateChange is its mirror.
      if (shouldHideFloatingButton() && ServiceAppAccessibility.running) {
         ErrorFactory.startServiceAction(AppHelper.appContext, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.START_WINDOW_STATE_CHANGE");
      }
   }

   public static void stopFloatingButtons() {
      // The stop request is sent only while the service runs and the overlay reports it is shown.
      if (ServiceAppAccessibility.running && OverlaySettings.bitmapCache.isShown()) {
         ErrorFactory.startServiceAction(AppHelper.appContext, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.ACTION_STOP_FLOATING_BUTTONS");
      }
   }

   public static void stopWindowStateChange() {
      if (!shouldHideFloatingButton() && ServiceAppAccessibility.running) {
         // startService can throw, for example when background starts are not allowed, and any
         // exception here is ignored so the caller never fails.
         try {
            Context context = AppHelper.appContext;
            Intent intent = new Intent(context, ServiceAppAccessibility.class);
            intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.STOP_WINDOW_STATE_CHANGE");
            context.startService(intent);
         } catch (Exception e) {
             // ignore
         }
      }
   }
}
