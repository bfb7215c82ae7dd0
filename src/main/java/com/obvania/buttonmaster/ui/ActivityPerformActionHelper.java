/*
 * A transparent helper activity that turns requests from floating buttons, quick menus, gestures,
 * shortcuts and services into actions, prompts and small dialogs. Static launch helpers put a mode
 * flag or a set of action fields into intent extras and start this activity. performButtonAction
 * runs many actions directly and reaches the activity only when it has to. onCreate tests the
 * extras in a fixed priority order and runs the first mode that matches. It then either finishes
 * at once or stays open until a dialog, a permission flow or the custom-text screen ends. Edits
 * made from the custom-text screen come back through onActivityResult, which saves the edited item
 * using the edit* fields, and finish() can show the floating button named by fromFbButtonId again.
 */
package com.obvania.buttonmaster.ui;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.List;

import unnamed.AccessibilityCheckScheduler;
import unnamed.AccessibilityHelper;
import unnamed.ActionClickListener2;
import unnamed.ActionHandler3;
import unnamed.ActionMenuRepository;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsUtil;
import unnamed.AnimRes;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BrightnessDialog;
import unnamed.BroadcastQueue;
import unnamed.ButtonActionStore;
import unnamed.ButtonClickListener3;
import unnamed.ButtonMenuManager;
import unnamed.ChooserItem;
import unnamed.ClickDispatcher2;
import unnamed.ConnectivityReceiver;
import unnamed.ContextRegistry;
import unnamed.ContextUtils;
import unnamed.CoroutineLauncher;
import unnamed.CustomTextClickListener;
import unnamed.DevOptionsClickListener;
import unnamed.DialogFactory;
import unnamed.DialogUtil;
import unnamed.DrawableIds2;
import unnamed.ErrorFactory;
import unnamed.ExifInterfaceUtils;
import unnamed.FeatureSettings2;
import unnamed.FloatingButtonLauncher;
import unnamed.FloatingButtonState;
import unnamed.GsonHolder;
import unnamed.HideFbButtonTask;
import unnamed.IntentExtras;
import unnamed.LayoutRes;
import unnamed.Logger3;
import unnamed.NotificationAccessChecker;
import unnamed.OverlaySettings;
import unnamed.PermissionHelper;
import unnamed.PluralRes;
import unnamed.PrefsStore;
import unnamed.ResourceIds;
import unnamed.ResultContract;
import unnamed.ShowFbButtonTask;
import unnamed.StringResourceIds;
import unnamed.SwitchToggleListener;
import androidx.core.widget.TextViewCompat;
import unnamed.VolumeControlDialog;

public class ActivityPerformActionHelper
extends BaseActivity
{
    /**
     * Request code passed with each AppHelper.startActivityOrPending call in this class. The
     * static initializer sets it from the class object's hashCode, so the value holds for one
     * process but is not guaranteed to match across runs.
     */
    public static final int RESULT_REQUEST_CODE;
    // Context of the item being edited; read back in onActivityResult.
    public int editFromType;
    public long editQuickMenuId;
    public int editPageIndex;
    public int editItemIndex;
    public int editFbButtonId;
    /**
     * Permissions taken from the requestPermissions extra. When non-empty, onCreate hands them to
     * permissionRequester, and the activity stays open until onRequestPermissionsResult finishes
     * it.
     */
    public String[] requestedPermissions;
    /**
     * Created lazily by onCreate or requestRuntimePermissions. onRequestPermissionsResult forwards
     * results to it only when it exists.
     */
    public PermissionHelper permissionRequester;
    /**
     * Floating-button id from the fromFbButtonId extra, 0 when absent. It selects which button's
     * stored gestures are loaded and which button finish() shows again.
     */
    public int fromFbButtonId;
    /**
     * Window brightness saved by showCustomTextDialog before it forces full brightness. -1.0f
     * means nothing was saved, and restoreBrightnessAndFinish then leaves the window as it is.
     */
    public float savedScreenBrightness = -1.0f;
    /**
     * Registered while the activity is being constructed, because the activity result API requires
     * registration before the activity starts. onCreate launches the permission-requester intent
     * through it when overlay permission is lacking, and ActionClickListener2 mode 7 handles the
     * result.
     */
    public final ActivityResultLauncher<Object> permissionResultLauncher = this.registerForActivityResult(new ResultContract(2), new ActionClickListener2(this, 7));
    /**
     * Read from the extra of the same name in onCreate. When true, finish() shows the floating
     * button again after the activity closes.
     */
    public boolean showFloatingButtonWhenClose = false;

    /**
     * Builds a VIEW intent carrying the action fields, without starting it, for callers that
     * launch it themselves. Returns null when context or item is null. fromFbButtonId is fixed at
     * 0, and actName comes from getComponentClassName, whereas performButtonAction uses
     * getActName.
     */
    public static Intent buildActionIntent(Context context, int fromType, ButtonItem buttonItem, long quickMenuId, String fromTitle) {
        if (context == null || buttonItem == null) {
            return null;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("fromType", fromType);
        intent.putExtra("quickMenuId", quickMenuId);
        intent.putExtra("fromTitle", fromTitle);
        intent.putExtra("actionType", buttonItem.getType());
        intent.putExtra("actionId", buttonItem.getCustomId());
        intent.putExtra("pkgName", buttonItem.getPackageName());
        intent.putExtra("actName", buttonItem.getComponentClassName());
        intent.putExtra("buttonArgLong", buttonItem.getArgLong());
        intent.putExtra("fromFbButtonId", 0);
        return intent;
    }

    /**
     * Minimal intent whose only extra asks onCreate to bring the enabled floating buttons back. It
     * carries no flags, so callers add any they need.
     */
    public static Intent buildShowEnabledFbIntent(Context context) {
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("forceShowEnabledFBButtons", true);
        return intent;
    }

    /**
     * Runs a button's action and avoids the activity where it can. Media, volume, ringer and
     * keep-screen-on actions complete here, and accessibility actions go straight to
     * ServiceAppAccessibility when that service is enabled. Everything else, including an
     * accessibility action whose service is off, is forwarded to this activity. Returns false only
     * for a null context. buttonItem must not be null, because getType is read before any check.
     */
    public static boolean performButtonAction(Context context, int fromType, long quickMenuId, String fromTitle, ButtonItem buttonItem, int fromFbButtonId) {
        if (context == null) {
            return false;
        }
        // Counts performed actions whose type is non-zero in shared preferences. On reaching 50
        // the counter resets to 0 and maybeShowInterstitial is called. For example, a stored 49
        // becomes 50, which triggers the reset, while a stored 10 is simply saved as 11.
        if (buttonItem.getType() != 0) {
            PrefsStore prefsStore = AppPreferences2.settings.prefs;
            int performCount = prefsStore.sharedPreferences.getInt("action_perform_count", 0) + 1;
            if (performCount >= 50) {
                prefsStore.putInt(0, "action_perform_count");
                ActivityMainPage.maybeShowInterstitial();
            } else {
                prefsStore.putInt(performCount, "action_perform_count");
            }
        }
        int actionId = buttonItem.getCustomId();
        // Accessibility-backed actions fall through to the next one when the service is
        // unavailable, ending in the activity launch below.
        switch (actionId) {
            // Flips keep-screen-on to the opposite of the current infinite-timeout state and
            // returns without opening the activity.
            case 22: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.toggleKeepScreenOn(context, !AppHelper.isScreenTimeoutInfinite(), false);
                return true;
            }
            // Network gate only. When connected, the switch breaks and the action is forwarded to
            // the activity below. When offline, a toast is shown and true is returned without
            // forwarding.
            case 29: {
                if (ConnectivityReceiver.isNetworkConnected(context)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    break;
                }
                AppHelper.showNotificationToast(context.getString(StringResourceIds.lec_msg_no_network));
                return true;
            }
            // The media cases pass Android KeyEvent key codes: 85 play/pause, 87 next, 88
            // previous, 90 fast forward, 89 rewind and 86 stop.
            case 34: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.dispatchMediaKey(85);
                return true;
            }
            case 35: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.dispatchMediaKey(87);
                return true;
            }
            case 36: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.dispatchMediaKey(88);
                return true;
            }
            case 37: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.dispatchMediaKey(90);
                return true;
            }
            case 38: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.dispatchMediaKey(89);
                return true;
            }
            case 39: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.dispatchMediaKey(86);
                return true;
            }
            // Mute and volume steps for the media and system streams are done in place by
            // ButtonItem helpers; none of them needs the activity.
            case 40: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.toggleMediaMute();
                return true;
            }
            case 41: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.raiseMediaVolume();
                return true;
            }
            case 42: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.lowerMediaVolume();
                return true;
            }
            case 43: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.toggleSystemMute();
                return true;
            }
            case 44: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.raiseSystemVolume();
                return true;
            }
            case 45: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                ButtonItem.lowerSystemVolume();
                return true;
            }
            // The ringer cases use AudioManager modes 0 silent, 1 vibrate and 2 normal. This case
            // toggles silent mode. If the ringer is already silent it returns to normal and shows
            // a turn-off toast; otherwise it becomes silent and shows an explanatory toast.
            case 46: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                try {
                    AudioManager audioManager = (AudioManager)AppHelper.appContext.getSystemService("audio");
                    if (audioManager.getRingerMode() == 0) {
                        audioManager.setRingerMode(2);
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, context.getString(StringResourceIds.lec_do_not_disturb_silent)));
                        return true;
                    }
                    audioManager.setRingerMode(0);
                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_do_not_disturb_silent_explain));
                    return true;
                }
                catch (SecurityException securityException) {
                    Logger3.warn("ButtonItem", securityException.getMessage());
                    NotificationManager notificationManager = (NotificationManager)AppHelper.appContext.getSystemService("notification");
                    if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                        AppHelper.openNotificationPolicySettings();
                    }
                    return true;
                }
            }
            // Same pattern as the silent case, toggling between vibrate (1) and normal (2).
            case 47: {
                AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                try {
                    AudioManager audioManager = (AudioManager)AppHelper.appContext.getSystemService("audio");
                    if (audioManager.getRingerMode() == 1) {
                        audioManager.setRingerMode(2);
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, context.getString(StringResourceIds.lec_do_not_disturb_vibrate)));
                        return true;
                    }
                    audioManager.setRingerMode(1);
                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_do_not_disturb_vibrate_explain));
                    return true;
                }
                catch (SecurityException securityException) {
                    Logger3.warn("ButtonItem", securityException.getMessage());
                    NotificationManager notificationManager = (NotificationManager)AppHelper.appContext.getSystemService("notification");
                    if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                        AppHelper.openNotificationPolicySettings();
                    }
                    return true;
                }
            }
            // Back, home, quick settings and recents are sent directly through
            // ServiceAppAccessibility helpers. The flag passed to sendBack and sendHome is true
            // when ContextRegistry reports accessibility as not active.
            case 14: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ServiceAppAccessibility.sendBack(context, !ContextRegistry.isAccessibilityActive(context));
                    return true;
                }
            }
            // fall through
            case 13: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ServiceAppAccessibility.sendHome(context, !ContextRegistry.isAccessibilityActive(context));
                    return true;
                }
            }
            // fall through
            case 12: {
                // Power menu, split screen, the notification shade, last app and the four swipes
                // are started as ServiceAppAccessibility intents, each with its own action string.
                // Each then queues an accessibility check labelled with that feature's name.
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SHOW_POWER_MENU");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_power_off_phone_menu));
                    return true;
                }
            }
            // fall through
            case 56: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ServiceAppAccessibility.openQuickSettings(context);
                    return true;
                }
            }
            // fall through
            case 30: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SPLIT_SCREEN");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_split_screen));
                    return true;
                }
            }
            // fall through
            case 19: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.NOTIFICATION");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_show_system_notification_list));
                    return true;
                }
            }
            // fall through
            case 18: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.LAST_APP");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_key_last_used_app));
                    return true;
                }
            }
            // fall through
            case 15: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ServiceAppAccessibility.openRecents(context);
                    return true;
                }
            }
            // fall through
            case 59: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_DOWN");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_down));
                    return true;
                }
            }
            // fall through
            case 60: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_UP");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_up));
                    return true;
                }
            }
            // fall through
            case 62: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_LEFT");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_left));
                    return true;
                }
            }
            // fall through
            case 61: {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    AnalyticsUtil.logEvent("cus_" + actionId + "_" + fromType, null);
                    ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_RIGHT");
                    AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_right));
                    return true;
                }
            }
            // fall through
            default: {
                break;
            }
        }
        // Forwarding intent read by the generic branch of onCreate, which rebuilds or loads the
        // item from these extras. Unlike buildActionIntent, it keeps the caller's fromFbButtonId
        // and uses getActName.
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("quickMenuId", quickMenuId);
        intent.putExtra("fromTitle", fromTitle);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        intent.putExtra("buttonArgLong", buttonItem.getArgLong());
        intent.putExtra("actionType", buttonItem.getType());
        intent.putExtra("actionId", buttonItem.getCustomId());
        intent.putExtra("pkgName", buttonItem.getPackageName());
        intent.putExtra("actName", buttonItem.getActName());
        // A distinct action for each call, built from the clock and a random number, keeps intents
        // for different buttons from comparing equal under Intent.filterEquals, which ignores
        // extras.
        intent.setAction("action_" + System.currentTimeMillis() + "_" + Math.random());
        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. NEW_TASK is required
        // because the context may be a service or the application rather than an activity.
        intent.addFlags(335544320);
        // On API 29 and later, when the slow-response option is on (default true), accessibility
        // is active and the floating-button service runs, the accessibility service starts the
        // activity. Otherwise startActivityOrPending does.
        if (ContextRegistry.isAccessibilityActive(context) && Build.VERSION.SDK_INT >= 29 && AppPreferences2.settings.prefs.sharedPreferences.getBoolean("BtnSlowResponseEnabled", true) && ContextRegistry.isFloatingButtonServiceRunning()) {
            ServiceAppAccessibility.launchActivity(context, intent);
            return true;
        }
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
        return true;
    }

    /**
     * Opens this activity only to run AppHelper.requestAccessibilityPermissionFlow for the named
     * feature. onCreate returns without finishing, so the activity stays open for that flow.
     */
    public static void launchAccessibilityEnablePrompt(Context context, String featureName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showAccessibilityEnableDlg", true);
        intent.putExtra("featureName", featureName);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Asks onCreate to show the app-removed dialog for an app that could not be opened. An empty
     * package name drops the reinstall button, and an empty app name selects the fallback wording.
     */
    public static void launchAppRemovedPrompt(Context context, String packageName, String appName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showAppRemovedPromptDlg", true);
        intent.putExtra("pkgName", packageName);
        intent.putExtra("argAppName", appName);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Asks onCreate to run clearAllNotifications, which needs notification listener access and
     * prompts for it when it is not granted.
     */
    public static void launchClearNotifications(int fbButtonId, Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("clearNotifications", true);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Asks onCreate to show the developer-options warning. The extra key must stay spelled exactly
     * as onCreate reads it.
     */
    public static void launchDevOptionsWarning(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showDevOptionsWaringlDlg", true);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Requests hiding floating buttons, and hideType picks the branch in onCreate. Type 1 runs
     * HideFbButtonTask with delay. Type 2 hides one button whose id comes from
     * buttonItem.getArgLong, because this method puts no buttonArgLong extra. Type 3 hides all
     * buttons through accessibility. Any other value opens the chooser.
     */
    public static void launchForceHideFbButton(Context context, int hideType, ButtonItem buttonItem, boolean delay, int fbButtonId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("forceHideEnabledFBButtons", true);
        intent.putExtra("forceHideFBButtonType", hideType);
        intent.putExtra("buttonItem", buttonItem);
        intent.putExtra("delay", delay);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * A Service context goes through startActivityOrPending; any other context starts the activity
     * directly. onCreate passes the array to PermissionHelper, and onRequestPermissionsResult
     * finishes the activity.
     */
    public static void launchPermissionRequest(Context context, String[] permissions) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("requestPermissions", permissions);
        intent.addFlags(335544320);
        if (context instanceof Service) {
            AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * onCreate only forwards to ActivityBarcodeScanner and finishes. showFloatingButtonWhenClose
     * makes that finish show the floating button again.
     */
    public static void launchQrScanner(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showQRScanner", true);
        intent.putExtra("showFloatingButtonWhenClose", true);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Opens the screen-timeout chooser, and the floating button reappears when the activity
     * finishes.
     */
    public static void launchScreenTimeoutControl(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showScreenTimeoutControlDlg", true);
        intent.putExtra("showFloatingButtonWhenClose", true);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Shows buttonItem's text full screen. The edit context (source type, quick menu, page, item
     * and button id) is carried along so the edit button can open the editor for the same slot.
     * 872415232 is NEW_TASK | CLEAR_TOP | SINGLE_TOP, so an instance already on top receives
     * onNewIntent instead of being recreated. Unlike the other launchers, this one does not
     * null-check context.
     */
    public static void launchCustomTextDialog(Context context, ButtonItem buttonItem, int fromType, long quickMenuId, int pageIndex, int itemIndex, int fbButtonId, boolean showFloatingButtonWhenClose, boolean isTestLaunch) {
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showCustomTextDlg", true);
        intent.putExtra("buttonItem", buttonItem);
        intent.putExtra("fromType", fromType);
        intent.putExtra("quickMenuId", quickMenuId);
        intent.putExtra("fromPageIndex", pageIndex);
        intent.putExtra("fromItemIndex", itemIndex);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.putExtra("showFloatingButtonWhenClose", showFloatingButtonWhenClose);
        intent.putExtra("isTestLaunch", isTestLaunch);
        intent.setFlags(872415232);
        context.startActivity(intent);
    }

    /**
     * Reuses buildShowEnabledFbIntent and adds the task flags before launching.
     */
    public static void launchShowEnabledFbButtons(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = ActivityPerformActionHelper.buildShowEnabledFbIntent(context);
        intent.putExtra("forceShowEnabledFBButtons", true);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Turns one floating button on or off. onCreate reads the button id from buttonItem.getArgLong
     * and ends with finishAffinity.
     */
    public static void launchToggleFbButton(Context context, ButtonItem buttonItem, int fbButtonId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("toggleFBButton", true);
        intent.putExtra("buttonItem", buttonItem);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(context, intent, RESULT_REQUEST_CODE);
    }

    /**
     * Undoes the full brightness that showCustomTextDialog forced, then finishes. The back key on
     * the custom-text screen uses it.
     */
    public final void restoreBrightnessAndFinish() {
        if (this.savedScreenBrightness != -1.0f) {
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.screenBrightness = this.savedScreenBrightness;
            this.getWindow().setAttributes(layoutParams);
        }
        this.finish();
    }

    /**
     * Clears all notifications through the bound notification listener. Without notification
     * access it shows a rationale dialog instead and returns, leaving finishing to that dialog's
     * listeners. The dialog is skipped while the activity is finishing or destroyed.
     */
    public final void clearAllNotifications() {
        if (!NotificationAccessChecker.isEnabled(this)) {
            if (!this.isFinishing() && !this.isDestroyed()) {
                AlertDialogBuilder alertDialogBuilder = DialogFactory.createDialog(true);
                alertDialogBuilder.onDismissListener = new ActionClickListener2(this, 4);
                alertDialogBuilder.setTitle(StringResourceIds.lec_action_clear_notifications);
                alertDialogBuilder.setMessage(this.getString(StringResourceIds.lec_enable_notification_access_explain, this.getString(StringResourceIds.lec_app_name)));
                alertDialogBuilder.setPositiveButton(StringResourceIds.lec_nv_button_enable, new ActionClickListener2(this, 8), true);
                alertDialogBuilder.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionClickListener2(this, 2));
                alertDialogBuilder.show(this.getSupportFragmentManager(), "NotificationListenerRationale");
            }
            return;
        }
        // The listener instance is a static reference. cancelAllNotifications is tried only when
        // the instance exists and reports connected, and any exception is logged. The success
        // toast and finish follow whether or not the call ran.
        NotificationListenerService listenerService = ServiceNotificationListener.instance;
        if (listenerService != null && ServiceNotificationListener.connected) {
            try {
                listenerService.cancelAllNotifications();
            }
            catch (Exception exception) {
                DialogFactory.logError("clearAllNotifications failed: ", exception.getMessage(), "ServiceNotificationListener");
            }
        }
        AppHelper.showShortToast(this, this.getString(StringResourceIds.lec_action_clear_notifications_success));
        this.finish();
    }

    /**
     * super.finish runs first. When showFloatingButtonWhenClose is set, the floating button
     * fromFbButtonId is then shown again.
     */
    @Override
    public final void finish() {
        super.finish();
        if (this.showFloatingButtonWhenClose) {
            FloatingButtonLauncher.show(this.fromFbButtonId, true, this);
        }
    }

    /**
     * Creates the helper lazily. The first argument to request is false here, while onCreate
     * passes true.
     */
    public final void requestRuntimePermissions(String[] permissions) {
        if (this.permissionRequester == null) {
            this.permissionRequester = new PermissionHelper(this);
        }
        this.permissionRequester.request(false, permissions);
    }

    /**
     * Builds the app-removed dialog unless the activity is finishing or destroyed. Title and
     * message depend on whether appName is empty. The reinstall button, handled by ActionHandler3
     * mode 11 with the package name, is added only for a non-empty package name. Dismissal goes to
     * ActionClickListener2 mode 4.
     */
    public final void showAppRemovedPrompt(String packageName, String appName) {
        if (!this.isFinishing()) {
            if (this.isDestroyed()) {
                return;
            }
            AlertDialogBuilder alertDialogBuilder = DialogFactory.createDialog(true);
            alertDialogBuilder.onDismissListener = new ActionClickListener2(this, 4);
            if (TextUtils.isEmpty(appName)) {
                alertDialogBuilder.setTitle(StringResourceIds.lec_msg_invalid_app);
                alertDialogBuilder.setMessage(this.getString(StringResourceIds.lec_msg_app_removed_prompt_fallback));
            } else {
                alertDialogBuilder.setTitle(this.getString(StringResourceIds.lec_msg_app_cannot_open_format, appName));
                alertDialogBuilder.setMessage(this.getString(StringResourceIds.lec_msg_app_removed_prompt));
            }
            if (!TextUtils.isEmpty(packageName)) {
                alertDialogBuilder.setPositiveButton(StringResourceIds.lec_action_reinstall, new ActionHandler3(11, this, packageName), true);
            }
            alertDialogBuilder.setNegativeButton(StringResourceIds.lec_ignore, new ActionClickListener2(this, 5));
            alertDialogBuilder.show(this.getSupportFragmentManager(), "app_removed_prompt_dlg");
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        // True only when ExifInterfaceUtils.getFTypeValue returns 2.
        return ExifInterfaceUtils.getFTypeValue() == 2L;
    }

    @Override
    public final String getScreenName() {
        return "ActionHelper";
    }

    /**
     * Handles the result of the custom-text editor, but only for RESULT_OK (-1) with request code
     * 10086 and a non-null intent. The returned item first refreshes the on-screen text and
     * orientation, then is saved to the slot described by the edit* fields.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 10086 && data != null) {
            ButtonItem buttonItem = (ButtonItem)IntentExtras.getParcelableExtra(data, "extra_button_item", ButtonItem.class);
            if (buttonItem == null) {
                return;
            }
            TextView textView = (TextView)this.findViewById(ResourceIds.tv_display_text);
            if (textView != null) {
                ActivityPerformActionHelper.applyItemStyle(textView, buttonItem);
            }
            // Orientation 1 maps to SCREEN_ORIENTATION_SENSOR_LANDSCAPE (6), 2 to
            // SCREEN_ORIENTATION_PORTRAIT (1), and anything else to UNSPECIFIED (-1).
            // showCustomTextDialog uses the same mapping.
            int orientation = buttonItem.getCustomTextOrientation();
            if (orientation == 1) {
                this.setRequestedOrientation(6);
            } else if (orientation == 2) {
                this.setRequestedOrientation(1);
            } else {
                this.setRequestedOrientation(-1);
            }
            // The result intent carries only the item, so the target slot comes from the edit*
            // fields.
            int fromType = this.editFromType;
            long quickMenuId = this.editQuickMenuId;
            int pageIndex = this.editPageIndex;
            int itemIndex = this.editItemIndex;
            int fbButtonId = this.editFbButtonId;
            // The item's own display place selects which floating-button place a gesture item is
            // written to.
            int displayPlace = buttonItem.getButtonDisplayPlace();
            ButtonActionStore buttonActionStore = new ButtonActionStore(this);
            PrefsStore prefsStore = buttonActionStore.prefs;
            // editFromType picks where the item is stored. Gesture codes go through
            // ButtonActionStore with display place and button id. Some single-item sources are
            // written as Gson JSON under the keys Assistant, Shake, AccBtn and AirGestureScreenOn.
            // Code 2010 updates a quick-menu page. Codes not listed save nothing.
            switch (fromType) {
                case 2000: {
                    buttonActionStore.setSingleButton(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2001: {
                    buttonActionStore.setDoubleButton(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2002: {
                    buttonActionStore.setLongButton(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2003: {
                    buttonActionStore.setSwipeUp(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2004: {
                    buttonActionStore.setSwipeDown(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2005: {
                    buttonActionStore.setSwipeRight(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2006: {
                    buttonActionStore.setSwipeLeft(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2007: {
                    prefsStore.putString("Assistant", ((Gson)GsonHolder.getInstance().gson).toJson(buttonItem));
                    return;
                }
                case 2010: {
                    // Rebuilds the page manager from the menu's stored prefs, with item count and
                    // span count per page read from the menu. It is marked prepared before setItem
                    // writes itemIndex, and ActivityMenuEditor is then notified of the change.
                    PrefsStore menuPrefs = ActionMenuRepository.createPrefs(quickMenuId);
                    ActionMenuRepository actionMenuRepository = new ActionMenuRepository(quickMenuId);
                    int columnCount = actionMenuRepository.getItemCountPerPage();
                    int rowCount = actionMenuRepository.getSpanCountPerPage();
                    ButtonMenuManager buttonMenuManager = new ButtonMenuManager(menuPrefs, pageIndex, columnCount, rowCount);
                    buttonMenuManager.mIsPrepared = true;
                    buttonMenuManager.setItem(itemIndex, buttonItem);
                    ActivityMenuEditor.sendButtonItemUpdated(buttonItem, quickMenuId, pageIndex, itemIndex, fbButtonId);
                    return;
                }
                case 2011: {
                    prefsStore.putString("Shake", ((Gson)GsonHolder.getInstance().gson).toJson(buttonItem));
                    return;
                }
                case 2012: {
                    prefsStore.putString("AccBtn", ((Gson)GsonHolder.getInstance().gson).toJson(buttonItem));
                    return;
                }
                case 2016: {
                    buttonActionStore.setQuickSettings1(buttonItem);
                    return;
                }
                case 2017: {
                    prefsStore.putString("AirGestureScreenOn", ((Gson)GsonHolder.getInstance().gson).toJson(buttonItem));
                    return;
                }
                case 2018: {
                    buttonActionStore.setAirGestureScreenOff(buttonItem);
                    return;
                }
                case 2036: {
                    buttonActionStore.setSwipeUpLeft(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2037: {
                    buttonActionStore.setSwipeUpRight(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2038: {
                    buttonActionStore.setSwipeDownLeft(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                case 2039: {
                    buttonActionStore.setSwipeDownRight(displayPlace, fbButtonId, buttonItem);
                    return;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = this.getIntent();
        if (intent != null && intent.getBooleanExtra("showCustomTextDlg", false)) {
            this.restoreBrightnessAndFinish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            Intent intent = this.getIntent();
            if (intent == null) {
                this.finish();
                return;
            }
            this.showFloatingButtonWhenClose = intent.getBooleanExtra("showFloatingButtonWhenClose", false);
            this.requestedPermissions = intent.getStringArrayExtra("requestPermissions");
            // The layout is set before dispatch. showCustomTextDialog later replaces it with its
            // own.
            this.setContentView(LayoutRes.act_transparent);
            this.fromFbButtonId = intent.getIntExtra("fromFbButtonId", 0);
            // The lock-screen shortcut action locks and finishes without reading the remaining
            // mode extras.
            if ("com.obvania.buttonmaster.action.LOCK_SCREEN".equalsIgnoreCase(intent.getAction())) {
                AppHelper.tryLockScreen(this, false, true);
                this.finish();
                return;
            }
            // The scanner runs as its own activity. This one finishes right after starting it, and
            // the fade transition replaces the default animation.
            if (intent.getBooleanExtra("showQRScanner", false)) {
                Intent scannerIntent = new Intent(this, ActivityBarcodeScanner.class);
                scannerIntent.setFlags(335544320);
                this.startActivity(scannerIntent);
                this.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
                this.finish();
                return;
            }
            if (intent.getBooleanExtra("offKeepScreenON", false)) {
                ServiceBackground.sendTurnOffKeepScreenOn(this);
                this.finish();
                return;
            }
            // offMagnification is honored only on API 24 and later. On older versions the extra is
            // ignored and dispatch continues with the next checks.
            if (Build.VERSION.SDK_INT >= 24 && intent.getBooleanExtra("offMagnification", false)) {
                AccessibilityHelper.toggleMagnifier(this, true);
                this.finish();
                return;
            }
            // A stop request is queued to ServiceRecordScreen only while recording is active; the
            // activity finishes either way.
            if (intent.getBooleanExtra("stopScreenRecording", false)) {
                if (ServiceRecordScreen.isRecordingActive()) {
                    BroadcastQueue broadcastQueue = BroadcastQueue.from(this);
                    Intent stopIntent = new Intent(this, ServiceRecordScreen.class);
                    stopIntent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING");
                    broadcastQueue.enqueue(stopIntent);
                }
                this.finish();
                return;
            }
            if (intent.getBooleanExtra("showScreenBrightnessControlDlg", false)) {
                BrightnessDialog brightnessDialog = new BrightnessDialog();
                brightnessDialog.setTitle(StringResourceIds.lec_screen_brightness);
                // The brightness dialog's controller is ActionClickListener2 mode 0. Its close
                // button uses mode 2, the same handler as the close buttons of the other dialogs.
                brightnessDialog.brightnessController = new ActionClickListener2(this, 0);
                brightnessDialog.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionClickListener2(this, 2));
                brightnessDialog.show(this.getSupportFragmentManager(), "DialogFragmentScreenBrightness");
                return;
            }
            if (intent.getBooleanExtra("showScreenTimeoutControlDlg", false)) {
                this.showScreenTimeoutDialog();
                return;
            }
            if (intent.getBooleanExtra("showVolumeControlDlg", false)) {
                VolumeControlDialog volumeControlDialog = new VolumeControlDialog();
                // The volume dialog gets ActionClickListener2 mode 6 as its cleanup task.
                volumeControlDialog.cleanupTask = new ActionClickListener2(this, 6);
                volumeControlDialog.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionClickListener2(this, 2));
                volumeControlDialog.setTitle(StringResourceIds.lec_phone_volume);
                volumeControlDialog.show(this.getSupportFragmentManager(), "DialogFragmentVolumeControl");
                return;
            }
            if (intent.getBooleanExtra("showAppRemovedPromptDlg", false)) {
                String packageName = intent.getStringExtra("pkgName");
                String appName = intent.getStringExtra("argAppName");
                this.showAppRemovedPrompt(packageName, appName);
                return;
            }
            if (intent.getBooleanExtra("showCustomTextDlg", false)) {
                this.showCustomTextDialog(intent);
                return;
            }
            if (intent.getBooleanExtra("showAccessibilityEnableDlg", false)) {
                String featureName = intent.getStringExtra("featureName");
                AppHelper.requestAccessibilityPermissionFlow(this, true, featureName, null);
                return;
            }
            // Runtime permission requests keep the activity open until onRequestPermissionsResult
            // finishes it.
            if (this.requestedPermissions != null && this.requestedPermissions.length > 0) {
                if (this.permissionRequester == null) {
                    this.permissionRequester = new PermissionHelper(this);
                }
                this.permissionRequester.request(true, this.requestedPermissions);
                return;
            }
            // Shows the floating buttons again. Unless at least one floating button is enabled in
            // settings, only a toast is shown.
            if (intent.getBooleanExtra("forceShowEnabledFBButtons", false)) {
                if (!AppPreferences2.settings.isAnyFloatingButtonEnabled()) {
                    AppHelper.showShortToast(this, this.getString(StringResourceIds.lec_no_feature_is_enabled, this.getString(StringResourceIds.lec_title_floating_button)));
                    this.finish();
                    return;
                }
                boolean serviceRunning = ContextRegistry.isFloatingButtonServiceRunning();
                // When the service is not running and overlay permission is granted, the
                // force-hidden flag is cleared and the buttons are restarted or shown. Without the
                // permission, the requester is launched through permissionResultLauncher and the
                // activity waits for its result.
                if (!serviceRunning) {
                    if (ContextUtils.hasOverlayPermission(this)) {
                        FloatingButtonState.INSTANCE.clearForceHidden();
                        if (!OverlaySettings.INSTANCE.requiresAccessibility() && ContextRegistry.isFloatingButtonServiceRunning()) {
                            ContextRegistry.restartFloatingButtons(AppHelper.appContext);
                        } else {
                            ContextRegistry.showFloatingButtons(AppHelper.appContext, null, 30);
                        }
                        this.finish();
                        return;
                    }
                    // Permission group 1 with code 20000 and this button id; ActionClickListener2
                    // mode 7 receives the result.
                    this.permissionResultLauncher.launch(ActivityFunctionPermissionRequester.buildFullIntent(this, 1, this.getString(StringResourceIds.lec_nv_button_enable), 20000, this.getString(StringResourceIds.lec_title_floating_button), this.fromFbButtonId));
                    return;
                }
                // When the service is already running, only a force-hidden state needs work.
                // Clearing it still requires overlay permission, after which ShowFbButtonTask
                // shows the buttons on the application's main scope. Buttons that are already
                // visible just lead to finish.
                FloatingButtonState floatingButtonState = FloatingButtonState.INSTANCE;
                if (floatingButtonState.isForceHidden()) {
                    if (!ContextUtils.hasOverlayPermission(this)) {
                        this.permissionResultLauncher.launch(ActivityFunctionPermissionRequester.buildFullIntent(this, 1, this.getString(StringResourceIds.lec_nv_button_enable), 20000, this.getString(StringResourceIds.lec_title_floating_button), this.fromFbButtonId));
                        return;
                    }
                    floatingButtonState.clearForceHidden();
                    CoroutineLauncher.launch(MainApplication.Companion.getAppScopeMain(), null, null, new ShowFbButtonTask(2, null, 0), 3);
                }
                this.finish();
                return;
            }
            // Hiding needs three things: an enabled floating button, app notifications enabled,
            // and on API 26 or later the channel_show_floating_button channel not blocked. Each
            // failed check shows a toast or opens the matching settings screen, then finishes.
            if (intent.getBooleanExtra("forceHideEnabledFBButtons", false)) {
                if (!AppPreferences2.settings.isAnyFloatingButtonEnabled()) {
                    AppHelper.showShortToast(this, this.getString(StringResourceIds.lec_no_feature_is_enabled, this.getString(StringResourceIds.lec_title_floating_button)));
                    this.finish();
                    return;
                }
                if (!AppHelper.isNotificationsEnabled()) {
                    AppHelper.openNotificationSettings();
                    this.finish();
                    return;
                }
                if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
                    AppHelper.openChannelSettings("channel_show_floating_button");
                    this.finish();
                    return;
                }
                // Acts only while the buttons are visible and the service runs. Otherwise there is
                // nothing to hide and the activity finishes.
                if (!FloatingButtonState.INSTANCE.isForceHidden() && ContextRegistry.isFloatingButtonServiceRunning()) {
                    ButtonItem buttonItem = (ButtonItem)intent.getParcelableExtra("buttonItem");
                    if (buttonItem == null) {
                        this.finish();
                        return;
                    }
                    // hideType is 0 when the extra is absent, which leads to the chooser below.
                    int hideType = intent.getIntExtra("forceHideFBButtonType", 0);
                    if (hideType == 1) {
                        boolean delay = intent.getBooleanExtra("delay", false);
                        CoroutineLauncher.launch(MainApplication.Companion.getAppScopeMain(), null, null, new HideFbButtonTask(delay, null), 3);
                        this.finish();
                        return;
                    }
                    if (hideType == 2) {
                        // A buttonArgLong extra other than -1 wins over the item's own id. Intents
                        // from launchForceHideFbButton carry no such extra, so they use
                        // buttonItem.getArgLong.
                        long argLong = intent.getLongExtra("buttonArgLong", -1L);
                        if (argLong != -1L) {
                            ContextRegistry.hideFloatingButton(argLong, this, intent.getBooleanExtra("delay", false));
                        } else {
                            ContextRegistry.hideFloatingButton(buttonItem.getArgLong(), this, intent.getBooleanExtra("delay", false));
                        }
                        this.finish();
                        return;
                    }
                    if (hideType == 3) {
                        // Without the accessibility service the permission flow runs. When the
                        // flow returns true the activity stays open for it; otherwise it finishes.
                        if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                            ContextRegistry.hideAllFloatingButtons(this);
                        } else if (AppHelper.requestAccessibilityPermissionFlow(this, true, this.getString(StringResourceIds.lec_hide_floating_button, this.getString(StringResourceIds.lec_title_floating_button)), null)) {
                            return;
                        }
                        this.finish();
                        return;
                    }
                    // Any other hideType, including the default 0, lets the user choose what to
                    // hide.
                    this.showFbButtonChooser();
                    return;
                }
                this.finish();
                return;
            }
            if (intent.getBooleanExtra("toggleFBButton", false)) {
                ButtonItem buttonItem = (ButtonItem)intent.getParcelableExtra("buttonItem");
                if (buttonItem == null) {
                    this.finish();
                    return;
                }
                // needsSettings is true in two cases: permission group 1 is still needed, or the
                // overlay setup requires accessibility and that service is not enabled or not
                // running.
                boolean needsSettings;
                if (!ActivityFunctionPermissionRequester.isPermissionNeeded(1)) {
                    if (OverlaySettings.INSTANCE.requiresAccessibility()) {
                        needsSettings = !AccessibilityHelper.isAccessibilityServiceEnabled(true) || !ServiceAppAccessibility.running;
                    } else {
                        needsSettings = false;
                    }
                } else {
                    needsSettings = true;
                }
                // The button id is the item's long argument narrowed to int.
                int buttonId = (int)buttonItem.getArgLong();
                FeatureSettings2 featureSettings2 = AppPreferences2.settings;
                boolean isShown = featureSettings2.isFloatingButtonEnabled(buttonId) && ContextRegistry.isFloatingButtonServiceRunning();
                // A shown button with nothing left to set up is turned off and removed. Otherwise
                // ids 3 through 10 require premium. For example, id 4 on a non-premium install
                // shows the premium dialog, while id 2 opens ActivityButtonSettings when setup is
                // needed, or else is enabled and shown directly.
                if (isShown && !needsSettings) {
                    featureSettings2.setFloatingButtonEnabled(buttonId, false);
                    ContextRegistry.removeFloatingButton(buttonId, this);
                } else {
                    if (!this.isPremium() && (buttonId == 3 || buttonId == 4 || buttonId == 5 || buttonId == 6 || buttonId == 7 || buttonId == 8 || buttonId == 9 || buttonId == 10)) {
                        DialogUtil.showPremiumDialog(this, "floating_btn_limit", "");
                    } else if (needsSettings) {
                        Intent settingsIntent = new Intent(this, ActivityButtonSettings.class);
                        settingsIntent.putExtra("type", 1);
                        settingsIntent.putExtra("buttonId", buttonId);
                        this.startActivity(settingsIntent);
                    } else {
                        featureSettings2.setFloatingButtonEnabled(buttonId, true);
                        ContextRegistry.showFloatingButtons(this, null, 28);
                    }
                }
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity.
                this.finishAffinity();
                return;
            }
            if (intent.getBooleanExtra("showDevOptionsWaringlDlg", false)) {
                this.showDevOptionsWarning();
                return;
            }
            if (intent.getBooleanExtra("clearNotifications", false)) {
                this.clearAllNotifications();
                return;
            }
            // Generic button-action path. The intent action or extras become fromType, action
            // fields and possibly a prebuilt item, and fromType then decides where the final
            // ButtonItem comes from.
            Logger3.debug("ActivityPerformActionHelper", "onCreate: fromType=" + intent.getIntExtra("fromType", -1));
            ButtonActionStore buttonActionStore = new ButtonActionStore(this);
            int fromType;
            int actionType;
            // Starts at 8, so the screenshot shortcut, which never assigns it, carries the same id
            // 8 as its prebuilt item.
            int actionId = 8;
            String packageName;
            String actName;
            long argLong;
            ButtonItem item;
            // The system assist action maps to source 2007, whose item is loaded from storage
            // below.
            if ("android.intent.action.ASSIST".equalsIgnoreCase(intent.getAction())) {
                fromType = 2007;
                actionId = 0;
                actName = "";
                item = null;
                argLong = -1L;
                actionType = 0;
                packageName = "";
            } else if ("com.obvania.buttonmaster.action.TAKE_SCREENSHOT".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFolderOrAppItem(19, -1, 8);
                actName = "";
                fromType = 2026;
                argLong = -1L;
                packageName = "";
                actionType = 2;
            } else if ("com.obvania.buttonmaster.action.RECORD_SCREEN".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFolderOrAppItem(19, -1, 9);
                actionId = 9;
                actName = "";
                fromType = 2026;
                argLong = -1L;
                packageName = "";
                actionType = 2;
            } else if ("com.obvania.buttonmaster.action.RECORD_SCREEN_PAUSE_RESUME".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFolderOrAppItem(19, -1, 71);
                actionId = 71;
                actName = "";
                fromType = 2026;
                argLong = -1L;
                packageName = "";
                actionType = 2;
            } else if ("com.obvania.buttonmaster.action.QR_SCANNER".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFolderOrAppItem(19, -1, 32);
                actName = "";
                actionId = 32;
                fromType = 2026;
                argLong = -1L;
                packageName = "";
                actionType = 2;
            } else {
                // Regular launches default to fromType 2000 and start with no item, so a source
                // that builds nothing below ends in finish.
                fromType = intent.getIntExtra("fromType", 2000);
                actionType = intent.getIntExtra("actionType", 0);
                actionId = intent.getIntExtra("actionId", 0);
                packageName = intent.getStringExtra("pkgName");
                actName = intent.getStringExtra("actName");
                argLong = intent.getLongExtra("buttonArgLong", -1L);
                item = null;
            }
            // sourceType defaults to 1 and is passed to performAction. Cases that read place 1
            // from ButtonActionStore keep that default.
            int sourceType = 1;
            // fromType chooses the item source. Gesture and feature codes load the saved item from
            // ButtonActionStore, codes such as 2008 rebuild it from the action extras, and
            // shortcut actions arrive with a prebuilt item.
            switch (fromType) {
                // Codes 2000 to 2006 read the single, double, long and four-direction swipe
                // gestures of place 1 for this floating button.
                case 2000: {
                    item = buttonActionStore.getSingleButton(1, this.fromFbButtonId);
                    break;
                }
                case 2001: {
                    item = buttonActionStore.getDoubleButton(1, this.fromFbButtonId);
                    break;
                }
                case 2002: {
                    item = buttonActionStore.getLongButton(1, this.fromFbButtonId);
                    break;
                }
                case 2003: {
                    item = buttonActionStore.getSwipeUpButton(1, this.fromFbButtonId);
                    break;
                }
                case 2004: {
                    item = buttonActionStore.getSwipeDownButton(1, this.fromFbButtonId);
                    break;
                }
                case 2005: {
                    item = buttonActionStore.getSwipeRightButton(1, this.fromFbButtonId);
                    break;
                }
                case 2006: {
                    item = buttonActionStore.getSwipeLeftButton(1, this.fromFbButtonId);
                    break;
                }
                // Assistant item from storage with sourceType 12; the ASSIST action above ends up
                // here.
                case 2007: {
                    item = buttonActionStore.getAssistant();
                    sourceType = 12;
                    break;
                }
                // Rebuilds the item from extras. actionType 1 makes an activity item from package
                // and activity names, 2 and 3 make items from actionId, and any other type leaves
                // item null. For type 2 with ids 31, 78, 29, 84 or 87, the package and activity
                // names are also copied onto the item.
                case 2008: {
                    sourceType = 3;
                    if (actionType == 1) {
                        item = ButtonItem.createActivityItem(3, packageName, actName);
                        break;
                    }
                    if (actionType == 2) {
                        item = ButtonItem.createFolderOrAppItem(3, -1, actionId);
                        if (actionId == 31 || actionId == 78 || actionId == 29 || actionId == 84 || actionId == 87) {
                            item.setActName(actName);
                            item.setPackageName(packageName);
                        }
                        break;
                    }
                    if (actionType == 3) {
                        item = ButtonItem.createFolderOrAppItem(3, -1, actionId);
                    }
                    break;
                }
                case 2009: 
                case 2013: 
                case 2014: 
                case 2015: 
                case 2022: 
                case 2023: 
                case 2024: 
                // These sources share the rebuild logic and differ only in sourceType. For
                // example, 2013 gives 20, 2009 gives 23 and 2025 gives 32.
                case 2025: {
                    if (fromType == 2009) {
                        sourceType = 23;
                    } else if (fromType == 2013) {
                        sourceType = 20;
                    } else if (fromType == 2014) {
                        sourceType = 21;
                    } else if (fromType == 2015) {
                        sourceType = 22;
                    } else if (fromType == 2022) {
                        sourceType = 29;
                    } else if (fromType == 2023) {
                        sourceType = 30;
                    } else if (fromType == 2024) {
                        sourceType = 31;
                    } else if (fromType == 2025) {
                        sourceType = 32;
                    } else {
                        sourceType = 1;
                    }
                    if (actionType == 1) {
                        item = ButtonItem.createActivityItem(sourceType, packageName, actName);
                        break;
                    }
                    if (actionType == 2) {
                        item = ButtonItem.createFolderOrAppItem(sourceType, -1, actionId);
                        if (actionId != 31 && actionId != 78 && actionId != 29 && actionId != 84 && actionId != 87) break;
                        item.setActName(actName);
                        item.setPackageName(packageName);
                        break;
                    }
                    if (actionType == 3) {
                        item = ButtonItem.createFolderOrAppItem(sourceType, -1, actionId);
                    }
                    break;
                }
                // Feature items each carry a fixed sourceType: shake 13, AccBtn 15, quick settings
                // 18, air gesture on 24 and off 25.
                case 2011: {
                    item = buttonActionStore.getShake();
                    sourceType = 13;
                    break;
                }
                case 2012: {
                    item = buttonActionStore.getAccButton();
                    sourceType = 15;
                    break;
                }
                case 2016: {
                    item = buttonActionStore.getQuickSettings1();
                    sourceType = 18;
                    break;
                }
                case 2017: {
                    item = buttonActionStore.getAirGestureScreenOn();
                    sourceType = 24;
                    break;
                }
                case 2018: {
                    item = buttonActionStore.getAirGestureScreenOff();
                    sourceType = 25;
                    break;
                }
                // Fixed items with source 1 for ids 16, 8 and 9, each with its own sourceType.
                case 2019: {
                    item = ButtonItem.createFolderOrAppItem(1, -1, 16);
                    sourceType = 26;
                    break;
                }
                case 2020: {
                    item = ButtonItem.createFolderOrAppItem(1, -1, 8);
                    sourceType = 27;
                    break;
                }
                case 2021: {
                    item = ButtonItem.createFolderOrAppItem(1, -1, 9);
                    sourceType = 28;
                    break;
                }
                // Codes 2027 to 2032 read the single, double and long gestures for places 34 and
                // 35.
                case 2027: {
                    item = buttonActionStore.getSingleButton(34, this.fromFbButtonId);
                    sourceType = 34;
                    break;
                }
                case 2028: {
                    item = buttonActionStore.getSingleButton(35, this.fromFbButtonId);
                    sourceType = 35;
                    break;
                }
                case 2029: {
                    item = buttonActionStore.getDoubleButton(34, this.fromFbButtonId);
                    sourceType = 34;
                    break;
                }
                case 2030: {
                    item = buttonActionStore.getDoubleButton(35, this.fromFbButtonId);
                    sourceType = 35;
                    break;
                }
                case 2031: {
                    item = buttonActionStore.getLongButton(34, this.fromFbButtonId);
                    sourceType = 34;
                    break;
                }
                case 2032: {
                    item = buttonActionStore.getLongButton(35, this.fromFbButtonId);
                    sourceType = 35;
                    break;
                }
                // Diagonal swipes 2036 to 2039, also for place 1.
                case 2036: {
                    item = buttonActionStore.getSwipeUpLeftButton(1, this.fromFbButtonId);
                    break;
                }
                case 2037: {
                    item = buttonActionStore.getSwipeUpRightButton(1, this.fromFbButtonId);
                    break;
                }
                case 2038: {
                    item = buttonActionStore.getSwipeDownLeftButton(1, this.fromFbButtonId);
                    break;
                }
                case 2039: {
                    item = buttonActionStore.getSwipeDownRightButton(1, this.fromFbButtonId);
                    break;
                }
                // Same rebuild as 2008, with sourceType 37.
                case 2040: {
                    sourceType = 37;
                    if (actionType == 1) {
                        item = ButtonItem.createActivityItem(37, packageName, actName);
                        break;
                    }
                    if (actionType == 2) {
                        item = ButtonItem.createFolderOrAppItem(37, -1, actionId);
                        if (actionId != 31 && actionId != 78 && actionId != 29 && actionId != 84 && actionId != 87) break;
                        item.setActName(actName);
                        item.setPackageName(packageName);
                        break;
                    }
                    if (actionType == 3) {
                        item = ButtonItem.createFolderOrAppItem(37, -1, actionId);
                    }
                    break;
                }
                // Range-coded sources select single, double or long gestures. A first-group code
                // is itself the place; second-group codes subtract 10000 and third-group codes
                // subtract 20000. For example, a fromType of 20035 accepted by isThirdGroup loads
                // getLongButton(35, ...). A code in no group leaves item unchanged.
                default: {
                    if (ButtonActionStore.isFirstGroup(fromType)) {
                        item = buttonActionStore.getSingleButton(fromType, this.fromFbButtonId);
                        sourceType = fromType;
                        break;
                    }
                    if (ButtonActionStore.isSecondGroup(fromType)) {
                        sourceType = fromType - 10000;
                        item = buttonActionStore.getDoubleButton(sourceType, this.fromFbButtonId);
                        break;
                    }
                    if (!ButtonActionStore.isThirdGroup(fromType)) break;
                    sourceType = fromType - 20000;
                    item = buttonActionStore.getLongButton(sourceType, this.fromFbButtonId);
                }
            }
            // No item means nothing to perform, for example when a store getter returned null or
            // actionType was not 1, 2 or 3.
            if (item == null) {
                this.finish();
                return;
            }
            String fromTitle = intent.getStringExtra("fromTitle");
            long quickMenuId = intent.getLongExtra("quickMenuId", 0L);
            // argLong from the extras, -1 when absent, overwrites whatever the item held.
            item.setArgLong(argLong);
            // Ids 48 and 50 to 53 are swapped according to floating-button state. 48 becomes 53
            // while the service runs and the buttons are not force-hidden. Any of 50 to 53 becomes
            // 48 when the service is stopped or the buttons are force-hidden, so a stored 51 with
            // the service stopped runs as 48.
            if (item.getCustomId() != 50 && item.getCustomId() != 51 && item.getCustomId() != 52 && item.getCustomId() != 53) {
                if (item.getCustomId() == 48 && ContextRegistry.isFloatingButtonServiceRunning() && !FloatingButtonState.INSTANCE.isForceHidden()) {
                    item.setCustomId(53);
                }
            } else if (!ContextRegistry.isFloatingButtonServiceRunning() || FloatingButtonState.INSTANCE.isForceHidden()) {
                item.setCustomId(48);
            }
            int fbButtonId = this.fromFbButtonId;
            // Runs the action with this activity as context; the -1 arguments fill parameters for
            // which this path has no value.
            item.performAction(sourceType, -1, -1, -1, -1, fbButtonId, quickMenuId, -1L, this, fromTitle, true);
            // Resets fromType to 0 on the stored intent, so later getIntent reads in this instance
            // no longer see the source type.
            intent.putExtra("fromType", 0);
            this.setIntent(intent);
            return;
        }
        catch (Exception exception) {
            // Any failure is logged, and the activity is then finished below so it is not left
            // open.
            DialogFactory.logException(exception, new StringBuilder("Failed to start ActivityPerformActionHelper: "), "ActivityPerformActionHelper");
        }
        try {
            this.finish();
        }
        catch (Exception exception2) {
            // finishing may fail while the activity is being torn down
        }
    }

    /**
     * For a reused instance, which launchCustomTextDialog reaches through SINGLE_TOP, only the
     * custom-text mode is handled. Other extras are stored by setIntent but not acted on. A null
     * intent finishes, and exceptions are logged before finishing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            if (intent == null) {
                this.finish();
                return;
            }
            this.setIntent(intent);
            if (intent.getBooleanExtra("showCustomTextDlg", false)) {
                this.showCustomTextDialog(intent);
                return;
            }
        }
        catch (Exception exception) {
            DialogFactory.logException(exception, new StringBuilder("onNewIntent failed: "), "ActivityPerformActionHelper");
            try {
                this.finish();
                return;
            }
            catch (Exception exception2) {
                return;
            }
        }
    }

    /**
     * Results go to PermissionHelper first. On API 33 and later, when a single BLUETOOTH_CONNECT
     * request was granted (0 is PERMISSION_GRANTED), the system prompt to turn Bluetooth on is
     * started. The activity finishes after any result.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper permissionHelper = this.permissionRequester;
        if (permissionHelper != null) {
            permissionHelper.handleResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= 33 && permissions.length == 1 && permissions[0].equalsIgnoreCase("android.permission.BLUETOOTH_CONNECT") && grantResults[0] == 0) {
            try {
                Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                enableIntent.setFlags(335544320);
                this.startActivity(enableIntent);
            }
            catch (Exception exception) {
                // the Bluetooth enable screen is optional
            }
        }
        this.finish();
    }

    /**
     * Turns this activity into a full-screen text display, and an absent item finishes at once.
     * System bars are hidden, and window brightness is saved and then set to 1.0f. The layout is
     * replaced and stretched to MATCH_PARENT (-1). The root view and close button use
     * CustomTextClickListener, copy uses ClickDispatcher2, and edit opens the editor for the same
     * slot.
     */
    public final void showCustomTextDialog(Intent intent) {
        ButtonItem buttonItem = (ButtonItem)intent.getParcelableExtra("buttonItem");
        if (buttonItem == null) {
            this.finish();
            return;
        }
        int orientation = buttonItem.getCustomTextOrientation();
        if (orientation == 1) {
            this.setRequestedOrientation(6);
        } else if (orientation == 2) {
            this.setRequestedOrientation(1);
        } else {
            this.setRequestedOrientation(-1);
        }
        // Absent slot extras default to -1 and are handed to the edit listener unchanged.
        boolean isTestLaunch = intent.getBooleanExtra("isTestLaunch", false);
        int fromType = intent.getIntExtra("fromType", -1);
        long quickMenuId = intent.getLongExtra("quickMenuId", -1L);
        int pageIndex = intent.getIntExtra("fromPageIndex", -1);
        int itemIndex = intent.getIntExtra("fromItemIndex", -1);
        int fbButtonId = intent.getIntExtra("fromFbButtonId", -1);
        // API 30 and later hide the bars with WindowInsetsController, and bars reappear
        // transiently on swipe (behavior 2). Older versions set FLAG_FULLSCREEN (1024) and the
        // system UI flags HIDE_NAVIGATION | IMMERSIVE_STICKY (4098).
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(2);
            }
        } else {
            this.getWindow().setFlags(1024, 1024);
            this.getWindow().getDecorView().setSystemUiVisibility(4098);
        }
        // The saved value lets restoreBrightnessAndFinish put the window back when the screen is
        // closed with the back key.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        this.savedScreenBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = 1.0f;
        this.getWindow().setAttributes(layoutParams);
        this.setContentView(LayoutRes.dialog_show_custom_text);
        this.getWindow().setLayout(-1, -1);
        TextView textView = (TextView)this.findViewById(ResourceIds.tv_display_text);
        ImageButton editButton = (ImageButton)this.findViewById(ResourceIds.btn_edit);
        ImageButton closeButton = (ImageButton)this.findViewById(ResourceIds.btn_close);
        ImageButton copyButton = (ImageButton)this.findViewById(ResourceIds.btn_copy);
        // Test launches hide the edit button (GONE, 8), and normal launches show it (VISIBLE, 0).
        if (isTestLaunch) {
            editButton.setVisibility(8);
        } else {
            editButton.setVisibility(0);
        }
        ActivityPerformActionHelper.applyItemStyle(textView, buttonItem);
        closeButton.setOnClickListener(new CustomTextClickListener(this, 0));
        this.findViewById(ResourceIds.layout_root).setOnClickListener(new CustomTextClickListener(this, 1));
        copyButton.setOnClickListener(new ClickDispatcher2(4, this, buttonItem));
        editButton.setOnClickListener(new ButtonClickListener3(this, fromType, quickMenuId, pageIndex, itemIndex, fbButtonId, buttonItem));
    }

    /**
     * Non-cancelable warning with a do-not-show-again switch. Tapping the row toggles the switch,
     * and both buttons share DevOptionsClickListener, which receives the switch and the dialog.
     */
    public final void showDevOptionsWarning() {
        AlertDialogBuilder alertDialogBuilder = DialogFactory.createDialog(false);
        alertDialogBuilder.iconRes = DrawableIds2.ic_main_s_warning_24;
        alertDialogBuilder.setTitle(StringResourceIds.lec_dev_options);
        // The dialog body is a custom view holding the message, the option label and a
        // MySwitchButton that starts unchecked.
        View view = this.getLayoutInflater().inflate(LayoutRes.dlg_main_content_checkbox, null, false);
        TextView textView = (TextView)view.findViewById(ResourceIds.message);
        ((TextView)view.findViewById(ResourceIds.option_text)).setText(StringResourceIds.lec_not_show_msg_next_time);
        MySwitchButton checkbox = (MySwitchButton)view.findViewById(ResourceIds.checkbox);
        checkbox.setChecked(false);
        view.findViewById(ResourceIds.checkbox_group).setOnClickListener(new SwitchToggleListener(checkbox, 2));
        textView.setText(StringResourceIds.lec_open_dev_options_warning);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DevOptionsClickListener(this, checkbox, alertDialogBuilder));
        alertDialogBuilder.setPositiveButton(android.R.string.yes, new DevOptionsClickListener(this, checkbox, alertDialogBuilder), true);
        alertDialogBuilder.customView = view;
        alertDialogBuilder.show(this.getSupportFragmentManager(), "dev options warning");
    }

    public final void showFbButtonChooser() {
        // Lists the hide options as parallel title and subtitle arrays. ActionHandler3 mode 9 gets
        // the same list, so a tapped index maps back to its ChooserItem. checkedItem -1 leaves
        // nothing preselected, and the dialog closes on selection.
        List list = AccessibilityHelper.getHideOptions(this, false);
        String[] titles = new String[list.size()];
        String[] subtitles = new String[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            titles[i] = ((ChooserItem)list.get(i)).title;
            subtitles[i] = ((ChooserItem)list.get(i)).subtitle;
        }
        AlertDialogBuilder alertDialogBuilder = DialogFactory.createDialog(true);
        alertDialogBuilder.onDismissListener = new ActionClickListener2(this, 4);
        ActionHandler3 actionHandler3 = new ActionHandler3(9, this, list);
        alertDialogBuilder.items = titles;
        alertDialogBuilder.itemSubtitles = subtitles;
        alertDialogBuilder.itemClickListener = actionHandler3;
        alertDialogBuilder.checkedItem = -1;
        alertDialogBuilder.dismissOnSelect = true;
        alertDialogBuilder.setTitle(this.getString(StringResourceIds.lec_hide_floating_button, this.getString(StringResourceIds.lec_title_floating_button)));
        alertDialogBuilder.show(this.getSupportFragmentManager(), "hide fb btn chooser dlg");
    }

    /**
     * If permission group 22 is still needed, the requester activity is started and this one
     * finishes. Otherwise seven fixed durations are listed, and the current system timeout
     * preselects one of them.
     */
    public final void showScreenTimeoutDialog() {
        Integer thirty = 30;
        if (ActivityFunctionPermissionRequester.isPermissionNeeded(22)) {
            this.startActivity(ActivityFunctionPermissionRequester.buildRequestIntent(22, this.getString(StringResourceIds.lec_nv_button_finish), 1000, this));
            this.finish();
            return;
        }
        String[] labels = new String[7];
        // Labels use plural resources, so each count gets the matching grammatical form.
        labels[0] = this.getResources().getQuantityString(PluralRes.duration_seconds, 15, 15);
        labels[1] = this.getResources().getQuantityString(PluralRes.duration_seconds, 30, thirty);
        labels[2] = this.getResources().getQuantityString(PluralRes.duration_minutes, 1, 1);
        labels[3] = this.getResources().getQuantityString(PluralRes.duration_minutes, 2, 2);
        labels[4] = this.getResources().getQuantityString(PluralRes.duration_minutes, 5, 5);
        labels[5] = this.getResources().getQuantityString(PluralRes.duration_minutes, 10, 10);
        labels[6] = this.getResources().getQuantityString(PluralRes.duration_minutes, 30, thirty);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        long timeout = -1L;
        try {
            // screen_off_timeout is in milliseconds. If reading it throws, timeout stays at -1.
            timeout = Settings.System.getInt(this.getContentResolver(), "screen_off_timeout");
        }
        catch (Exception exception) {
            // leave no option preselected when the setting can't be read
        }
        // Only exact matches preselect: 15000 gives index 0 (15 s), 30000 gives 1, 60000 gives 2,
        // 120000 gives 3, 300000 gives 4, 600000 gives 5 and 1800000 gives 6. A value such as
        // 45000 selects nothing (-1). Choices go to ActionClickListener2 mode 1.
        alertDialogBuilder.setSingleChoiceItems(labels, timeout == 15000L ? 0 : (timeout == 30000L ? 1 : (timeout == 60000L ? 2 : (timeout == 120000L ? 3 : (timeout == 300000L ? 4 : (timeout == 600000L ? 5 : (timeout == 1800000L ? 6 : -1)))))), new ActionClickListener2(this, 1));
        alertDialogBuilder.setTitle(StringResourceIds.lec_screen_timeout);
        alertDialogBuilder.setCancelable(true);
        // Dismissal and the close button use the same handlers as the other dialogs in this class:
        // mode 4 on dismiss and mode 2 on close.
        alertDialogBuilder.onDismissListener = new ActionClickListener2(this, 4);
        alertDialogBuilder.setNegativeButton(StringResourceIds.lec_nv_button_close, new ActionClickListener2(this, 2));
        alertDialogBuilder.show(this.getSupportFragmentManager(), "screen timeout dlg");
    }

    static {
        RESULT_REQUEST_CODE = ActivityPerformActionHelper.class.hashCode();
    }

    /**
     * Applies the item's text, weight, color and size to a TextView. Both showCustomTextDialog and
     * onActivityResult use it, so an edited item updates the open screen. Empty or null content
     * shows as empty text, and style 1 is bold, 0 normal.
     */
    public static void applyItemStyle(TextView textView, ButtonItem buttonItem) {
        String content = buttonItem.getCustomTextContent();
        textView.setText(TextUtils.isEmpty(content) ? "" : content);
        if (buttonItem.isCustomTextBold()) {
            textView.setTypeface(Typeface.defaultFromStyle(1));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(0));
        }
        int textColor = buttonItem.getCustomTextColor();
        // A color of 0 or -1 falls back to #F2F2F7. As ARGB, -1 is opaque white, so a white
        // setting also uses the fallback.
        if (textColor != 0 && textColor != -1) {
            textView.setTextColor(textColor);
        } else {
            textView.setTextColor(Color.parseColor("#F2F2F7"));
        }
        int textSize = buttonItem.getCustomTextSize();
        // Size -1 turns on uniform autosizing (1). Any other value turns autosizing off (0) and
        // sets that many sp (unit 2).
        if (textSize == -1) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 1);
            return;
        }
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
        textView.setTextSize(2, textSize);
    }
}
