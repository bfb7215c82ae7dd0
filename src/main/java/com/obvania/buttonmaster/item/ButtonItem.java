/*
 * Models one configurable button and carries out what pressing it does. A button can be a blank
 * slot, an app activity, a built-in action picked by customId, a stored app shortcut or a folder.
 * Gson stores the fields under short keys, and the Parcelable code passes them between components.
 * performAction is the entry point: it switches on the type, then on customId. It starts intents,
 * settings panels, dialogs or accessibility-service actions, and usually finishes with
 * closeAllMenus when fromConfigChange is true. getIcon, getTags, getDefaultLabel and
 * isItemHighlighted switch on the same customId numbers, so a new built-in action needs a case in
 * each. Icons and type 1 labels are resolved lazily and kept in fields of the item, so reading
 * them can change the object.
 */
package com.obvania.buttonmaster.item;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityCustomWebPage;
import com.obvania.buttonmaster.ui.ActivityFlashLight;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenu;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.slowjogging.ui.SlowJoggingActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.OverlaySettings;
import unnamed.AccessibilityCheckScheduler;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.SettingsProvider;
import unnamed.FloatingMenu;
import unnamed.DialogFactory;
import unnamed.ErrorFactory;
import unnamed.StringResourceIds;
import unnamed.BrightnessDialog;
import unnamed.ScreenshotPaths;
import unnamed.DbHelper;
import unnamed.BroadcastQueue;
import unnamed.ContextRegistry;
import unnamed.lz0;
import unnamed.DrawableIds;
import unnamed.ContactFields;
import unnamed.ResultHelper;
import unnamed.mz0;
import unnamed.ActionDrawableIds;
import unnamed.nz0;
import unnamed.AccessibilityHelper;
import unnamed.AnalyticsUtil;
import unnamed.Logger3;
import unnamed.AdHelper;
import unnamed.ButtonItemBuilder;
import unnamed.WindowUtils;
import unnamed.VolumeControlDialog;
import unnamed.FlashlightTorchCallback;
import unnamed.FeatureSettings;
import unnamed.IconCreator;
import unnamed.ContextUtils;
import unnamed.tk;
import unnamed.SizeConverter;
import unnamed.PermissionHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AdSdkAdapter;
import unnamed.ScreenSettings;
import unnamed.ConnectivityReceiver;
import unnamed.Shortcut;
import unnamed.CommonHelpers;

/**
 * Implements Cloneable, but clone builds a new instance through createBlankItem and copies the
 * fields one by one instead of calling Object.clone. Parcel recreation goes through CREATOR and
 * the ButtonItem(Parcel) constructor.
 */
public class ButtonItem implements Parcelable, Cloneable {
    /**
     * Gson writes each field under its short value key and also accepts the long alternate name
     * when reading, so JSON saved under either key loads. Changing a value key would stop existing
     * saved JSON from mapping onto the field. position is the slot index; createShortcutItem and
     * createActivityItem use -1, and the parcel constructor starts it at -1 before reading.
     */
    @SerializedName(alternate = {"position"}, value = "a")
    @Expose
    private int position;
    /**
     * Selects the branch in performAction, getIcon, getTags, getDefaultLabel and
     * isItemHighlighted: 0 blank, 1 app or activity, 2 built-in action keyed by customId, 3 stored
     * app shortcut, 4 folder. Any other value reaches defaults that return false, the cached icon,
     * an empty tag list or the stored name.
     */
    @SerializedName(alternate = {"actionType"}, value = "c")
    @Expose
    private int actionType;
    /**
     * A free long argument for the action. Action 79 narrows it to an int floating-button id with
     * a plain cast, so a value above Integer.MAX_VALUE would wrap to a different id.
     */
    @SerializedName(alternate = {"argLong"}, value = "j")
    @Expose
    private long argLong;
    /**
     * Kept from the builder and passed on by clone and the parcel. getOrCreateIcon picks a
     * different default icon when it equals 33. The parcel constructor presets it to 3, but the
     * parcel always overwrites that.
     */
    @SerializedName(alternate = {"buttonDisplayPlace"}, value = "d")
    @Expose
    private int buttonDisplayPlace;
    /**
     * For type 2 it numbers the built-in action; for type 3 it is the key passed to
     * DbHelper.getAppShortcut. createFolderOrAppItem treats any id above 1000 as a shortcut. The
     * values -1 and 0 make isEmptyItem true for type 2 items.
     */
    @SerializedName(alternate = {"customId"}, value = "e")
    @Expose
    private int customId;
    /**
     * When not null, getLabel returns it instead of the default label, even when it is empty. For
     * actions 31 and 78, getComponentClassName returns it in place of actName. setCustomName also
     * clears cachedComponentKey.
     */
    @SerializedName(alternate = {"customName"}, value = "g")
    @Expose
    private String customName;
    /**
     * freeformHeight, freeformPosX, freeformPosY and freeformWidth are screen percentages used
     * only by action 84. Both constructors set them to -1, which performAction treats as out of
     * range. It then uses 75 for the width or height and 12 for the position.
     */
    @SerializedName(alternate = {"freeformHeight"}, value = "ffh")
    @Expose
    private int freeformHeight;
    @SerializedName(alternate = {"freeformPosX"}, value = "ffx")
    @Expose
    private int freeformPosX;
    @SerializedName(alternate = {"freeformPosY"}, value = "ffy")
    @Expose
    private int freeformPosY;
    @SerializedName(alternate = {"freeformWidth"}, value = "ffw")
    @Expose
    private int freeformWidth;
    /**
     * Both constructors start it at -1. Its on or off switch, iconColorEnabled, travels in the
     * leading boolean array of the parcel, while this value is written as a plain int.
     */
    @SerializedName(alternate = {"iconColor"}, value = "o")
    @Expose
    private int iconColor;
    /**
     * customTextBold, customTextColor, customTextContent, customTextOrientation and customTextSize
     * configure the text that action 85 hands to launchCustomTextDialog through this item. Both
     * constructors set them unset: size and color -1, bold true, orientation 1, content null.
     */
    @SerializedName(alternate = {"customTextBold"}, value = "ctbd")
    @Expose
    private boolean customTextBold;
    @SerializedName(alternate = {"customTextColor"}, value = "ctcl")
    @Expose
    private int customTextColor;
    @SerializedName(alternate = {"customTextContent"}, value = "ctct")
    @Expose
    private String customTextContent;
    @SerializedName(alternate = {"customTextOrientation"}, value = "ctor")
    @Expose
    private int customTextOrientation;
    @SerializedName(alternate = {"customTextSize"}, value = "ctsz")
    @Expose
    private int customTextSize;
    /**
     * Stored, cloned and parceled, but no method shown here reads it apart from
     * isAppShortcutChooser.
     */
    @SerializedName(alternate = {"appShortcutChooser"}, value = "m")
    @Expose
    private boolean appShortcutChooser;
    @SerializedName(alternate = {"iconColorEnabled"}, value = "p")
    @Expose
    private boolean iconColorEnabled;
    /**
     * The database key of the item. For folders, performAction uses it as the folder id and does
     * nothing when it is 0.
     */
    @SerializedName(alternate = {"id"}, value = "b")
    @Expose
    private long id;
    /**
     * The stored display label. For type 1 items with an empty name, getDefaultLabel fills it from
     * the package manager, or with the invalid-app message when the lookup fails. Reading the
     * label can therefore change this field.
     */
    @SerializedName(alternate = {"name"}, value = "f")
    @Expose
    private String name;
    /**
     * Holds different things depending on the action: an app package for type 1 and action 84, an
     * address for action 31, a URI string for action 78 and a phone number for action 87.
     */
    @SerializedName(alternate = {"packageName"}, value = "h")
    @Expose
    private String packageName;
    /**
     * The builder constructor sets it to null; getOrCreateIcon creates it on demand. clone copies
     * it through ButtonIcon.clone, so the copy does not share the original's icon object.
     */
    @SerializedName(alternate = {"customIcon"}, value = "n")
    @Expose
    private ButtonIcon customIcon;
    /**
     * The activity class name. When it is empty, icon and label lookups fall back to the
     * application entry, and createActivityItem uses the unknown icon.
     */
    @SerializedName(alternate = {"actName"}, value = "i")
    @Expose
    private String actName;
    /**
     * Gson skips transient fields by default, as does Java serialization. cachedComponentKey is
     * only cleared here, in setCustomName. cachedIcon is the icon getIcon resolved and reuses
     * while it is not null. iconLoadFailed is set when every icon lookup for a type 1 item fails.
     */
    public transient String cachedComponentKey;
    public transient Drawable cachedIcon;
    public transient boolean iconLoadFailed;
    /**
     * Transient for Gson but, unlike the other transient fields, written to and read from the
     * parcel. clone shares the same Intent object.
     */
    public transient Intent intent;
    /**
     * Gson can fill it. The builder constructor sets it to null, clone copies the reference, and
     * the parcel does not carry it, so an item rebuilt from a parcel has it null.
     */
    @SerializedName(alternate = {"myIconResourceUri"}, value = "l")
    @Expose
    private Uri myIconResourceUri;
    /**
     * The content URI that getIcon opens for type 3 items. createFolderOrAppItem copies it from
     * the stored shortcut, or sets null when there is no shortcut.
     */
    @SerializedName(alternate = {"iconResourceUri"}, value = "k")
    @Expose
    private Uri iconResourceUri;
    /**
     * Filled from the builder's shortcut and cloned through Shortcut.clone. writeToParcel does not
     * write it, so an item rebuilt from a parcel has it null. performAction reloads shortcuts from
     * DbHelper instead of reading this field.
     */
    @SerializedName(alternate = {"appShortcutInfo"}, value = "q")
    @Expose
    private Shortcut shortcutInfo;
    /**
     * The creator is an IconCreator built with 6. The ButtonItem(Parcel) constructor must read the
     * fields in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ButtonItem> CREATOR = new IconCreator(6);

    /**
     * Shows the screen brightness control. When isPermissionNeeded(23) returns true, the
     * permission requester is started instead and the method returns. A null context, or one that
     * is neither a FragmentActivity nor a Service, does nothing.
     */
    public static void showScreenBrightnessDialog(Context context, boolean closeAfter) {
        if (context != null) {
            if (ActivityFunctionPermissionRequester.isPermissionNeeded(23)) {
                // The requester intent carries the finish-button text and 1000 as further
                // arguments. After it starts, an ActivityMenu caller only clears its finish flag
                // and stays open; every other context closes all menus, even when closeAfter is
                // false.
                context.startActivity(ActivityFunctionPermissionRequester.buildRequestIntent(23, context.getString(StringResourceIds.lec_nv_button_finish), 1000, context));
                if (context instanceof ActivityMenu) {
                    ((ActivityMenu) context).clearFinishFlag();
                } else {
                    ButtonItem.closeAllMenus(context);
                }
                return;
            } else if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                // Only an ActivityMenu has a floating menu controller. It is paused before the
                // dialog appears when it exists and the menu is not hidden; a hidden menu's
                // controller is left alone.
                if (activity instanceof ActivityMenu) {
                    ActivityMenu menu = (ActivityMenu) activity;
                    FloatingMenu controller = menu.menuController;
                    if (controller != null && !menu.menuHidden) {
                        controller.onPause();
                    }
                }
                // Two lz0 instances share closeAfter and the activity, with selectors 0 and 1. The
                // first is stored as brightnessController and the second handles the negative
                // button.
                BrightnessDialog dialog = new BrightnessDialog();
                dialog.setTitle(StringResourceIds.lec_screen_brightness);
                dialog.brightnessController = new lz0(closeAfter, activity, 0);
                dialog.setNegativeButton(StringResourceIds.lec_nv_button_close, new lz0(closeAfter, activity, 1));
                // The tag names the fragment in the support FragmentManager. show adds a new
                // fragment on each call, so two quick calls give two dialogs.
                dialog.show(activity.getSupportFragmentManager(), "DialogFragmentScreenBrightness");
                return;
            } else if (context instanceof Service) {
                Service service = (Service) context;
                // A service cannot show a DialogFragment, so it starts ActivityPerformActionHelper
                // with a flag asking for the brightness dialog. showBallWhenClose is true only for
                // the service that matches the overlay mode: the accessibility service when
                // useAccessibilityOverlay returns true, otherwise ServiceFloatingBall.
                boolean showBallWhenClose = false;
                if (OverlaySettings.instance.useAccessibilityOverlay()) {
                    if (service instanceof ServiceAppAccessibility) {
                        showBallWhenClose = true;
                    }
                } else if (service instanceof ServiceFloatingBall) {
                    showBallWhenClose = true;
                }
                Intent intent = new Intent(service, ActivityPerformActionHelper.class);
                intent.putExtra("showScreenBrightnessControlDlg", true);
                intent.putExtra("showFloatingButtonWhenClose", showBallWhenClose);
                // 335544320 is FLAG_ACTIVITY_NEW_TASK (0x10000000) combined with
                // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). NEW_TASK is required when a service
                // context starts an activity.
                intent.addFlags(335544320);
                AppHelper.startActivityOrPending(service, intent, ActivityPerformActionHelper.RESULT_REQUEST_CODE);
                // Menus close only when closeAfter is set; the helper activity has already been
                // asked to start either way.
                if (closeAfter) {
                    ButtonItem.closeAllMenus(service);
                    return;
                }
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Shows the system volume panel without changing the level. It calls
     * adjustSuggestedStreamVolume with ADJUST_SAME (0), USE_DEFAULT_STREAM_TYPE
     * (Integer.MIN_VALUE) and flags 5, which is FLAG_SHOW_UI plus FLAG_PLAY_SOUND. A
     * SecurityException is logged, not rethrown. Action 74 calls it.
     */
    public static void raiseVolumeSilently() {
        Context context = AppHelper.appContext;
        try {
            ((AudioManager) context.getSystemService("audio")).adjustSuggestedStreamVolume(0, Integer.MIN_VALUE, 5);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    /**
     * An activity gets an alert dialog whose OK button is handled by an nz0 built with the dialog,
     * closeAfter, the activity and selector 2. A service gets a long toast. Any other context,
     * including null, gets nothing. closeAfter only reaches the dialog handler, so the service
     * path closes no menus here.
     */
    public static void showNotSupported(Context context, boolean closeAfter) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            AlertDialogBuilder alert = DialogFactory.createMessageDialog(false);
            alert.setMessage(StringResourceIds.lec_msg_not_support_function);
            alert.setNegativeButton(android.R.string.ok, new nz0(alert, closeAfter, activity, 2));
            alert.show(activity.getSupportFragmentManager(), "not support feature");
            return;
        } else if (context instanceof Service) {
            Service service = (Service) context;
            AppHelper.showLongToastNoCancel(service, service.getString(StringResourceIds.lec_msg_not_support_function));
            return;
        } else {
            return;
        }
    }

    /**
     * Mirrors the service and activity paths of showScreenBrightnessDialog but skips the
     * permission check. A null context matches neither instanceof test and does nothing.
     */
    public static void showVolumeControlDialog(Context context, boolean closeAfter) {
        boolean showBallWhenClose = false;
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity instanceof ActivityMenu) {
                ActivityMenu menu = (ActivityMenu) activity;
                FloatingMenu controller = menu.menuController;
                if (controller != null && !menu.menuHidden) {
                    controller.onPause();
                }
            }
            VolumeControlDialog dialog = new VolumeControlDialog();
            // The lz0 with selector 2 becomes the dialog's cleanupTask and the one with selector 3
            // handles the close button; both share closeAfter and the activity.
            dialog.cleanupTask = new lz0(closeAfter, activity, 2);
            dialog.setNegativeButton(StringResourceIds.lec_nv_button_close, new lz0(closeAfter, activity, 3));
            dialog.setTitle(StringResourceIds.lec_phone_volume);
            dialog.show(activity.getSupportFragmentManager(), "DialogFragmentVolumeControl");
            return;
        } else if (context instanceof Service) {
            Service service = (Service) context;
            // showBallWhenClose is chosen as in the brightness path. It is false for a service
            // that does not match the current overlay mode.
            if (OverlaySettings.instance.useAccessibilityOverlay()) {
                if (service instanceof ServiceAppAccessibility) {
                    showBallWhenClose = true;
                }
            } else if (service instanceof ServiceFloatingBall) {
                showBallWhenClose = true;
            }
            // The helper activity is asked for the volume dialog through the showVolumeControlDlg
            // extra, with NEW_TASK and CLEAR_TOP so a service can start it.
            Intent intent = new Intent(service, ActivityPerformActionHelper.class);
            intent.putExtra("showVolumeControlDlg", true);
            intent.putExtra("showFloatingButtonWhenClose", showBallWhenClose);
            intent.addFlags(335544320);
            AppHelper.startActivityOrPending(service, intent, ActivityPerformActionHelper.RESULT_REQUEST_CODE);
            if (closeAfter) {
                ButtonItem.closeAllMenus(service);
                return;
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Returns true only when the reflective toggle below API 26 succeeds. From API 26 on, it opens
     * a tethering settings screen and returns false, as it does for a null context, a missing
     * WifiManager and every failure.
     */
    public static boolean toggleWifiHotspot(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        if (wifiManager == null) {
            return false;
        }
        Method method;
        // Below API 26 it calls the WifiManager methods isWifiApEnabled, getWifiApConfiguration
        // and setWifiApEnabled through reflection. Each step catches its own failure, so a getter
        // that throws does not stop the toggle.
        if (Build.VERSION.SDK_INT < 26) {
            boolean isHotSpotOn;
            try {
                method = wifiManager.getClass().getMethod("isWifiApEnabled", new Class[0]);
                method.setAccessible(true);
                isHotSpotOn = ((Boolean) method.invoke(wifiManager, new Object[0])).booleanValue();
            } catch (Exception e) {
                DialogFactory.logException(e, new StringBuilder("toggleWifiHotspot isWifiApEnabled "), "ButtonItem");
                // If the state query fails, the hotspot is taken as off, so the code goes on to
                // try to turn it on.
                isHotSpotOn = false;
            }
            WifiConfiguration apConfig = null;
            try {
                method = wifiManager.getClass().getMethod("getWifiApConfiguration", new Class[0]);
                method.setAccessible(true);
                // apConfig stays null when the configuration cannot be read, and null is then
                // passed to setWifiApEnabled.
                apConfig = (WifiConfiguration) method.invoke(wifiManager, new Object[0]);
            } catch (Exception e2) {
                DialogFactory.logException(e2, new StringBuilder("toggleWifiHotspot getWifiApConfiguration "), "ButtonItem");
            }
            try {
                Method method2 = wifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE});
                // When the hotspot is on it is switched off with the same configuration. Otherwise
                // Wi-Fi is checked and turned off first, then the hotspot is switched on.
                if (isHotSpotOn) {
                    method2.invoke(wifiManager, new Object[]{apConfig, Boolean.FALSE});
                    AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_function_turn_off, context.getString(StringResourceIds.lec_mobile_hotspot)));
                } else {
                    boolean isEnabled;
                    try {
                        // In the wifi_on system setting, values 1 and 2 count as on and any other
                        // value as off. When the setting is missing, isWifiEnabled decides, and if
                        // that throws too, Wi-Fi counts as off and is left alone.
                        int wifiState = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                        if (wifiState == 1 || wifiState == 2) {
                            isEnabled = true;
                        } else {
                            isEnabled = false;
                        }
                    } catch (Settings.SettingNotFoundException e3) {
                        try {
                            isEnabled = wifiManager.isWifiEnabled();
                        } catch (Exception e4) {
                            isEnabled = false;
                        }
                    }
                    if (isEnabled) {
                        wifiManager.setWifiEnabled(false);
                    }
                    method2.invoke(wifiManager, new Object[]{apConfig, Boolean.TRUE});
                    AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_function_turn_on, context.getString(StringResourceIds.lec_mobile_hotspot)));
                }
                // After either toggle, a tk built with the context and 3 is posted to the main
                // looper to run 1000 ms later. The method then returns true.
                new Handler(Looper.getMainLooper()).postDelayed(new tk(context, 3), 1000L);
                return true;
            } catch (Exception e5) {
                // A failure of setWifiApEnabled itself, including a missing method, is logged and
                // reported with the not-supported toast, and the method returns false.
                DialogFactory.logException(e5, new StringBuilder("toggleWifiHotspot setWifiApEnabled "), "ButtonItem");
                AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                return false;
            }
        }
        // From API 26 on, no toggle is tried. A chain of settings screens is started, stopping at
        // the first that opens. Two manufacturer checks run first with their own components, and
        // each success returns false at once.
        String manufacturer = Build.MANUFACTURER;
        // The first check passes when ContextUtils' first manufacturer test is true, or when
        // Build.MANUFACTURER equals the shown literal ignoring case. An empty manufacturer string
        // skips the literal comparison. Its two components are tried in turn; if both fail, the
        // code goes on to the later checks.
        if (ContextUtils.isHuawei(context) || (!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("Honor"))) {
            try {
                Intent intentHuawei = new Intent();
                intentHuawei.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity"));
                intentHuawei.addFlags(335544320);
                context.startActivity(intentHuawei);
                Logger3.log("ButtonItem", "toggleWifiHotspot use method 1 huawei");
                return false;
            } catch (Exception e52) {
                Logger3.log("ButtonItem", "toggleWifiHotspot fail to use method 1 huawei");
                try {
                    Intent intent4 = new Intent();
                    intent4.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$WirelessSettingsActivity"));
                    intent4.addFlags(335544320);
                    context.startActivity(intent4);
                    Logger3.log("ButtonItem", "toggleWifiHotspot use method 2 huawei");
                    return false;
                } catch (Exception e522) {
                    Logger3.log("ButtonItem", "toggleWifiHotspot fail to use method 2 huawei");
                }
            }
        }
        // When the second manufacturer check passes, its mobile-AP settings component is tried. A
        // failure is only logged and the generic chain follows.
        if (ContextUtils.isSamsung(context)) {
            try {
                Intent settingsIntent = new Intent();
                settingsIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.wifi.mobileap.WifiApSettings"));
                settingsIntent.addFlags(335544320);
                context.startActivity(settingsIntent);
                Logger3.log("ButtonItem", "toggleWifiHotspot use method samsung");
                return false;
            } catch (Exception e5) {
                Logger3.log("ButtonItem", "toggleWifiHotspot fail to use method samsung");
            }
        }
        // The generic chain tries the WifiTetherSettings component, the TetherSettingsActivity
        // inner class, the WIFI_TETHER_SETTINGS action and the TetherSettings component, in that
        // order. Only when all four throw is the not-supported toast shown. The return value is
        // false either way.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.wifi.tether.WifiTetherSettings"));
            intent.addFlags(335544320);
            context.startActivity(intent);
            Logger3.log("ButtonItem", "toggleWifiHotspot use method 1");
        } catch (Exception e42) {
            Logger3.log("ButtonItem", "toggleWifiHotspot fail to us method 1");
            try {
                Intent intentSettings = new Intent();
                intentSettings.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity"));
                intentSettings.addFlags(335544320);
                context.startActivity(intentSettings);
                Logger3.log("ButtonItem", "toggleWifiHotspot use method 2");
            } catch (Exception e422) {
                Logger3.log("ButtonItem", "toggleWifiHotspot fail to use method 2");
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("com.android.settings.WIFI_TETHER_SETTINGS");
                    intent2.addFlags(335544320);
                    context.startActivity(intent2);
                    Logger3.log("ButtonItem", "toggleWifiHotspot use method 3");
                } catch (Exception e4222) {
                    Logger3.log("ButtonItem", "toggleWifiHotspot fail to use method 3");
                    try {
                        Intent intent3 = new Intent();
                        intent3.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                        intent3.addFlags(335544320);
                        context.startActivity(intent3);
                        Logger3.log("ButtonItem", "toggleWifiHotspot use method 4");
                    } catch (Exception e42222) {
                        Logger3.log("ButtonItem", "toggleWifiHotspot fail to use method 4");
                        AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                }
            }
        }
        return false;
    }

    /**
     * customId above 1000 makes a type 3 item from the stored shortcut; 1000 itself and anything
     * lower make a type 2 built-in item with no name or icon. For example, 1001 with no stored row
     * gives type 3 with a null shortcut, the invalid-app message as name and a null icon URI.
     */
    public static ButtonItem createFolderOrAppItem(int buttonDisplayPlace, int position, int customId) {
        if (customId > 1000) {
            Shortcut shortcut = DbHelper.getInstance().getAppShortcut(customId);
            // A present shortcut with an empty name also gets the invalid-app message. getLabel
            // and performAction later compare against that message to tell a real label from a
            // placeholder.
            String name = (shortcut != null && !TextUtils.isEmpty(shortcut.getName())) ? shortcut.getName() : AppHelper.getInvalidAppMessage();
            Uri iconUri = shortcut != null ? shortcut.getIconUri() : null;
            ButtonItemBuilder builder = new ButtonItemBuilder(buttonDisplayPlace);
            builder.setPosition(position);
            builder.actionType = 3;
            builder.customId = customId;
            builder.shortcut = shortcut;
            builder.name = name;
            builder.iconUri = iconUri;
            return new ButtonItem(builder);
        }
        ButtonItemBuilder builder = new ButtonItemBuilder(buttonDisplayPlace);
        builder.setPosition(position);
        builder.actionType = 2;
        builder.customId = customId;
        return new ButtonItem(builder);
    }

    /**
     * Returns true only when startActivity does not throw. ActivityNotFoundException returns false
     * quietly, so callers can try another intent. SecurityException is logged, a toast explains
     * it, and false is returned. Other exceptions reach the caller.
     */
    public static boolean startActivitySafely(Context context, Intent intent, boolean fromConfigChange) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (SecurityException e2) {
            Logger3.log("ButtonItem", e2.getMessage());
            // With fromConfigChange false, or with an intent that has no explicit component, only
            // the generic security warning is shown and no package lookup is made.
            if (!fromConfigChange) {
                AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_not_support_security));
            } else if (intent.getComponent() == null) {
                AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_not_support_security));
            } else {
                boolean compEnabled = true;
                try {
                    PackageManager pm = context.getPackageManager();
                    ComponentName componentName = intent.getComponent();
                    ActivityInfo activityInfo = pm.getActivityInfo(componentName, 0);
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(componentName.getPackageName(), 0);
                    // getComponentEnabledSetting returns 0 for default, 1 for enabled, 2 for
                    // disabled, 3 for disabled by the user and 4 for disabled until used. Only the
                    // default state defers to the manifest flag in activityInfo.enabled.
                    switch (pm.getComponentEnabledSetting(componentName)) {
                        case 1:
                            break;
                        case 2:
                            compEnabled = false;
                            break;
                        case 3:
                            compEnabled = false;
                            break;
                        case 4:
                            compEnabled = false;
                            break;
                        default:
                            compEnabled = activityInfo.enabled;
                            break;
                    }
                    // A disabled app or activity gets the component-disabled message. Otherwise,
                    // if the activity declares no permission, or this app already holds it (0 is
                    // PERMISSION_GRANTED), the generic warning is shown. Only a declared
                    // permission this app lacks gets the permission-required message.
                    if (!applicationInfo.enabled || !compEnabled) {
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_component_disabled));
                        return false;
                    } else if (TextUtils.isEmpty(activityInfo.permission) || pm.checkPermission(activityInfo.permission, context.getPackageName()) == 0) {
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_not_support_security));
                    } else {
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_activity_permission_required));
                        return false;
                    }
                } catch (Exception e3) {
                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_not_support_security));
                }
            }
        }
        return false;
    }

    /**
     * Reports whether the toggle behind a type 2 item is on, reading live system state each time.
     * Every other type, and any customId without a case, returns false. A null context also
     * returns false; a null item is not checked.
     */
    public static boolean isItemHighlighted(Context context, ButtonItem item) {
        if (context == null) {
            return false;
        }
        // Queries go through the application context whenever one is available, otherwise through
        // the context given.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        switch (item.actionType) {
            case 2:
                switch (item.customId) {
                    case 2:
                        try {
                            // In accelerometer_rotation, 1 means auto-rotate is on. Any other
                            // value, or a missing setting, counts as off.
                            if (Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation") == 1) {
                                return true;
                            }
                            return false;
                        } catch (Settings.SettingNotFoundException e) {
                            return false;
                        }
                    case 3: {
                        // Below API 28 the answer is whether location_providers_allowed contains
                        // gps. From API 28 the network provider's state is reported instead. A
                        // missing manager or a SecurityException counts as off.
                        if (Build.VERSION.SDK_INT < 28) {
                            String str = Settings.System.getString(context.getContentResolver(), "location_providers_allowed");
                            if (!TextUtils.isEmpty(str) && str.contains("gps")) {
                                return true;
                            }
                            return false;
                        }
                        try {
                            LocationManager lm = (LocationManager) context.getSystemService("location");
                            if (lm != null) {
                                return lm.isProviderEnabled("network");
                            }
                            return false;
                        } catch (SecurityException e2) {
                            return false;
                        }
                    }
                    case 4:
                        try {
                            // airplane_mode_on is a global setting, read here with Settings.Global
                            // rather than Settings.System; 1 means on.
                            if (Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on") == 1) {
                                return true;
                            }
                            return false;
                        } catch (Settings.SettingNotFoundException e3) {
                            return false;
                        }
                    case 5: {
                        // Mobile data is first read through getMobileDataEnabled by reflection. If
                        // that throws, the first network of type 0 (TYPE_MOBILE) in the CONNECTED
                        // state counts as on. This case uses AppHelper.appContext rather than the
                        // context passed in.
                        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.appContext.getSystemService("connectivity");
                        if (connectivityManager == null) {
                            return false;
                        }
                        try {
                            Method method = Class.forName(connectivityManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled", new Class[0]);
                            method.setAccessible(true);
                            return ((Boolean) method.invoke(connectivityManager, new Object[0])).booleanValue();
                        } catch (Exception e4) {
                            Logger3.log("df9", e4.getMessage());
                            boolean status = false;
                            for (Network network : connectivityManager.getAllNetworks()) {
                                NetworkInfo running = connectivityManager.getNetworkInfo(network);
                                if (running.getType() == 0 && running.getState().equals(NetworkInfo.State.CONNECTED)) {
                                    status = true;
                                    break;
                                }
                            }
                            return status;
                        }
                    }
                    case 6:
                        try {
                            // 1 and 2 return true; 0, 3 and any other value return false, as does
                            // a missing setting.
                            int value = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                            if (value == 0) {
                                return false;
                            }
                            if (value == 3) {
                                return false;
                            }
                            if (value == 1) {
                                return true;
                            }
                            if (value == 2) {
                                return true;
                            }
                            return false;
                        } catch (Settings.SettingNotFoundException e6) {
                            return false;
                        }
                    case 7:
                        return AppHelper.isBluetoothOn(context);
                    case 9:
                        return ServiceRecordScreen.isRecordingActive();
                    case 20:
                        try {
                            // Any exception counts as off, including the one from calling
                            // isEnabled on the null adapter of a device without NFC.
                            return NfcAdapter.getDefaultAdapter(context).isEnabled();
                        } catch (Exception e) {
                            return false;
                        }
                    case 22:
                        return AppHelper.isScreenTimeoutInfinite();
                    case 23:
                        return AppPreferences2.instance.isGestureLockEnabled();
                    case 24:
                        return AppPreferences2.instance.isGestureWakeUpEnabled();
                    case 25:
                        return AppPreferences2.instance.isFlipCoverEnabled();
                    case 46: {
                        AudioManager aManager = (AudioManager) context.getSystemService("audio");
                        // 0 is RINGER_MODE_SILENT for the silent action 46; 1 is
                        // RINGER_MODE_VIBRATE for the vibrate action 47.
                        if (aManager != null && aManager.getRingerMode() == 0) {
                            return true;
                        }
                        return false;
                    }
                    case 47: {
                        AudioManager am = (AudioManager) context.getSystemService("audio");
                        if (am != null && 1 == am.getRingerMode()) {
                            return true;
                        }
                        return false;
                    }
                    case 48:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                    case 76:
                    case 77:
                    case 79:
                        // All floating-button visibility actions share one state: highlighted when
                        // the feature is enabled, its button is running and the button is not
                        // hidden.
                        return AppPreferences2.instance.isFloatingButtonEnabled() && ContextRegistry.isFloatingButtonRunning() && !OverlaySettings.instance.isFloatingButtonHidden();
                    case 55:
                        try {
                            // The hotspot state is read by reflection. If the WifiManager is null
                            // or the call throws, the code falls through to the wifi_on check
                            // below, which reports Wi-Fi rather than the hotspot.
                            WifiManager wifiManager2 = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                            if (wifiManager2 != null) {
                                Method m = wifiManager2.getClass().getMethod("isWifiApEnabled", new Class[0]);
                                m.setAccessible(true);
                                boolean isHotSpotOn = ((Boolean) m.invoke(wifiManager2, new Object[0])).booleanValue();
                                return isHotSpotOn;
                            }
                        } catch (Exception e7) {
                            DialogFactory.logException(e7, new StringBuilder("isItemHighlight isWifiApEnabled "), "ButtonItem");
                        }
                        try {
                            int wifiOn = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                            if (wifiOn == 0) {
                                return false;
                            }
                            if (wifiOn == 3) {
                                return false;
                            }
                            if (wifiOn == 1) {
                                return true;
                            }
                            if (wifiOn == 2) {
                                return true;
                            }
                            return false;
                        } catch (Settings.SettingNotFoundException e8) {
                            return false;
                        }
                    case 71:
                        // Shares the recording check with action 9, since both start recording.
                        return ServiceRecordScreen.isRecordingActive();
                    case 72:
                        return ServiceAppAccessibility.magnifierOn;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * Added physical keys are stored under their key code + 10000 (key codes start at 1); the
     * volume keys (ids 34 and 35) are tested apart by the callers.
     */
    public static boolean isHardwareKey(int id) {
        // Worked examples: 10025 gives true, and 10000 gives false because the comparison is
        // strict.
        return id > 10000;
    }

    public static boolean isCustomActionId(int actionId) {
        // Uses the same strict threshold as isHardwareKey, so an id of exactly 10000 is false for
        // both.
        return actionId > 10000;
    }

    public static boolean isDelayedActionId(long actionId) {
        // Delayed action ids fill the closed range 60000 to 61999, which is 2000 values.
        // performAction's back action treats any of them like a call from outside the floating
        // menu.
        return actionId >= 60000L && actionId <= 61999L;
    }

    public static void toggleKeepScreenOn(Context context, boolean requestTurnOn, boolean closeAfter) {
        if (context != null) {
            // When isPermissionNeeded(20) returns true, the requester activity is started and the
            // timeout is left unchanged. An ActivityMenu is kept alive by clearing finishOnPause;
            // any other context closes all menus whatever closeAfter says.
            if (ActivityFunctionPermissionRequester.isPermissionNeeded(20)) {
                context.startActivity(ActivityFunctionPermissionRequester.buildRequestIntent(20, context.getString(StringResourceIds.lec_nv_button_finish), 1000, context));
                if (context instanceof ActivityMenu) {
                    ((ActivityMenu) context).clearFinishFlag();
                } else {
                    ButtonItem.closeAllMenus(context);
                }
                return;
            }
            try {
                if (requestTurnOn) {
                    // The current timeout is read before the long value is written, and kept under
                    // SystemDefaultScreenOffTimeout. A current value above one hour (3600000 ms)
                    // is saved as 60000 instead. For example, 30000 is saved as 30000, while a
                    // current 1296000000 is saved as 60000.
                    int currentOffTimeMillis = Settings.System.getInt(context.getContentResolver(), "screen_off_timeout");
                    // 1296000000 ms is 15 days
                    Settings.System.putInt(context.getContentResolver(), "screen_off_timeout", 1296000000);
                    SettingsProvider settings = SettingsProvider.getInstance();
                    int defaultTimeout = currentOffTimeMillis > 3600000 ? 60000 : currentOffTimeMillis;
                    settings.prefs.putInt(defaultTimeout, "SystemDefaultScreenOffTimeout");
                    // After the write come a notification, a toast naming the keep-screen-on
                    // function and a foreground-service update with the arguments shown.
                    AppHelper.showKeepScreenOnNotification(context);
                    AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_function_turn_on, context.getString(StringResourceIds.lec_keep_screen_on)));
                    AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
                } else {
                    // Turning off is handed to ServiceBackground; this method writes no setting
                    // itself in that case.
                    ServiceBackground.sendTurnOffKeepScreenOn(context);
                }
            } catch (Exception e) {
                Logger3.log("ButtonItem", e.getMessage());
            }
            if (closeAfter) {
                ButtonItem.closeAllMenus(context);
            }
        }
    }

    /**
     * Shows the panel for STREAM_MUSIC (3) with ADJUST_SAME (0) and flags 5, then posts an mz0
     * with selector 5 to the main looper to run 500 ms later. The sibling media helpers differ
     * only in the selector: 2 for mute and 3 for raise.
     */
    public static void lowerMediaVolume() {
        Context context = AppHelper.appContext;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            audioManager.adjustStreamVolume(3, 0, 5);
            // The mz0 gets the same AudioManager and context. A null AudioManager would throw
            // NullPointerException, which this block does not catch.
            new Handler(Looper.getMainLooper()).postDelayed(new mz0(audioManager, context, 5), 500L);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    /**
     * Same panel call as lowerMediaVolume; the delayed mz0 uses selector 2. Only SecurityException
     * is caught.
     */
    public static void toggleMediaMute() {
        Context context = AppHelper.appContext;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            audioManager.adjustStreamVolume(3, 0, 5);
            new Handler(Looper.getMainLooper()).postDelayed(new mz0(audioManager, context, 2), 500L);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    /**
     * Same panel call as lowerMediaVolume; the delayed mz0 uses selector 3.
     */
    public static void raiseMediaVolume() {
        Context context = AppHelper.appContext;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            audioManager.adjustStreamVolume(3, 0, 5);
            new Handler(Looper.getMainLooper()).postDelayed(new mz0(audioManager, context, 3), 500L);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    /**
     * The system-volume helpers target the suggested default stream (Integer.MIN_VALUE) rather
     * than a fixed stream. Each then posts an mz0 500 ms later: selector 1 here, 4 for mute and 0
     * for raise.
     */
    public static void lowerSystemVolume() {
        Context context = AppHelper.appContext;
        try {
            AudioManager audioManager2 = (AudioManager) context.getSystemService("audio");
            audioManager2.adjustSuggestedStreamVolume(0, Integer.MIN_VALUE, 5);
            new Handler(Looper.getMainLooper()).postDelayed(new mz0(audioManager2, context, 1), 500L);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    /**
     * Same suggested-stream panel call as lowerSystemVolume; the delayed mz0 uses selector 4.
     */
    public static void toggleSystemMute() {
        Context context = AppHelper.appContext;
        try {
            AudioManager audioManager2 = (AudioManager) context.getSystemService("audio");
            audioManager2.adjustSuggestedStreamVolume(0, Integer.MIN_VALUE, 5);
            new Handler(Looper.getMainLooper()).postDelayed(new mz0(audioManager2, context, 4), 500L);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    public static void closeAllMenus(Context context) {
        // Animation is requested only when the context is not the floating-menu context; closeMenu
        // ignores the flag for activities.
        ButtonItem.closeMenu(context, !ContextRegistry.isFloatingMenuContext(context));
    }

    /**
     * Same suggested-stream panel call as lowerSystemVolume; the delayed mz0 uses selector 0.
     */
    public static void raiseSystemVolume() {
        Context context = AppHelper.appContext;
        try {
            AudioManager audioManager2 = (AudioManager) context.getSystemService("audio");
            audioManager2.adjustSuggestedStreamVolume(0, Integer.MIN_VALUE, 5);
            new Handler(Looper.getMainLooper()).postDelayed(new mz0(audioManager2, context, 0), 500L);
        } catch (SecurityException e) {
            Logger3.log("ButtonItem", e.getMessage());
        }
    }

    /**
     * An activity that is neither finishing nor destroyed calls finishAffinity, which also
     * finishes the activities below it in the task with the same affinity. Exceptions there are
     * swallowed. A service sends one of two local broadcasts, with or without animation. Any other
     * context, including null, does nothing.
     */
    public static void closeMenu(Context context, boolean animate) {
        if (context instanceof Activity) {
            try {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finishAffinity();
                    return;
                }
            } catch (Exception e) {
            }
        } else if (context instanceof Service) {
            if (animate) {
                BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU"));
                return;
            }
            BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION"));
        }
    }

    /**
     * Asks for CALL_PHONE through whichever component can show the prompt. An
     * ActivityPerformActionHelper asks directly. An ActivityMenu first clears its finish flag so
     * it stays open. Any other context launches the helper, then closes all menus.
     */
    public static void requestCallPhonePermission(Context context) {
        String[] permissions = new String[]{"android.permission.CALL_PHONE"};
        if (context instanceof ActivityPerformActionHelper) {
            ((ActivityPerformActionHelper) context).requestRuntimePermissions(permissions);
        } else if (context instanceof ActivityMenu) {
            ActivityMenu menu = (ActivityMenu) context;
            menu.clearFinishFlag();
            menu.askPermissions(permissions);
        } else {
            ActivityPerformActionHelper.launchPermissionRequest(context, permissions);
            ButtonItem.closeAllMenus(context);
        }
    }

    /**
     * Sends a key-down (action 0) and then a key-up (action 1) event, which together make one
     * press; the audio manager passes them to the active media session. The callers use the
     * standard KeyEvent codes 85 play/pause, 86 stop, 87 next, 88 previous, 89 rewind and 90 fast
     * forward.
     */
    public static void dispatchMediaKey(int keyCode) {
        AudioManager mgr = (AudioManager) AppHelper.appContext.getSystemService("audio");
        if (mgr != null) {
            mgr.dispatchMediaKeyEvent(new KeyEvent(0, keyCode));
            mgr.dispatchMediaKeyEvent(new KeyEvent(1, keyCode));
        }
    }

    /**
     * Builds a type 1 item at position -1 whose customName and name both equal actLabel. getLabel
     * then returns that label without a package-manager lookup, and a null label makes getLabel
     * fall back to the lookup.
     */
    public static ButtonItem createShortcutItem(int buttonDisplayPlace, String packageName, String actName, String actLabel) {
        ButtonItemBuilder builder = new ButtonItemBuilder(buttonDisplayPlace);
        builder.setPosition(-1);
        builder.packageName = packageName;
        builder.actionType = 1;
        builder.actName = actName;
        builder.customName = actLabel;
        builder.name = actLabel;
        return new ButtonItem(builder);
    }

    /**
     * The icon is resolved now and handed in through the builder as cachedIcon, so getIcon returns
     * it without another lookup. An empty actName or a failed lookup gives the unknown icon. name
     * is left empty for getDefaultLabel to fill on first use.
     */
    public static ButtonItem createActivityItem(int buttonDisplayPlace, String packageName, String actName) {
        PackageManager packageManager = AppHelper.appContext.getPackageManager();
        Drawable icon;
        if (TextUtils.isEmpty(actName)) {
            icon = AppHelper.appContext.getDrawable(DrawableIds.ic_unknown_icon_48);
        } else {
            try {
                icon = packageManager.getActivityInfo(new ComponentName(packageName, actName), 0).loadIcon(packageManager);
            } catch (Exception e) {
                icon = AppHelper.appContext.getDrawable(DrawableIds.ic_unknown_icon_48);
            }
        }
        ButtonItemBuilder builder = new ButtonItemBuilder(buttonDisplayPlace);
        builder.setPosition(-1);
        builder.actionType = 1;
        builder.packageName = packageName;
        builder.actName = actName;
        builder.icon = icon;
        return new ButtonItem(builder);
    }

    /**
     * A type 0 item. In performAction it only closes menus, when fromConfigChange is set. clone
     * also starts from one of these.
     */
    public static ButtonItem createBlankItem(int buttonDisplayPlace, int position) {
        ButtonItemBuilder builder = new ButtonItemBuilder(buttonDisplayPlace);
        builder.setPosition(position);
        builder.actionType = 0;
        return new ButtonItem(builder);
    }

    public final int getFreeformPosX() {
        return this.freeformPosX;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getFreeformPosY() {
        return this.freeformPosY;
    }

    public final int getFreeformWidth() {
        return this.freeformWidth;
    }

    public final int getIconColor() {
        return this.iconColor;
    }

    public final Uri getIconResourceUri() {
        return this.iconResourceUri;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * For a fixed type 2 action, a new drawable is fetched from resources on every call and none
     * is cached. Only action 84 with a package, type 1 and type 3 store their result in
     * cachedIcon. An unknown customId or type returns whatever cachedIcon already holds, which may
     * be null.
     */
    public final Drawable getIcon() {
        if (this.actionType == 2) {
            switch (this.customId) {
                case -1:
                    return AppHelper.appContext.getDrawable(DrawableIds.ic_unknown_icon_48);
                case 0:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_not_set);
                case 1:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_quick_menu_24);
                case 2:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_screen_rotation_24);
                case 3:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_location_24);
                case 4:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_airplane_mode_24);
                case 5:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_mobile_data_24);
                case 6:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_wifi_24);
                case 7:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_bluetooth_24);
                case 8:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_screenshot_24);
                case 9:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_record_screen_24);
                case 10:
                case 74:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_system_volume_up_24);
                case 11:
                case 73:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_flashlight_24);
                case 12:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_key_power_24);
                case 13:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_key_home_24);
                case 14:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_key_back_24);
                case 15:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_key_recently_apps_24);
                case 16:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_lock_24);
                case 17:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_screen_brightness_24);
                case 18:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_last_used_app_24);
                case 19:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_notifications_panel_24);
                case 20:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_nfc_24);
                case 21:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_lock_touch_screen_24);
                case 22:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_keep_screen_on_48);
                case 23:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_gesture_lock);
                case 24:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_gesture_wake_up);
                case 25:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_flip_cover);
                case 26:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_screenshot_list_48);
                case 27:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_record_screen_list_48);
                case 28:
                case 87:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_call_24);
                case 29:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_sync_48);
                case 30:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_split_screen_24);
                case 31:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_web_24);
                case 32:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_qr_code_scanner_24);
                case 33:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_screen_timeout_24);
                case 34:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_play_pause_24);
                case 35:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_skip_next_24);
                case 36:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_skip_previous_24);
                case 37:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_fast_forward_24);
                case 38:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_fast_rewind_24);
                case 39:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_stop_24);
                case 40:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_media_volume_mute_24);
                case 41:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_media_volume_up_24);
                case 42:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_media_volume_down_24);
                case 43:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_system_volume_mute_24);
                case 44:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_system_volume_up_24);
                case 45:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_system_volume_down_24);
                case 46:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_do_not_disturb);
                case 47:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_vibration_24);
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 76:
                case 77:
                case 79:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_floating_ball_24);
                case 54:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_gesture_wake_up);
                case 55:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_mobile_hotspot_24);
                case 56:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_quick_settings_24);
                case 57:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_event_note_24);
                case 58:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_devices_other_24);
                case 59:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_swipe_down_24);
                case 60:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_swipe_up_24);
                case 61:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_swipe_right_24);
                case 62:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_swipe_left_24);
                case 63:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_developer_mode_24);
                case 64:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_settings_accessibility_24);
                case 65:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_alarm_24);
                case 66:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_timer_24);
                case 67:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_cleaning_phone_space_24);
                case 68:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_voice_recorder_24);
                case 69:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_power_usage_24);
                case 70:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_apps_24);
                case 71:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_record_screen_24);
                case 72:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_magnification_24);
                case 75:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_device_diagnostic_24);
                case 78:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_file_24);
                case 80:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_keyboard_24);
                case 81:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_digital_assistant);
                case 82:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_launcher_slow_jogging);
                case 83:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_slide_menu_24p);
                case 84:
                    // Action 84 shows the target app's icon when packageName is set and caches it.
                    // A failed lookup caches the generic freeform icon instead, so later calls
                    // return that without looking again.
                    if (TextUtils.isEmpty(this.packageName)) {
                        return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_freeform_app_24);
                    }
                    if (this.cachedIcon != null) {
                        return this.cachedIcon;
                    }
                    PackageManager pm = AppHelper.appContext.getPackageManager();
                    try {
                        this.cachedIcon = pm.getApplicationInfo(this.packageName, 0).loadIcon(pm);
                    } catch (Exception e) {
                        this.cachedIcon = AppHelper.appContext.getDrawable(ActionDrawableIds.ic_freeform_app_24);
                    }
                    return this.cachedIcon;
                case 85:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_bs_text_40);
                case 86:
                    return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_notification_clear_all_24);
                default:
                    return this.cachedIcon;
            }
        } else if (this.actionType == 1) {
            // For type 1 the lookup order is the activity's icon, then the application icon, then
            // the unknown icon with iconLoadFailed set. Once any drawable is cached it is returned
            // as is, including a fallback, until cachedIcon is cleared.
            if (this.cachedIcon != null) {
                return this.cachedIcon;
            }
            PackageManager pm = AppHelper.appContext.getPackageManager();
            if (TextUtils.isEmpty(this.actName)) {
                try {
                    this.cachedIcon = pm.getApplicationInfo(this.packageName, 0).loadIcon(pm);
                } catch (Exception e2) {
                    this.cachedIcon = AppHelper.appContext.getDrawable(DrawableIds.ic_unknown_icon_48);
                    this.iconLoadFailed = true;
                    Logger3.log("ButtonItem", e2.getMessage());
                }
            } else {
                try {
                    this.cachedIcon = pm.getActivityInfo(new ComponentName(this.packageName, this.actName), 0).loadIcon(pm);
                } catch (Exception e3) {
                    try {
                        this.cachedIcon = pm.getApplicationInfo(this.packageName, 0).loadIcon(pm);
                    } catch (Exception e4) {
                        this.cachedIcon = AppHelper.appContext.getDrawable(DrawableIds.ic_unknown_icon_48);
                        this.iconLoadFailed = true;
                        Logger3.log("ButtonItem", e4.getMessage());
                    }
                }
            }
            return this.cachedIcon;
        } else if (this.actionType == 3) {
            if (this.iconResourceUri != null) {
                // The stream is closed by try-with-resources. A missing file or read error is
                // logged and leaves cachedIcon as it was. Unlike type 1, this path opens the URI
                // on every call when one is set, even if an icon is already cached.
                try (InputStream iconStream = AppHelper.appContext.getContentResolver().openInputStream(this.iconResourceUri)) {
                    this.cachedIcon = Drawable.createFromStream(iconStream, this.iconResourceUri.toString());
                } catch (FileNotFoundException e5) {
                    Logger3.log("ButtonItem", e5.getMessage());
                } catch (IOException e6) {
                    Logger3.log("ButtonItem", e6.getMessage());
                }
            }
            // createFromStream can return null for undecodable data. This fallback, and a null
            // URI, end in the unknown icon, so type 3 never returns null.
            if (this.cachedIcon == null) {
                this.cachedIcon = AppHelper.appContext.getDrawable(DrawableIds.ic_unknown_icon_48);
            }
            return this.cachedIcon;
        } else if (this.actionType == 4) {
            return AppHelper.appContext.getDrawable(ActionDrawableIds.ic_folder_24);
        } else {
            return this.cachedIcon;
        }
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Returns a new mutable list of search tags. Most actions get one tag and action 80 gets two.
     * Type 4 gets the folder tag. Other types and type 2 ids without a case give an empty list.
     * Some ids share a tag: 40 and 43 both give the media mute tag, and 7 and 58 both give
     * bluetooth.
     */
    public final ArrayList getTags() {
        ArrayList<String> list = new ArrayList<>();
        if (this.actionType == 2) {
            switch (this.customId) {
                case 1:
                case 83:
                    list.add("tag_menu");
                    return list;
                case 2:
                    list.add("tag_auto_rotate");
                    return list;
                case 3:
                    list.add("tag_gps");
                    return list;
                case 4:
                    list.add("tag_airplane_mode");
                    return list;
                case 5:
                    list.add("tag_mobile_data");
                    return list;
                case 6:
                    list.add("tag_wifi");
                    return list;
                case 7:
                    list.add("tag_bluetooth");
                    return list;
                case 8:
                    list.add("tag_screen_capture");
                    return list;
                case 9:
                    list.add("tag_screen_record");
                    return list;
                case 10:
                case 74:
                    list.add("tag_volume");
                    return list;
                case 11:
                case 73:
                    list.add("tag_flashlight");
                    return list;
                case 12:
                    list.add("tag_power_menu");
                    return list;
                case 13:
                    list.add("tag_home");
                    return list;
                case 14:
                    list.add("tag_back");
                    return list;
                case 15:
                    list.add("tag_recent_apps");
                    return list;
                case 16:
                    list.add("tag_lock");
                    return list;
                case 17:
                    list.add("tag_screen_brightness");
                    return list;
                case 18:
                    list.add("tag_last_app");
                    return list;
                case 19:
                    list.add("tag_notification");
                    return list;
                case 20:
                    list.add("tag_nfc");
                    return list;
                case 21:
                    list.add("tag_lock_touch_screen");
                    return list;
                case 22:
                    list.add("tag_keep_screen_on");
                    return list;
                case 23:
                    list.add("tag_gesture_lock");
                    return list;
                case 24:
                case 54:
                    list.add("tag_gesture_wake_up");
                    return list;
                case 25:
                    list.add("tag_flip_cover");
                    return list;
                case 26:
                    list.add("tag_screenshot_list");
                    return list;
                case 27:
                    list.add("tag_recorded_video_list");
                    return list;
                case 28:
                case 87:
                    list.add("tag_phone");
                    return list;
                case 29:
                    list.add("tag_sync_account");
                    return list;
                case 30:
                    list.add("tag_split_screen");
                    return list;
                case 31:
                    list.add("tag_open_website");
                    return list;
                case 32:
                    list.add("tag_qr_scanner");
                    return list;
                case 33:
                    list.add("tag_screen_timeout");
                    return list;
                case 34:
                    list.add("tag_media_play_pause");
                    return list;
                case 35:
                    list.add("tag_media_next_track");
                    return list;
                case 36:
                    list.add("tag_media_previous_track");
                    return list;
                case 37:
                    list.add("tag_media_fast_forward");
                    return list;
                case 38:
                    list.add("tag_media_rewind");
                    return list;
                case 39:
                    list.add("tag_media_stop");
                    return list;
                case 40:
                case 43:
                    list.add("tag_media_volume_mute");
                    return list;
                case 41:
                    list.add("tag_media_volume_up");
                    return list;
                case 42:
                    list.add("tag_media_volume_down");
                    return list;
                case 44:
                    list.add("tag_system_volume_up");
                    return list;
                case 45:
                    list.add("tag_system_volume_down");
                    return list;
                case 46:
                    list.add("tag_do_not_disturb");
                    return list;
                case 47:
                    list.add("tag_do_not_disturb_vibrate");
                    return list;
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 76:
                case 77:
                case 79:
                    list.add("tag_circle");
                    return list;
                case 55:
                    list.add("tag_mobile_hotspot");
                    return list;
                case 58:
                    list.add("tag_bluetooth");
                    return list;
                case 59:
                    list.add("tag_swipe_down");
                    return list;
                case 60:
                    list.add("tag_swipe_up");
                    return list;
                case 61:
                    list.add("tag_swipe_right");
                    return list;
                case 62:
                    list.add("tag_swipe_left");
                    return list;
                case 64:
                    list.add("tag_settings");
                    return list;
                case 65:
                    list.add("tag_todo_list");
                    return list;
                case 67:
                    list.add("tag_cleaner");
                    return list;
                case 71:
                    list.add("tag_screen_record");
                    return list;
                case 78:
                    list.add("tag_open_file");
                    return list;
                case 80:
                    // Keyboard settings carry their own tag and also the general settings tag, so
                    // searches for either find them.
                    list.add("tag_keyboard_settings");
                    list.add("tag_settings");
                    return list;
                case 81:
                    list.add("tag_digital_assistant");
                    return list;
                default:
                    return list;
            }
        } else if (this.actionType == 4) {
            list.add("tag_folder");
        }
        return list;
    }

    /**
     * For actions 31 and 78, a non-null customName replaces actName. Every other item, and those
     * two when customName is null, return actName. performAction's type 1 branch builds its
     * explicit components from this value.
     */
    public final String getComponentClassName() {
        if (this.customId == 31) {
            if (this.customName != null) {
                return this.customName;
            }
        } else if (this.customId == 78 && this.customName != null) {
            return this.customName;
        }
        return this.actName;
    }

    public final boolean isAppShortcutChooser() {
        return this.appShortcutChooser;
    }

    public final boolean isCustomTextBold() {
        return this.customTextBold;
    }

    public final boolean isEmptyItem() {
        // Blank items, and type 2 items with customId -1 or 0, count as empty. In the type 0
        // branch of performAction this test is always true.
        return this.actionType == 0 || (this.actionType == 2 && (this.customId == -1 || this.customId == 0));
    }

    public final boolean isIconColorEnabled() {
        return this.iconColorEnabled;
    }

    /**
     * Runs the item's action. Returns true only for a few state changes that succeed: keep screen
     * on, the ringer modes, the hotspot below API 26, action 77, launching the separate jogging
     * app and auto-rotate. Every other path returns false, including successful launches.
     * fromConfigChange works as the close-menus-afterwards switch. A null context returns false at
     * once.
     */
    public final boolean performAction(int appId, int pageId, int buttonId, int position, int displayPlace,
            int floatingButtonId, long parentId, long delayedActionId, Context context, String name,
            boolean fromConfigChange) {
        if (context == null) {
            return false;
        }
        switch (getType()) {
            // App launch tries up to four intents and stops at the first that starts: the explicit
            // component, the same class as a MAIN and LAUNCHER intent, a component built from
            // name, and the package's launch intent. Each carries FLAG_ACTIVITY_NEW_TASK
            // (268435456), since the context may be a service.
            case 1: {
                AnalyticsUtil.logEvent("app_" + appId, null);
                String pkg = getPackageName();
                String cls = getComponentClassName();
                Intent intent;
                boolean activityStarted;
                if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(cls)) {
                    intent = new Intent();
                    intent.setComponent(new ComponentName(pkg, cls));
                    intent.addFlags(268435456);
                    // The first three attempts pass true, so a SecurityException in them shows the
                    // detailed component or permission message. That toast appears and the chain
                    // still goes on to the next intent.
                    activityStarted = ButtonItem.startActivitySafely(context, intent, true);
                } else {
                    intent = null;
                    activityStarted = false;
                }
                if (!activityStarted && !TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(cls)) {
                    intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setClassName(pkg, cls);
                    intent.setFlags(268435456);
                    activityStarted = ButtonItem.startActivitySafely(context, intent, true);
                }
                // The third attempt reads name as a class name. A name starting with a dot is
                // joined to the package through SizeConverter.concat. A name with no dot at all
                // gets the package and a dot in front through DialogFactory.concat; for example,
                // name Main becomes pkg, ".", Main. Any other dotted name is used as is.
                if (!activityStarted && !TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(this.name)) {
                    String activityName = this.name;
                    if (activityName.startsWith(".")) {
                        activityName = SizeConverter.concat(pkg, activityName);
                    } else if (!activityName.contains(".")) {
                        activityName = DialogFactory.concat(pkg, ".", activityName);
                    }
                    intent = new Intent();
                    intent.setComponent(new ComponentName(pkg, activityName));
                    intent.addFlags(268435456);
                    activityStarted = ButtonItem.startActivitySafely(context, intent, true);
                }
                if (!activityStarted) {
                    // The last attempt passes false, so a SecurityException there shows only the
                    // generic warning.
                    intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                    if (intent != null) {
                        intent.addFlags(268435456);
                        activityStarted = ButtonItem.startActivitySafely(context, intent, false);
                    }
                }
                // Any failure, including a missing launch intent, shows the app-removed prompt.
                // The label is passed only when it is non-empty and not the invalid-app
                // placeholder; otherwise null is passed.
                if (!activityStarted || intent == null) {
                    String label = getLabel();
                    String appName = !TextUtils.isEmpty(label) && !label.equals(AppHelper.getInvalidAppMessage()) ? label : null;
                    ActivityPerformActionHelper.launchAppRemovedPrompt(context, getPackageName(), appName);
                }
                // Types 1 and 3 close menus when fromConfigChange is set, even after a failed
                // launch, and return false in every case.
                if (fromConfigChange) {
                    ButtonItem.closeAllMenus(context);
                }
                return false;
            }
            case 3: {
                AnalyticsUtil.logEvent("app_shortcut_" + appId, null);
                // The shortcut is reloaded from DbHelper by customId; the shortcutInfo field is
                // not read here. A missing row, or a row without a launch intent, shows the
                // app-removed prompt with no package.
                Shortcut shortcut = DbHelper.getInstance().getAppShortcut(getCustomId());
                if (shortcut != null) {
                    Intent shortcutIntent = shortcut.getLaunchIntent();
                    if (shortcutIntent != null) {
                        // setFlags replaces whatever flags the stored intent carried with NEW_TASK
                        // and CLEAR_TOP, and it changes the intent object returned by the
                        // Shortcut.
                        shortcutIntent.setFlags(335544320);
                        try {
                            context.startActivity(shortcutIntent);
                        } catch (ActivityNotFoundException e) {
                            String label = getLabel();
                            if (TextUtils.isEmpty(label) || label.equals(AppHelper.getInvalidAppMessage())) {
                                label = null;
                            }
                            // The package for the prompt comes from the intent's package or, when
                            // that is empty, from its component. It can stay null when the intent
                            // has neither.
                            String pkg = shortcutIntent.getPackage();
                            if (TextUtils.isEmpty(pkg) && shortcutIntent.getComponent() != null) {
                                pkg = shortcutIntent.getComponent().getPackageName();
                            }
                            ActivityPerformActionHelper.launchAppRemovedPrompt(context, pkg, label);
                        } catch (SecurityException e2) {
                            Logger3.log("ButtonItem", e2.getMessage());
                            // A CALL shortcut refused because CALL_PHONE is missing starts the
                            // permission request and returns before closing menus. Any other
                            // SecurityException is sent to analytics and shown as the generic
                            // warning.
                            if ("android.intent.action.CALL".equalsIgnoreCase(shortcutIntent.getAction()) && PermissionHelper.hasMissingPermissions(new String[]{"android.permission.CALL_PHONE"})) {
                                ButtonItem.requestCallPhonePermission(context);
                                return false;
                            }
                            AnalyticsUtil.logException("s app s " + shortcutIntent.getPackage(), e2);
                            AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_warning_not_support_security));
                        }
                    } else {
                        String label = getLabel();
                        if (TextUtils.isEmpty(label) || label.equals(AppHelper.getInvalidAppMessage())) {
                            label = null;
                        }
                        ActivityPerformActionHelper.launchAppRemovedPrompt(context, null, label);
                    }
                } else {
                    String label = getLabel();
                    if (TextUtils.isEmpty(label) || label.equals(AppHelper.getInvalidAppMessage())) {
                        label = null;
                    }
                    ActivityPerformActionHelper.launchAppRemovedPrompt(context, null, label);
                }
                if (fromConfigChange) {
                    ButtonItem.closeAllMenus(context);
                }
                return false;
            }
            case 4: {
                AnalyticsUtil.logEvent("folder_" + appId, null);
                long folderId = getId();
                // Folder id 0 means no folder: nothing opens and no menu closes.
                if (folderId == 0L) {
                    return false;
                }
                // In the floating-menu context with in-place menus enabled, the folder opens
                // inside the current menu through ContextRegistry and the method returns.
                // Otherwise a new ActivityMenu is started with 17 as its mode argument, after the
                // current ActivityMenu, if any, clears its finish flag.
                if (ContextRegistry.isFloatingMenuContext(context) && AppPreferences2.instance.isInPlaceMenuEnabled()) {
                    ContextRegistry.openFolder(pageId, buttonId, folderId, getLabel(), delayedActionId, position, displayPlace, floatingButtonId);
                    return false;
                }
                if (context instanceof ActivityMenu) {
                    ((ActivityMenu) context).clearFinishFlag();
                }
                ActivityMenu.start(context, 17, pageId, buttonId, folderId, getLabel(), delayedActionId, position, displayPlace, floatingButtonId);
                return false;
            }
            case 2:
                // Built-in actions are logged as cus_ followed by customId and appId; action 6
                // from appId 3 logs cus_6_3. Cases that break reach the shared close after the
                // switch. Cases that return handle closing themselves or skip it.
                AnalyticsUtil.logEvent("cus_" + getCustomId() + "_" + appId, null);
                switch (getCustomId()) {
                    case 1:
                    case 83:
                        // Quick menu and side menu both start a new ActivityMenu for appId and
                        // parentId. An activity caller turns off the transition with
                        // overridePendingTransition(0, 0).
                        context.startActivity(ActivityMenu.createIntent(context, appId, parentId, name, floatingButtonId));
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                        break;
                    case 2:
                        // toggleAutoRotate does its own permission handling, closing and return
                        // value.
                        return toggleAutoRotate(context, fromConfigChange);
                    case 3:
                        try {
                            // GPS cannot be toggled here, so the location settings screen opens.
                            // If no activity handles it, the not-supported message is shown.
                            Intent gpsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            gpsIntent.addFlags(335544320);
                            context.startActivity(gpsIntent);
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        } catch (ActivityNotFoundException e3) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 4:
                        try {
                            // Airplane-mode settings come first and general settings second. Only
                            // when both are missing is the not-supported message shown.
                            Intent airPlaneIntent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                            airPlaneIntent.addFlags(335544320);
                            context.startActivity(airPlaneIntent);
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        } catch (ActivityNotFoundException e4) {
                            try {
                                ContextUtils.openSettings(context);
                                if (fromConfigChange) {
                                    ButtonItem.closeAllMenus(context);
                                }
                                return false;
                            } catch (ActivityNotFoundException e5) {
                                ButtonItem.showNotSupported(context, fromConfigChange);
                                return false;
                            }
                        }
                    case 5:
                        try {
                            Intent intentData;
                            // From API 29 the internet connectivity panel opens. Earlier versions
                            // target the data-usage screen of the settings app by component.
                            // ActivityNotFoundException or SecurityException falls back to general
                            // settings.
                            if (Build.VERSION.SDK_INT >= 29) {
                                intentData = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
                            } else {
                                intentData = new Intent("android.intent.action.MAIN");
                                intentData.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                            }
                            intentData.setFlags(335544320);
                            context.startActivity(intentData);
                            break;
                        } catch (ActivityNotFoundException | SecurityException e6) {
                            try {
                                ContextUtils.openSettings(context);
                                break;
                            } catch (ActivityNotFoundException e7) {
                                ButtonItem.showNotSupported(context, fromConfigChange);
                                return false;
                            }
                        }
                    case 6: {
                        boolean showPanelSuccess;
                        // From API 29 the Wi-Fi panel is tried first, and once it opens nothing
                        // else runs. Otherwise Wi-Fi is toggled directly, using the state read
                        // from wifi_on (1 or 2 means on) or, when the setting is missing, from
                        // isWifiEnabled.
                        if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                Intent panelIntent = new Intent("android.settings.panel.action.WIFI");
                                panelIntent.setFlags(335544320);
                                context.startActivity(panelIntent);
                                showPanelSuccess = true;
                            } catch (ActivityNotFoundException e10) {
                                showPanelSuccess = false;
                            }
                        } else {
                            showPanelSuccess = false;
                        }
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                        if (!showPanelSuccess) {
                            boolean isWifiEnabled;
                            try {
                                int wifiOn = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                                if (wifiOn == 1 || wifiOn == 2) {
                                    isWifiEnabled = true;
                                } else {
                                    isWifiEnabled = false;
                                }
                            } catch (Settings.SettingNotFoundException e11) {
                                Logger3.log("ButtonItem", e11.getMessage());
                                if (wifiManager != null) {
                                    try {
                                        isWifiEnabled = wifiManager.isWifiEnabled();
                                    } catch (Exception e12) {
                                        isWifiEnabled = false;
                                    }
                                } else {
                                    isWifiEnabled = false;
                                }
                            }
                            try {
                                if (wifiManager != null) {
                                    // The toast reports the intended new state, turned on when
                                    // Wi-Fi was off, and it is shown even when the manager is null
                                    // and nothing was called.
                                    wifiManager.setWifiEnabled(!isWifiEnabled);
                                }
                                if (!isWifiEnabled) {
                                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_on, getLabel()));
                                } else {
                                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, getLabel()));
                                }
                            } catch (SecurityException e13) {
                                // When setWifiEnabled is refused and isPermissionNeeded(24)
                                // returns true, the permission requester is started. In every case
                                // an ActivityMenu is kept open and the method returns before the
                                // shared close.
                                Logger3.log("ButtonItem", e13.getMessage());
                                // The requester gets permission id 24 with the finish-button text
                                // and 1000.
                                if (ActivityFunctionPermissionRequester.isPermissionNeeded(24)) {
                                    context.startActivity(ActivityFunctionPermissionRequester.buildRequestIntent(24, context.getString(StringResourceIds.lec_nv_button_finish), 1000, context));
                                }
                                if (context instanceof ActivityMenu) {
                                    ((ActivityMenu) context).clearFinishFlag();
                                    return false;
                                }
                                if (fromConfigChange) {
                                    ButtonItem.closeAllMenus(context);
                                }
                                return false;
                            } catch (NullPointerException e14) {
                                try {
                                    Intent wifiIntent = new Intent("android.settings.WIFI_SETTINGS");
                                    wifiIntent.setFlags(335544320);
                                    context.startActivity(wifiIntent);
                                } catch (ActivityNotFoundException e15) {
                                    try {
                                        ContextUtils.openSettings(context);
                                    } catch (ActivityNotFoundException e16) {
                                        ButtonItem.showNotSupported(context, fromConfigChange);
                                        return false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 7: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 33 the adapter is not toggled. If Bluetooth is on, the
                        // connected-devices screen opens, then Bluetooth settings, then general
                        // settings. If it is off, BLUETOOTH_CONNECT is requested when missing;
                        // otherwise the system REQUEST_ENABLE dialog starts.
                        if (sdkInt >= 33) {
                            if (AppHelper.isBluetoothOn(context)) {
                                try {
                                    Intent devicesIntent = new Intent();
                                    devicesIntent.setClassName("com.android.settings", "com.android.settings.Settings$AdvancedConnectedDeviceActivity");
                                    devicesIntent.setFlags(335544320);
                                    context.startActivity(devicesIntent);
                                } catch (Exception e) {
                                    try {
                                        Intent settingsIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                                        settingsIntent.setFlags(335544320);
                                        context.startActivity(settingsIntent);
                                    } catch (Exception e1) {
                                        try {
                                            ContextUtils.openSettings(context);
                                        } catch (Exception e2) {
                                            ButtonItem.showNotSupported(context, fromConfigChange);
                                            return false;
                                        }
                                    }
                                }
                                // An ActivityMenu caller, or any call with fromConfigChange false,
                                // returns without closing menus; only other contexts with the flag
                                // set close them.
                                if (context instanceof ActivityMenu || !fromConfigChange) {
                                    return false;
                                }
                                ButtonItem.closeAllMenus(context);
                                return false;
                            }
                            // The permission request goes through the same three routes as
                            // requestCallPhonePermission, and every route returns false without
                            // toggling anything.
                            if (PermissionHelper.hasMissingPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
                                if (context instanceof ActivityMenu) {
                                    ActivityMenu menu = (ActivityMenu) context;
                                    menu.clearFinishFlag();
                                    menu.askPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                    return false;
                                }
                                if (context instanceof ActivityPerformActionHelper) {
                                    ((ActivityPerformActionHelper) context).requestRuntimePermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                    return false;
                                }
                                ActivityPerformActionHelper.launchPermissionRequest(context, new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                ButtonItem.closeAllMenus(context);
                                return false;
                            }
                            try {
                                Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                enableIntent.setFlags(335544320);
                                context.startActivity(enableIntent);
                            } catch (ActivityNotFoundException e) {
                                try {
                                    ContextUtils.openSettings(context);
                                } catch (ActivityNotFoundException e1) {
                                    ButtonItem.showNotSupported(context, fromConfigChange);
                                    return false;
                                }
                            }
                            if (context instanceof ActivityMenu || !fromConfigChange) {
                                return false;
                            }
                            ButtonItem.closeAllMenus(context);
                            return false;
                        }
                        // On API 31 and 32 the adapter is toggled directly but needs
                        // BLUETOOTH_CONNECT. Below API 31 no runtime permission is checked.
                        if (sdkInt >= 31 && PermissionHelper.hasMissingPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
                            if (context instanceof ActivityMenu) {
                                ActivityMenu menu = (ActivityMenu) context;
                                menu.clearFinishFlag();
                                menu.askPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                return false;
                            }
                            if (context instanceof ActivityPerformActionHelper) {
                                ((ActivityPerformActionHelper) context).requestRuntimePermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                return false;
                            }
                            ActivityPerformActionHelper.launchPermissionRequest(context, new String[]{"android.permission.BLUETOOTH_CONNECT"});
                            ButtonItem.closeAllMenus(context);
                            return false;
                        }
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter != null) {
                            // The state is read before enable or disable, and the toast reports
                            // the opposite of it. A service caller also broadcasts
                            // MENU_UI_UPDATED.
                            boolean open = mBluetoothAdapter.isEnabled();
                            if (open) {
                                mBluetoothAdapter.disable();
                            } else {
                                mBluetoothAdapter.enable();
                            }
                            if (!open) {
                                AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_on, getLabel()));
                            } else {
                                AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, getLabel()));
                            }
                            if (context instanceof Service) {
                                BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED"));
                            }
                            break;
                        }
                        // A null default adapter means the device has no Bluetooth, so only the
                        // not-supported toast is shown.
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                        break;
                    }
                    case 8:
                        // From API 29, a screenshot needs either MediaProjection mode in the
                        // screenshot settings or a running accessibility service. Otherwise the
                        // accessibility permission is requested and no screenshot is taken.
                        if (Build.VERSION.SDK_INT >= 29 && !FeatureSettings.getScreenshotSettings().isMediaProjectionMode() && !ServiceAppAccessibility.isRunning()) {
                            // This pattern repeats for each accessibility-based action. When
                            // requestAccessibilityPermission returns true, the method returns at
                            // once. Otherwise an ActivityMenu clears its finish flag and stays
                            // open, and other contexts close menus only when fromConfigChange is
                            // set.
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_bypass_system_warning_message), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        // The countdown flag is true when the configured countdown is above zero
                        // seconds.
                        ActivityScreenshot.start(context, FeatureSettings.getScreenshotSettings().getCountdownSeconds() > 0);
                        break;
                    case 9:
                        // sessionId records the floating button that started the recording. When
                        // startScreenRecordIfPermitted returns false, ActivityRecordScreen starts
                        // with the same config.
                        ServiceRecordScreen.sessionId = floatingButtonId;
                        if (!AppHelper.startScreenRecordIfPermitted(context, ScreenSettings.getInstance().getRecordConfig())) {
                            ActivityRecordScreen.startRecording(context, ScreenSettings.getInstance().getRecordConfig());
                        }
                        break;
                    case 10:
                        // From API 29 the system volume panel opens and this path closes menus
                        // itself. A missing panel, and every earlier version, fall back to
                        // showVolumeControlDialog.
                        if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                Intent volumeIntent = new Intent("android.settings.panel.action.VOLUME");
                                volumeIntent.setFlags(335544320);
                                context.startActivity(volumeIntent);
                                if (fromConfigChange) {
                                    ButtonItem.closeAllMenus(context);
                                }
                                return false;
                            } catch (ActivityNotFoundException e17) {
                                ButtonItem.showVolumeControlDialog(context, fromConfigChange);
                                return false;
                            }
                        }
                        ButtonItem.showVolumeControlDialog(context, fromConfigChange);
                        return false;
                    case 11:
                        ActivityFlashLight.launch(context);
                        break;
                    case 12:
                        // Power menu: once the service runs, menus close before the service action
                        // starts. AccessibilityCheckScheduler then gets the action's label. The
                        // order is the same for last app, notifications, split screen and the
                        // swipes.
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_power_off_phone_menu), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SHOW_POWER_MENU");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_power_off_phone_menu));
                        return false;
                    case 13: {
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_home_screen), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        // With in-place menus in the floating-menu context, the menu closes
                        // without animation; otherwise closeAllMenus runs. sendHome's flag is true
                        // when the call did not come from the floating menu.
                        boolean isFloatingMenu = ContextRegistry.isFloatingMenuContext(context);
                        if (fromConfigChange) {
                            if (isFloatingMenu && AppPreferences2.instance.isInPlaceMenuEnabled()) {
                                ButtonItem.closeMenu(context, false);
                            } else {
                                ButtonItem.closeAllMenus(context);
                            }
                        }
                        ServiceAppAccessibility.sendHome(context, !isFloatingMenu);
                        return false;
                    }
                    case 14: {
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_key_back), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        boolean isFloatingMenu = ContextRegistry.isFloatingMenuContext(context);
                        if (fromConfigChange) {
                            if (isFloatingMenu && AppPreferences2.instance.isInPlaceMenuEnabled()) {
                                ButtonItem.closeMenu(context, false);
                            } else {
                                ButtonItem.closeAllMenus(context);
                            }
                        }
                        // The flag passed to sendBack is also true for a delayed action id from
                        // the floating menu. For example, delayedActionId 60005 gives true, while
                        // 0 from the floating menu gives false.
                        ServiceAppAccessibility.sendBack(context, !isFloatingMenu || ButtonItem.isDelayedActionId(delayedActionId));
                        return false;
                    }
                    case 15:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_key_recent_apps), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        // Recents follows the same order as the other service actions: first the
                        // permission check, then the close, then the service call.
                        ServiceAppAccessibility.openRecents(context);
                        return false;
                    case 16:
                        // When tryLockScreen returns true, menus close whatever fromConfigChange
                        // says. Otherwise the usual rule applies: an ActivityMenu stays open and
                        // other contexts close only when fromConfigChange is set.
                        if (AppHelper.tryLockScreen(context, false, true)) {
                            ButtonItem.closeAllMenus(context);
                            return false;
                        }
                        if (context instanceof ActivityMenu) {
                            ((ActivityMenu) context).clearFinishFlag();
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        return false;
                    case 17:
                        // The brightness helper handles permission, closing and the
                        // service-versus-activity split itself.
                        ButtonItem.showScreenBrightnessDialog(context, fromConfigChange);
                        return false;
                    case 18:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_key_last_used_app), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        // Last used app and the notification panel are service intents sent to
                        // ServiceAppAccessibility, each followed by an accessibility check queued
                        // under its label.
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.LAST_APP");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_key_last_used_app));
                        return false;
                    case 19:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_show_system_notification_list), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.NOTIFICATION");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_show_system_notification_list));
                        return false;
                    case 20:
                        try {
                            // NFC settings come first and general settings second. A successful
                            // start in either breaks out to the shared close.
                            Intent nfcIntent = new Intent("android.settings.NFC_SETTINGS");
                            nfcIntent.setFlags(335544320);
                            context.startActivity(nfcIntent);
                            break;
                        } catch (ActivityNotFoundException e18) {
                            try {
                                ContextUtils.openSettings(context);
                                break;
                            } catch (ActivityNotFoundException e19) {
                                ButtonItem.showNotSupported(context, fromConfigChange);
                                return false;
                            }
                        }
                    case 21:
                        // On API 31 and later with the lock-notification-panel option on, touch
                        // lock needs the accessibility service. Otherwise ServiceLockTouchScreen
                        // starts directly.
                        if (Build.VERSION.SDK_INT >= 31 && FeatureSettings.getLockSettings().isLockNotificationPanel() && !ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_lock_sys_notification_list), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        ServiceLockTouchScreen.startLock(context);
                        break;
                    case 22:
                        // Turns keep-screen-on on when the timeout is not already infinite and off
                        // when it is. Always returns true, and the helper does the closing.
                        ButtonItem.toggleKeepScreenOn(context, !AppHelper.isScreenTimeoutInfinite(), fromConfigChange);
                        return true;
                    case 25:
                        // Only switching off happens here. When smart flip cover is on it is
                        // turned off, the proximity service is asked to stop when isFeatureEnabled
                        // returns false, and MENU_UI_UPDATED is broadcast. When it is already off,
                        // nothing is enabled and the shared close is skipped.
                        if (AppPreferences2.instance.isSmartFlipCoverEnabled()) {
                            AppPreferences2.instance.setSmartFlipCoverEnabled(false);
                            if (!ServiceProximitySensor.isFeatureEnabled()) {
                                ServiceProximitySensor.requestStop(AppHelper.getAppContext());
                            }
                            AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, context.getString(StringResourceIds.lec_smart_flip_cover)));
                            BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.MENU_UI_UPDATED"));
                            break;
                        }
                        if (context instanceof ActivityMenu) {
                            ((ActivityMenu) context).clearFinishFlag();
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        return false;
                    case 26:
                        // Both browsers get their save folder, an empty string and two true flags.
                        // Action 27 opens the recordings folder the same way.
                        ActivityMediaBrowser.openScreenshotBrowser(context, ScreenshotPaths.getSaveDirectory(), "", true, true);
                        break;
                    case 27:
                        ActivityMediaBrowser.openScreenRecordBrowser(context, ScreenRecorderConfig.getOutputFolder(), "", true, true);
                        break;
                    case 28:
                        try {
                            // Any exception from opening the dialer, not only
                            // ActivityNotFoundException, shows the not-supported message.
                            ContextUtils.openDialer(context);
                            break;
                        } catch (Exception e20) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 29:
                        // Only a no-network toast is shown when the device is offline. A connected
                        // device goes straight to the shared close.
                        if (ConnectivityReceiver.isNetworkConnected(context)) {
                            break;
                        }
                        AppHelper.showNotificationToast(context.getString(StringResourceIds.lec_msg_no_network));
                        break;
                    case 30:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_split_screen), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SPLIT_SCREEN");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_split_screen));
                        return false;
                    case 31: {
                        String address = getPackageName();
                        String url = Uri.decode(address);
                        try {
                            if (!url.contains("://")) {
                                url = "https://" + address;
                            }
                            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            webIntent.addFlags(335544320);
                            context.startActivity(webIntent);
                            break;
                        } catch (Exception e22) {
                            ActivityCustomWebPage.start("UnDefined", "", url);
                            break;
                        }
                    }
                    case 32:
                        // The QR scanner and screen-timeout helpers are started, then menus close
                        // here when fromConfigChange is set, and again in the shared close after
                        // the switch.
                        ActivityPerformActionHelper.launchQrScanner(context);
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        break;
                    case 33:
                        ActivityPerformActionHelper.launchScreenTimeoutControl(context);
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        break;
                    case 34:
                        ButtonItem.dispatchMediaKey(85);
                        break;
                    case 35:
                        ButtonItem.dispatchMediaKey(87);
                        break;
                    case 36:
                        ButtonItem.dispatchMediaKey(88);
                        break;
                    case 37:
                        ButtonItem.dispatchMediaKey(90);
                        break;
                    case 38:
                        ButtonItem.dispatchMediaKey(89);
                        break;
                    case 39:
                        ButtonItem.dispatchMediaKey(86);
                        break;
                    case 40:
                        ButtonItem.toggleMediaMute();
                        break;
                    case 41:
                        ButtonItem.raiseMediaVolume();
                        break;
                    case 42:
                        ButtonItem.lowerMediaVolume();
                        break;
                    case 43:
                        ButtonItem.toggleSystemMute();
                        break;
                    case 44:
                        ButtonItem.raiseSystemVolume();
                        break;
                    case 45:
                        ButtonItem.lowerSystemVolume();
                        break;
                    case 46:
                    case 47:
                        try {
                            // A fixed-volume device shows the not-supported message. Action 46
                            // switches between silent (0) and normal (2); action 47 switches
                            // between vibrate (1) and normal (2). For example, vibrate with action
                            // 46 becomes silent. Returns true after a change.
                            AudioManager audioManager = (AudioManager) AppHelper.getAppContext().getSystemService("audio");
                            if (audioManager.isVolumeFixed()) {
                                AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                                if (fromConfigChange) {
                                    ButtonItem.closeAllMenus(context);
                                }
                                return false;
                            }
                            if (getCustomId() == 46) {
                                if (audioManager.getRingerMode() == 0) {
                                    audioManager.setRingerMode(2);
                                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, context.getString(StringResourceIds.lec_do_not_disturb_silent)));
                                } else {
                                    audioManager.setRingerMode(0);
                                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_do_not_disturb_silent_explain));
                                }
                            } else if (getCustomId() == 47) {
                                if (audioManager.getRingerMode() == 1) {
                                    audioManager.setRingerMode(2);
                                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, context.getString(StringResourceIds.lec_do_not_disturb_vibrate)));
                                } else {
                                    audioManager.setRingerMode(1);
                                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_do_not_disturb_vibrate_explain));
                                }
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return true;
                        } catch (SecurityException e23) {
                            Logger3.log("ButtonItem", e23.getMessage());
                            NotificationManager notificationManager = (NotificationManager) AppHelper.getAppContext().getSystemService("notification");
                            if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                                AppHelper.openNotificationPolicySettings();
                                if (context instanceof ActivityMenu) {
                                    ((ActivityMenu) context).clearFinishFlag();
                                    return false;
                                }
                                if (fromConfigChange) {
                                    ButtonItem.closeAllMenus(context);
                                    return false;
                                }
                            }
                            return false;
                        }
                    case 48:
                        // The enabled-buttons screen starts and all menus close, whatever
                        // fromConfigChange says.
                        ActivityPerformActionHelper.launchShowEnabledFbButtons(context);
                        ButtonItem.closeAllMenus(context);
                        return false;
                    case 49:
                        // Actions 49 to 53 differ only in the int passed to
                        // launchForceHideFbButton, from 0 to 4. Notifications, and from API 26 the
                        // channel_show_floating_button channel, must be enabled first; otherwise
                        // the matching settings screen opens and the shared close runs. parentId 0
                        // is passed as a true flag.
                        if (!AppHelper.isNotificationsEnabled()) {
                            AppHelper.openNotificationSettings();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
                            AppHelper.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchForceHideFbButton(context, 0, this, parentId == 0L, floatingButtonId);
                        ButtonItem.closeAllMenus(context);
                        return false;
                    case 50:
                        if (!AppHelper.isNotificationsEnabled()) {
                            AppHelper.openNotificationSettings();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
                            AppHelper.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchForceHideFbButton(context, 1, this, parentId == 0L, floatingButtonId);
                        ButtonItem.closeAllMenus(context);
                        return false;
                    case 51:
                        if (!AppHelper.isNotificationsEnabled()) {
                            AppHelper.openNotificationSettings();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
                            AppHelper.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchForceHideFbButton(context, 2, this, parentId == 0L, floatingButtonId);
                        ButtonItem.closeAllMenus(context);
                        return false;
                    case 52:
                        if (!AppHelper.isNotificationsEnabled()) {
                            AppHelper.openNotificationSettings();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
                            AppHelper.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchForceHideFbButton(context, 3, this, parentId == 0L, floatingButtonId);
                        ButtonItem.closeAllMenus(context);
                        return false;
                    case 53:
                        if (!AppHelper.isNotificationsEnabled()) {
                            AppHelper.openNotificationSettings();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppHelper.isChannelBlocked("channel_show_floating_button")) {
                            AppHelper.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchForceHideFbButton(context, 4, this, parentId == 0L, floatingButtonId);
                        ButtonItem.closeAllMenus(context);
                        return false;
                    case 55:
                        // Returns true only when toggleWifiHotspot reports a reflective toggle.
                        // Otherwise it breaks to the shared close after a settings screen or a
                        // message.
                        if (ButtonItem.toggleWifiHotspot(context)) {
                            return true;
                        }
                        break;
                    case 56:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_show_system_quick_settings_list), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        // The quick settings panel opens through the accessibility service after
                        // the usual check and close.
                        ServiceAppAccessibility.openQuickSettings(context);
                        return false;
                    case 57: {
                        // The to-do list is this app's own activity, started without a try because
                        // it is declared in the app.
                        Intent todoIntent = new Intent(context, ToDoListActivity.class);
                        todoIntent.setFlags(335544320);
                        context.startActivity(todoIntent);
                        break;
                    }
                    case 58:
                        // A successful Bluetooth settings start returns at once without closing
                        // menus. The connected-devices fallback and general settings break to the
                        // shared close instead.
                        try {
                            Intent settingsIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                            settingsIntent.setFlags(335544320);
                            context.startActivity(settingsIntent);
                            return false;
                        } catch (Exception e24) {
                            try {
                                Intent bluetoothIntent = new Intent();
                                bluetoothIntent.setClassName("com.android.settings", "com.android.settings.Settings$ConnectedDeviceDashboardActivity");
                                context.startActivity(bluetoothIntent);
                                break;
                            } catch (Exception e25) {
                                try {
                                    ContextUtils.openSettings(context);
                                    break;
                                } catch (Exception e26) {
                                    ButtonItem.showNotSupported(context, fromConfigChange);
                                    return false;
                                }
                            }
                        }
                    case 59:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_action_swipe_down), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        // Each swipe action sends its own service intent once the service runs.
                        // The menus close before the gesture is requested.
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_DOWN");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_down));
                        return false;
                    case 60:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_action_swipe_up), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_UP");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_up));
                        return false;
                    case 61:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_action_swipe_right), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_RIGHT");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_right));
                        return false;
                    case 62:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_action_swipe_left), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        ErrorFactory.startServiceAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.SWIPE_LEFT");
                        AccessibilityCheckScheduler.enqueueAccessibilityCheck(context.getString(StringResourceIds.lec_action_swipe_left));
                        return false;
                    case 63:
                        // With the floating button enabled and the developer-options guide on, a
                        // warning screen is shown instead of the settings.
                        if (AppPreferences2.instance.isFloatingButtonEnabled() && SettingsProvider.getInstance().isDevOptionsGuideEnabled()) {
                            ActivityPerformActionHelper.launchDevOptionsWarning(context);
                            break;
                        }
                        if (context instanceof FragmentActivity) {
                            FragmentActivity activity = (FragmentActivity) context;
                            try {
                                // For an activity caller, development_settings_enabled (default 0)
                                // is checked first. When it is off, a non-cancelable dialog with
                                // an online-support button and a cancel button is shown and the
                                // method returns. A read failure is ignored and the settings
                                // screen is tried.
                                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 0) {
                                    AlertDialogBuilder alert = new AlertDialogBuilder();
                                    alert.setCancelable(false);
                                    alert.setTitle(StringResourceIds.lec_dev_options);
                                    alert.setMessage(StringResourceIds.lec_msg_not_support_function);
                                    alert.setPositiveButton(StringResourceIds.lec_nv_button_online_support, new nz0(alert, fromConfigChange, activity, 0));
                                    alert.setNegativeButton(android.R.string.cancel, new nz0(alert, fromConfigChange, activity, 1));
                                    alert.show(activity.getSupportFragmentManager(), "not support feature");
                                    return false;
                                }
                            } catch (Exception e27) {
                            }
                        }
                        // Developer options settings start only after those checks pass. A missing
                        // settings screen shows the not-supported message.
                        try {
                            Intent devIntent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                            devIntent.setFlags(335544320);
                            context.startActivity(devIntent);
                            break;
                        } catch (ActivityNotFoundException e28) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 64:
                        try {
                            // Accessibility settings, alarms and timers each open one system
                            // screen. Alarms and timers also turn a SecurityException into the
                            // not-supported message.
                            Intent accIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                            accIntent.setFlags(335544320);
                            context.startActivity(accIntent);
                            break;
                        } catch (ActivityNotFoundException e29) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 65:
                        try {
                            Intent showAlarmIntent = new Intent("android.intent.action.SHOW_ALARMS");
                            showAlarmIntent.setFlags(335544320);
                            context.startActivity(showAlarmIntent);
                            break;
                        } catch (ActivityNotFoundException e30) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        } catch (SecurityException e30b) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 66:
                        try {
                            Intent showTimerIntent = new Intent("android.intent.action.SHOW_TIMERS");
                            showTimerIntent.setFlags(335544320);
                            context.startActivity(showTimerIntent);
                            break;
                        } catch (ActivityNotFoundException e31) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        } catch (SecurityException e31b) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 67:
                        try {
                            // The storage-manager action comes first and the internal-storage
                            // settings second, before the not-supported message.
                            Intent storageIntent = new Intent("android.os.storage.action.MANAGE_STORAGE");
                            storageIntent.setFlags(335544320);
                            context.startActivity(storageIntent);
                            break;
                        } catch (ActivityNotFoundException e32) {
                            try {
                                Intent storageSetting = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                                storageSetting.setFlags(335544320);
                                context.startActivity(storageSetting);
                                break;
                            } catch (ActivityNotFoundException e33) {
                                ButtonItem.showNotSupported(context, fromConfigChange);
                                return false;
                            }
                        }
                    case 68:
                        try {
                            // A fixed recorder package's launch intent is preferred. When it is
                            // not installed, the generic RECORD_SOUND action is used. setFlags
                            // leaves only NEW_TASK on either intent.
                            Intent voiceRecorderIntent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.recorder");
                            if (voiceRecorderIntent == null) {
                                voiceRecorderIntent = new Intent("android.provider.MediaStore.RECORD_SOUND");
                            }
                            voiceRecorderIntent.setFlags(268435456);
                            context.startActivity(voiceRecorderIntent);
                            break;
                        } catch (ActivityNotFoundException e34) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 69:
                        try {
                            // Battery usage and all-apps open one system action each. All-apps
                            // breaks after its not-supported message, so the shared close also
                            // runs.
                            Intent showUsageBatteryIntent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                            showUsageBatteryIntent.setFlags(335544320);
                            context.startActivity(showUsageBatteryIntent);
                            break;
                        } catch (ActivityNotFoundException e35) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 70:
                        try {
                            Intent showAllAppsIntent = new Intent("android.intent.action.ALL_APPS");
                            showAllAppsIntent.setFlags(335544320);
                            context.startActivity(showAllAppsIntent);
                            break;
                        } catch (ActivityNotFoundException e36) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            break;
                        }
                    case 71:
                        // A running recording stops through ResultHelper. Otherwise a new one
                        // starts exactly as in action 9.
                        if (ServiceRecordScreen.isRecordingActive()) {
                            ResultHelper.stopRecording(context, false);
                            break;
                        }
                        ServiceRecordScreen.sessionId = floatingButtonId;
                        if (!AppHelper.startScreenRecordIfPermitted(context, ScreenSettings.getInstance().getRecordConfig())) {
                            ActivityRecordScreen.startRecording(context, ScreenSettings.getInstance().getRecordConfig());
                        }
                        break;
                    case 72:
                        if (!ServiceAppAccessibility.isRunning()) {
                            if (AppHelper.requestAccessibilityPermission(context, context.getString(StringResourceIds.lec_action_magnifier_short), fromConfigChange)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).clearFinishFlag();
                                return false;
                            }
                            if (fromConfigChange) {
                                ButtonItem.closeAllMenus(context);
                            }
                            return false;
                        }
                        if (fromConfigChange) {
                            ButtonItem.closeAllMenus(context);
                        }
                        // Turning the magnifier on without premium reads the remaining trial
                        // count, which defaults to 5. At 0 or below, a toast and the premium
                        // screen are shown instead. Otherwise the toast reports remainCount - 1; a
                        // stored 5 shows 4. Turning it off skips the check.
                        if (!ServiceAppAccessibility.isMagnifierOn() && !AppHelper.isPremiumUser()) {
                            long remainCount = AppPreferences2.instance.prefs.getLong("Magnification", 5L);
                            if (remainCount <= 0L) {
                                AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_premium_free_trial_end));
                                try {
                                    PremiumActivity.showMessage(context, "magnification", context.getString(StringResourceIds.lec_action_magnifier_short));
                                    return false;
                                } catch (Exception e) {
                                    return false;
                                }
                            }
                            AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_premium_free_trial_left, Long.valueOf(remainCount - 1L)));
                        }
                        AccessibilityHelper.toggleMagnifier(context, false);
                        return false;
                    case 73:
                        try {
                            // The FlashlightTorchCallback constructor does the work. Any exception
                            // it throws is shown as the not-supported message.
                            new FlashlightTorchCallback(this, context, fromConfigChange);
                            break;
                        } catch (Exception e37) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 74:
                        // Shows the volume panel for the default stream without changing the
                        // level.
                        ButtonItem.raiseVolumeSilently();
                        break;
                    case 75:
                        try {
                            Intent deviceDiagnosticIntent = new Intent();
                            deviceDiagnosticIntent.setAction("android.intent.action.MAIN");
                            deviceDiagnosticIntent.setPackage("com.android.devicediagnostics");
                            // The MAIN intent is limited to the device diagnostics package. Any
                            // exception, including an unsupported intent, shows the not-supported
                            // message.
                            if (!WindowUtils.isIntentSupported(context, deviceDiagnosticIntent)) {
                                deviceDiagnosticIntent = null;
                            }
                            deviceDiagnosticIntent.setFlags(335544320);
                            context.startActivity(deviceDiagnosticIntent);
                            break;
                        } catch (Exception e38) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 77:
                        // Toggles the floating-button feature through the helper activity, closes
                        // all menus and always returns true.
                        ActivityPerformActionHelper.launchToggleFbButton(context, this, floatingButtonId);
                        ButtonItem.closeAllMenus(context);
                        return true;
                    case 78: {
                        // packageName holds a URI string. The VIEW intent grants the receiver read
                        // (1) and write (2) permission on it, plus NEW_TASK and CLEAR_TOP.
                        Uri uri = Uri.parse(getPackageName());
                        try {
                            Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                            viewIntent.addFlags(1);
                            viewIntent.addFlags(2);
                            viewIntent.addFlags(335544320);
                            context.startActivity(viewIntent);
                            break;
                        } catch (Exception e39) {
                            AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                            break;
                        }
                    }
                    case 79: {
                        // argLong carries the target floating-button id, and isSameButton tells
                        // ContextRegistry whether the press came from that button; argLong 7
                        // pressed on button 7 sends 7 and true. All menus close either way.
                        int actionFbId = (int) getArgLong();
                        boolean isSameButton = floatingButtonId == actionFbId;
                        if (AppPreferences2.instance.isFloatingButtonEnabled()) {
                            ContextRegistry.sendToggleButtonsTemp(actionFbId, isSameButton, context);
                        } else {
                            AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_no_feature_is_enabled, context.getString(StringResourceIds.lec_title_floating_button)));
                        }
                        ButtonItem.closeAllMenus(context);
                        return false;
                    }
                    case 80:
                        try {
                            // Input-method settings; a missing screen shows the not-supported
                            // message.
                            Intent changeKeyBoardIntent = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                            changeKeyBoardIntent.setFlags(335544320);
                            context.startActivity(changeKeyBoardIntent);
                            break;
                        } catch (ActivityNotFoundException e40) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 81:
                        try {
                            // The VOICE_COMMAND action is first limited to one fixed package. When
                            // that package is missing, it goes to any handler, and only then is
                            // the not-supported message shown.
                            Intent originalIntent = new Intent("android.intent.action.VOICE_COMMAND");
                            originalIntent.setPackage("com.google.android.googlequicksearchbox");
                            originalIntent.setFlags(335544320);
                            context.startActivity(originalIntent);
                            break;
                        } catch (ActivityNotFoundException e41) {
                            try {
                                Intent intent2 = new Intent("android.intent.action.VOICE_COMMAND");
                                intent2.setFlags(335544320);
                                context.startActivity(intent2);
                                break;
                            } catch (ActivityNotFoundException e42) {
                                ButtonItem.showNotSupported(context, fromConfigChange);
                                return false;
                            }
                        }
                    case 82:
                        try {
                            // The separate jogging app, when installed, starts with adsEnabled
                            // false and the method returns true, skipping the shared close.
                            // Otherwise the built-in SlowJoggingActivity opens.
                            Intent jingIntent = context.getPackageManager().getLaunchIntentForPackage("com.obvania.slowjogging.metronome");
                            if (jingIntent != null) {
                                jingIntent.putExtra("adsEnabled", false);
                                jingIntent.setFlags(335544320);
                                context.startActivity(jingIntent);
                                return true;
                            }
                        } catch (ActivityNotFoundException e43) {
                        }
                        try {
                            Intent jingIntent2 = new Intent(context, SlowJoggingActivity.class);
                            jingIntent2.setFlags(335544320);
                            context.startActivity(jingIntent2);
                            break;
                        } catch (ActivityNotFoundException e44) {
                            ButtonItem.showNotSupported(context, fromConfigChange);
                            return false;
                        }
                    case 84: {
                        // Freeform launch needs a package. An empty one only reaches the shared
                        // close, and a package without a launch intent shows the app-removed
                        // prompt.
                        String pkg = getPackageName();
                        if (TextUtils.isEmpty(pkg)) {
                            break;
                        }
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                        if (launchIntent == null) {
                            String label = getLabel();
                            ActivityPerformActionHelper.launchAppRemovedPrompt(context, pkg,
                                    !TextUtils.isEmpty(label) && !label.equals(AppHelper.getInvalidAppMessage()) ? label : null);
                            break;
                        }
                        // 402653184 is FLAG_ACTIVITY_NEW_TASK (0x10000000) together with
                        // FLAG_ACTIVITY_MULTIPLE_TASK (0x08000000).
                        launchIntent.addFlags(402653184);
                        if (Build.VERSION.SDK_INT >= 24) {
                            int screenWidth;
                            int screenHeight;
                            WindowManager wm = (WindowManager) context.getSystemService("window");
                            Rect bounds = new Rect();
                            // From API 30 the size comes from the current window metrics. Earlier
                            // versions use the default display metrics.
                            if (Build.VERSION.SDK_INT >= 30) {
                                Rect maxBounds = wm.getCurrentWindowMetrics().getBounds();
                                screenWidth = maxBounds.width();
                                screenHeight = maxBounds.height();
                            } else {
                                DisplayMetrics dm = new DisplayMetrics();
                                wm.getDefaultDisplay().getMetrics(dm);
                                screenWidth = dm.widthPixels;
                                screenHeight = dm.heightPixels;
                            }
                            int freeformWidth;
                            int freeformHeight;
                            int freeformPosX;
                            int freeformPosY;
                            // Stored percentages are checked: width and height must be 1 to 100,
                            // else 75; x and y must be 0 to 100, else 12. The constructors' -1
                            // therefore always selects the defaults.
                            if (this.freeformWidth <= 0 || this.freeformWidth > 100) {
                                freeformWidth = 75;
                            } else {
                                freeformWidth = this.freeformWidth;
                            }
                            if (this.freeformHeight <= 0 || this.freeformHeight > 100) {
                                freeformHeight = 75;
                            } else {
                                freeformHeight = this.freeformHeight;
                            }
                            if (this.freeformPosX < 0 || this.freeformPosX > 100) {
                                freeformPosX = 12;
                            } else {
                                freeformPosX = this.freeformPosX;
                            }
                            if (this.freeformPosY < 0 || this.freeformPosY > 100) {
                                freeformPosY = 12;
                            } else {
                                freeformPosY = this.freeformPosY;
                            }
                            // Left and top are screen percentages with integer division. On a 1080
                            // by 2400 screen with the defaults, left is 129 and top is 288. Right
                            // and bottom come from CommonHelpers.scaleWithOffset and are then
                            // limited to the screen size.
                            int bx = freeformPosX * screenWidth / 100;
                            int by = freeformPosY * screenHeight / 100;
                            int br = CommonHelpers.scaleWithOffset(screenWidth, freeformWidth, 100, bx);
                            int bb = CommonHelpers.scaleWithOffset(screenHeight, freeformHeight, 100, by);
                            if (br > screenWidth) {
                                br = screenWidth;
                            }
                            if (bb > screenHeight) {
                                bb = screenHeight;
                            }
                            // An empty or inverted rectangle is replaced by the default 12 percent
                            // offset and 75 percent size, computed the same way.
                            if (br <= bx || bb <= by) {
                                bx = screenWidth * 12 / 100;
                                by = screenHeight * 12 / 100;
                                br = CommonHelpers.scaleWithOffset(screenWidth, 75, 100, bx);
                                bb = CommonHelpers.scaleWithOffset(screenHeight, 75, 100, by);
                            }
                            bounds.set(bx, by, br, bb);
                            ActivityOptions mOption = ActivityOptions.makeBasic();
                            mOption.setLaunchBounds(bounds);
                            Bundle options = mOption.toBundle();
                            // makeBasic normally gives a bundle, but the null test keeps the
                            // windowing-mode key from being written into a missing one.
                            if (options != null) {
                                // windowing mode 5 is freeform
                                options.putInt("android.activity.windowingMode", 5);
                            }
                            // If the start with the freeform bundle throws, the app starts again
                            // without options in a normal window, and that second start can still
                            // throw.
                            try {
                                context.startActivity(launchIntent, options);
                                Logger3.debug("ButtonItem", "FREEFORM: startActivity with bundle injected succeeded");
                                break;
                            } catch (Exception ffError) {
                                Logger3.log("ButtonItem", "FREEFORM: startActivity with bundle failed: " + ffError);
                                context.startActivity(launchIntent);
                                break;
                            }
                        }
                        // Below API 24 the launch bounds are not set and the app opens normally.
                        context.startActivity(launchIntent);
                        break;
                    }
                    case 85:
                        // The custom-text dialog receives this item together with the position and
                        // button ids, the fromConfigChange flag and false.
                        ActivityPerformActionHelper.launchCustomTextDialog(context, this, appId, delayedActionId, position, displayPlace, floatingButtonId, fromConfigChange, false);
                        break;
                    case 86:
                        ActivityPerformActionHelper.launchClearNotifications(floatingButtonId, context);
                        break;
                    case 87: {
                        // packageName holds the number; an empty one only reaches the shared
                        // close. Without CALL_PHONE the permission is requested and the method
                        // returns. A failed direct call goes to analytics and the dialer opens
                        // with the number.
                        String phoneNumber = getPackageName();
                        if (TextUtils.isEmpty(phoneNumber)) {
                            break;
                        }
                        if (PermissionHelper.hasMissingPermissions(new String[]{"android.permission.CALL_PHONE"})) {
                            ButtonItem.requestCallPhonePermission(context);
                            return false;
                        }
                        try {
                            context.startActivity(ContactFields.directCallIntent(phoneNumber));
                            break;
                        } catch (Exception e45) {
                            AnalyticsUtil.logException("direct call", e45);
                            try {
                                context.startActivity(ContactFields.dialIntent(phoneNumber));
                                break;
                            } catch (Exception e46) {
                                AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                                break;
                            }
                        }
                    }
                    default:
                        break;
                }
                // The shared close for every case that breaks. Built-in actions that reach it
                // return false.
                if (fromConfigChange) {
                    ButtonItem.closeAllMenus(context);
                }
                return false;
            case 0:
                // Type 0 items always pass isEmptyItem, so they only close menus when
                // fromConfigChange is set.
                if (isEmptyItem() && fromConfigChange) {
                    ButtonItem.closeAllMenus(context);
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean toggleAutoRotate(Context context, boolean fromConfigChange) {
        // -1 stands for a missing setting, which shows the not-supported message. 0 becomes 1, and
        // any other value becomes 0.
        int state = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", -1);
        if (state == -1) {
            ButtonItem.showNotSupported(context, fromConfigChange);
            return false;
        }
        int value;
        if (state == 0) {
            value = 1;
        } else {
            value = 0;
        }
        // When isPermissionNeeded(21) returns true, the requester is started and the setting is
        // not written. An ActivityMenu is kept alive; other contexts close all menus.
        if (ActivityFunctionPermissionRequester.isPermissionNeeded(21)) {
            context.startActivity(ActivityFunctionPermissionRequester.buildRequestIntent(21, context.getString(StringResourceIds.lec_nv_button_finish), 1000, context));
            if (context instanceof ActivityMenu) {
                ((ActivityMenu) context).clearFinishFlag();
                return false;
            }
            ButtonItem.closeAllMenus(context);
            return false;
        }
        // The setting is written without a try. The toast reports the new state using the item's
        // label, and the method returns true after closing menus when requested.
        Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", value);
        if (value == 1) {
            AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_on, getLabel()));
        } else {
            AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_function_turn_off, getLabel()));
        }
        if (fromConfigChange) {
            ButtonItem.closeAllMenus(context);
        }
        return true;
    }

    @Override
    public final ButtonItem clone() {
        // Starts from createBlankItem, which runs the builder constructor, then copies the fields.
        // cachedIcon, intent and both URIs are shared references; customIcon and shortcutInfo are
        // cloned when not null. cachedComponentKey is not copied and stays null.
        ButtonItem bi = createBlankItem(this.buttonDisplayPlace, this.position);
        bi.actionType = this.actionType;
        bi.customId = this.customId;
        bi.id = this.id;
        bi.cachedIcon = this.cachedIcon;
        bi.customName = this.customName;
        bi.name = this.name;
        bi.packageName = this.packageName;
        bi.iconResourceUri = this.iconResourceUri;
        bi.myIconResourceUri = this.myIconResourceUri;
        bi.appShortcutChooser = this.appShortcutChooser;
        bi.intent = this.intent;
        bi.actName = this.actName;
        bi.argLong = this.argLong;
        bi.customIcon = this.customIcon != null ? this.customIcon.clone() : null;
        bi.iconColor = this.iconColor;
        bi.iconColorEnabled = this.iconColorEnabled;
        bi.shortcutInfo = this.shortcutInfo != null ? this.shortcutInfo.clone() : null;
        bi.iconLoadFailed = this.iconLoadFailed;
        bi.freeformWidth = this.freeformWidth;
        bi.freeformHeight = this.freeformHeight;
        bi.freeformPosX = this.freeformPosX;
        bi.freeformPosY = this.freeformPosY;
        bi.customTextContent = this.customTextContent;
        bi.customTextSize = this.customTextSize;
        bi.customTextColor = this.customTextColor;
        bi.customTextBold = this.customTextBold;
        bi.customTextOrientation = this.customTextOrientation;
        return bi;
    }

    public final String getActName() {
        return this.actName;
    }

    public final void setActName(String actName) {
        // Leaves cachedIcon and name as they are, so icon and label stay those resolved for the
        // previous activity until they are cleared.
        this.actName = actName;
    }

    public final void setTypeToApp() {
        // Changes only the type; packageName and actName must already name the app for
        // performAction, getIcon and getDefaultLabel.
        this.actionType = 1;
    }

    public final void setArgLong(long argLong) {
        this.argLong = argLong;
    }

    public final int getType() {
        return this.actionType;
    }

    public final void setButtonDisplayPlace(int buttonDisplayPlace) {
        this.buttonDisplayPlace = buttonDisplayPlace;
    }

    public final void setCustomIcon(ButtonIcon customIcon) {
        this.customIcon = customIcon;
    }

    public final void setCustomId(int customId) {
        this.customId = customId;
    }

    public final void setCustomName(String customName) {
        this.customName = customName;
        this.cachedComponentKey = null;
    }

    public final long getArgLong() {
        return this.argLong;
    }

    public final void setCustomTextBold(boolean customTextBold) {
        this.customTextBold = customTextBold;
    }

    public final int getButtonDisplayPlace() {
        return this.buttonDisplayPlace;
    }

    public final void setCustomTextColor(int customTextColor) {
        this.customTextColor = customTextColor;
    }

    public final ButtonIcon getCustomIcon() {
        return this.customIcon;
    }

    public final void setCustomTextContent(String customTextContent) {
        this.customTextContent = customTextContent;
    }

    public final int getCustomId() {
        return this.customId;
    }

    public final void setCustomTextOrientation(int customTextOrientation) {
        this.customTextOrientation = customTextOrientation;
    }

    public final String getCustomName() {
        return this.customName;
    }

    public final void setCustomTextSize(int customTextSize) {
        this.customTextSize = customTextSize;
    }

    public final int getCustomTextColor() {
        return this.customTextColor;
    }

    public final void setFreeformHeight(int freeformHeight) {
        this.freeformHeight = freeformHeight;
    }

    public final String getCustomTextContent() {
        return this.customTextContent;
    }

    public final void setFreeformPosX(int freeformPosX) {
        this.freeformPosX = freeformPosX;
    }

    public final int getCustomTextOrientation() {
        return this.customTextOrientation;
    }

    public final void setFreeformPosY(int freeformPosY) {
        this.freeformPosY = freeformPosY;
    }

    public final int getCustomTextSize() {
        return this.customTextSize;
    }

    public final void setFreeformWidth(int freeformWidth) {
        this.freeformWidth = freeformWidth;
    }

    public final ButtonIcon getOrCreateIcon(boolean create) {
        // Creates customIcon only when it is null and create is true: display place 33 asks
        // AdSdkAdapter for icon 54, and any other place asks for icon 1. With create false, a null
        // icon stays null.
        if (this.customIcon == null && create) {
            if (this.buttonDisplayPlace == 33) {
                this.customIcon = AdSdkAdapter.getInstance().loadButtonIcon(54, AppHelper.appContext);
            } else {
                this.customIcon = AdSdkAdapter.getInstance().loadButtonIcon(1, AppHelper.appContext);
            }
        }
        return this.customIcon;
    }

    public final void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public final String getLabel() {
        // A non-null customName wins even when it is empty; only null falls back to
        // getDefaultLabel.
        String customName = this.customName;
        if (customName != null) {
            return customName;
        }
        return getDefaultLabel();
    }

    public final void setIconColorEnabled(boolean iconColorEnabled) {
        this.iconColorEnabled = iconColorEnabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The two booleans go first as an array, then the fields in a fixed order that
        // ButtonItem(Parcel) reads back one for one. customTextBold goes as int 1 or 0.
        // myIconResourceUri, shortcutInfo and the transient fields other than intent are not
        // written.
        parcel.writeBooleanArray(new boolean[]{this.appShortcutChooser, this.iconColorEnabled});
        parcel.writeInt(this.position);
        parcel.writeInt(this.actionType);
        parcel.writeInt(this.customId);
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.packageName);
        parcel.writeString(this.actName);
        parcel.writeParcelable(this.iconResourceUri, flag);
        parcel.writeParcelable(this.intent, flag);
        parcel.writeString(this.customName);
        parcel.writeParcelable(this.customIcon, flag);
        parcel.writeInt(this.iconColor);
        parcel.writeLong(this.argLong);
        parcel.writeInt(this.buttonDisplayPlace);
        parcel.writeInt(this.freeformWidth);
        parcel.writeInt(this.freeformHeight);
        parcel.writeInt(this.freeformPosX);
        parcel.writeInt(this.freeformPosY);
        parcel.writeString(this.customTextContent);
        parcel.writeInt(this.customTextSize);
        parcel.writeInt(this.customTextColor);
        parcel.writeInt(this.customTextBold ? 1 : 0);
        parcel.writeInt(this.customTextOrientation);
    }

    public final String getDefaultLabel() {
        // Type 2 labels come from string resources keyed by customId. 44 and 45 reuse the strings
        // of 41 and 42, and the floating-button actions join two strings with the %1$s (%2$s)
        // pattern. customId -1 gives an empty string. Ids without a case, such as 23 and 24, fall
        // through and return name.
        if (this.actionType == 2) {
            switch (this.customId) {
                case -1:
                    return "";
                case 0:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_not_set);
                case 1:
                    return AppHelper.appContext.getString(StringResourceIds.lec_quick_menu);
                case 2:
                    return AppHelper.appContext.getString(StringResourceIds.lec_screen_auto_rotate);
                case 3:
                    return AppHelper.appContext.getString(StringResourceIds.lec_gps);
                case 4:
                    return AppHelper.appContext.getString(StringResourceIds.lec_airplane_mode);
                case 5:
                    return AppHelper.appContext.getString(StringResourceIds.lec_mobile_data);
                case 6:
                    return AppHelper.appContext.getString(StringResourceIds.lec_wi_fi);
                case 7:
                    return AppHelper.appContext.getString(StringResourceIds.lec_bluetooth);
                case 8:
                    return AppHelper.appContext.getString(StringResourceIds.lec_title_screenshot);
                case 9:
                    return AppHelper.appContext.getString(StringResourceIds.lec_title_record_screen);
                case 10:
                case 74:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_volume);
                case 11:
                case 73:
                    return AppHelper.appContext.getString(StringResourceIds.lec_flashlight);
                case 12:
                    return AppHelper.appContext.getString(StringResourceIds.lec_power_off_phone_menu);
                case 13:
                    return AppHelper.appContext.getString(StringResourceIds.lec_home_screen);
                case 14:
                    return AppHelper.appContext.getString(StringResourceIds.lec_key_back);
                case 15:
                    return AppHelper.appContext.getString(StringResourceIds.lec_key_recent_apps);
                case 16:
                    return AppHelper.appContext.getString(StringResourceIds.lec_lock_screen);
                case 17:
                    return AppHelper.appContext.getString(StringResourceIds.lec_screen_brightness);
                case 18:
                    return AppHelper.appContext.getString(StringResourceIds.lec_key_last_used_app);
                case 19:
                    return AppHelper.appContext.getString(StringResourceIds.lec_show_system_notification_list);
                case 20:
                    return AppHelper.appContext.getString(StringResourceIds.lec_nfc);
                case 21:
                    return AppHelper.appContext.getString(StringResourceIds.lec_lock_touch_screen);
                case 22:
                    return AppHelper.appContext.getString(StringResourceIds.lec_keep_screen_on);
                case 25:
                    return AppHelper.appContext.getString(StringResourceIds.lec_smart_flip_cover);
                case 26:
                    return AppHelper.appContext.getString(StringResourceIds.lec_title_screenshot_list);
                case 27:
                    return AppHelper.appContext.getString(StringResourceIds.lec_title_record_screen_list);
                case 28:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_dialer);
                case 29:
                    return AppHelper.appContext.getString(StringResourceIds.lec_sync_account_data);
                case 30:
                    return AppHelper.appContext.getString(StringResourceIds.lec_split_screen);
                case 31:
                    return AppHelper.appContext.getString(StringResourceIds.lec_open_website);
                case 32:
                    return AppHelper.appContext.getString(StringResourceIds.lec_qr_code_scanner);
                case 33:
                    return AppHelper.appContext.getString(StringResourceIds.lec_screen_timeout);
                case 34:
                    return AppHelper.appContext.getString(StringResourceIds.lec_media_play_pause);
                case 35:
                    return AppHelper.appContext.getString(StringResourceIds.lec_media_next_track);
                case 36:
                    return AppHelper.appContext.getString(StringResourceIds.lec_media_previous_track);
                case 37:
                    return AppHelper.appContext.getString(StringResourceIds.lec_media_fast_forward);
                case 38:
                    return AppHelper.appContext.getString(StringResourceIds.lec_media_rewind);
                case 39:
                    return AppHelper.appContext.getString(StringResourceIds.lec_media_stop);
                case 40:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_media_volume_mute);
                case 41:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_volume_increase);
                case 42:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_volume_decrease);
                case 43:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_system_volume_mute);
                case 44:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_volume_increase);
                case 45:
                    return AppHelper.appContext.getString(StringResourceIds.lec_phone_volume_decrease);
                case 46:
                    return AppHelper.appContext.getString(StringResourceIds.lec_do_not_disturb_silent);
                case 47:
                    return AppHelper.appContext.getString(StringResourceIds.lec_do_not_disturb_vibrate);
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53: {
                    Context appContext = AppHelper.appContext;
                    return AppHelper.formatLocalized(appContext, "%1$s (%2$s)", appContext.getString(StringResourceIds.lec_title_floating_button), appContext.getString(StringResourceIds.lec_show_hide));
                }
                case 54:
                    return AppHelper.appContext.getString(StringResourceIds.lec_wake_up_screen);
                case 55:
                    return AppHelper.appContext.getString(StringResourceIds.lec_mobile_hotspot);
                case 56:
                    return AppHelper.appContext.getString(StringResourceIds.lec_show_system_quick_settings_list);
                case 57:
                    return AppHelper.appContext.getString(StringResourceIds.lec_to_do_list);
                case 58:
                    return AppHelper.appContext.getString(StringResourceIds.lec_bluetooth_devices);
                case 59:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_swipe_down);
                case 60:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_swipe_up);
                case 61:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_swipe_right);
                case 62:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_swipe_left);
                case 63:
                    return AppHelper.appContext.getString(StringResourceIds.lec_dev_options);
                case 64:
                    return AppHelper.appContext.getString(StringResourceIds.lec_acc_settings);
                case 65:
                    return AppHelper.appContext.getString(StringResourceIds.lec_alarms);
                case 66:
                    return AppHelper.appContext.getString(StringResourceIds.lec_timers);
                case 67:
                    return AppHelper.appContext.getString(StringResourceIds.lec_clear_phone_storage);
                case 68:
                    return AppHelper.appContext.getString(StringResourceIds.lec_voice_recorder);
                case 69:
                    return AppHelper.appContext.getString(StringResourceIds.lec_battery_usage);
                case 70:
                    return AppHelper.appContext.getString(StringResourceIds.lec_all_apps);
                case 71:
                    return AppHelper.appContext.getString(StringResourceIds.lec_title_record_screen);
                case 72:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_magnifier_short);
                case 75:
                    return AppHelper.appContext.getString(StringResourceIds.lec_device_diagnostic);
                case 76:
                case 77: {
                    Context appContext = AppHelper.appContext;
                    return AppHelper.formatLocalized(appContext, "%1$s (%2$s)", appContext.getString(StringResourceIds.lec_title_floating_button), appContext.getString(StringResourceIds.lec_feature_on_off));
                }
                case 78:
                    return AppHelper.appContext.getString(StringResourceIds.lec_open_file);
                case 79: {
                    Context appContext = AppHelper.appContext;
                    return AppHelper.formatLocalized(appContext, "%1$s (%2$s)", appContext.getString(StringResourceIds.lec_title_floating_button), appContext.getString(StringResourceIds.lec_show_hide));
                }
                case 80:
                    return AppHelper.appContext.getString(StringResourceIds.lec_keyboard_settings);
                case 81: {
                    Context appContext = AppHelper.appContext;
                    // The package check runs once. Its result is kept in AdHelper.selfPromoInstalled
                    // and reused while that field is not null.
                    if (AdHelper.selfPromoInstalled == null) {
                        boolean installed = true;
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent; only then is installed set to false.
                            appContext.getPackageManager().getPackageInfo("com.google.android.apps.bard", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            installed = false;
                        }
                        AdHelper.selfPromoInstalled = installed;
                    }
                    Boolean geminiInstalled = AdHelper.selfPromoInstalled;
                    if (geminiInstalled != null && geminiInstalled.booleanValue()) {
                        return AppHelper.appContext.getString(StringResourceIds.lec_gemini);
                    }
                    return AppHelper.appContext.getString(StringResourceIds.lec_digital_assistant);
                }
                case 82:
                    return AppHelper.appContext.getString(StringResourceIds.lec_title_slow_jogging);
                case 83:
                    return AppHelper.appContext.getString(StringResourceIds.lec_side_menu);
                case 84:
                    return AppHelper.appContext.getString(StringResourceIds.lec_freeform_app);
                case 85:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_show_custom_text);
                case 86:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_clear_notifications);
                case 87:
                    return AppHelper.appContext.getString(StringResourceIds.lec_action_direct_call);
                default:
                    break;
            }
        } else if (this.actionType == 1) {
            // Type 1 returns a stored name as it is. Otherwise the activity or application label
            // is loaded into name, so later calls skip the lookup. A failure stores the
            // invalid-app message, which is then returned from then on.
            if (!TextUtils.isEmpty(this.name)) {
                return this.name;
            }
            try {
                PackageManager packageManager = AppHelper.appContext.getPackageManager();
                if (TextUtils.isEmpty(this.actName)) {
                    this.name = packageManager.getApplicationInfo(this.packageName, 0).loadLabel(packageManager).toString();
                } else {
                    this.name = packageManager.getActivityInfo(new ComponentName(this.packageName, this.actName), 0).loadLabel(packageManager).toString();
                }
            } catch (Exception e) {
                this.name = AppHelper.getInvalidAppMessage();
            }
        } else if (this.actionType == 4) {
            // Folders always use the generic folder string, whatever name holds.
            return AppHelper.appContext.getString(StringResourceIds.lec_quick_menu_folder);
        }
        // For types 0 and 3, and for type 2 ids without a case, the stored name is returned as it
        // is, possibly null.
        return this.name;
    }

    public final void setIconResourceUri(Uri iconResourceUri) {
        this.iconResourceUri = iconResourceUri;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getFreeformHeight() {
        return this.freeformHeight;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ButtonItem(ButtonItemBuilder builder) {
        // Copies identity, type and content from the builder. The icon color is -1 and off,
        // customIcon and myIconResourceUri start null, the freeform values are -1 and custom text
        // is unset. The builder's icon becomes cachedIcon, so getIcon returns it without a lookup.
        this.customTextOrientation = 1;
        this.id = builder.id;
        this.position = builder.position;
        this.actionType = builder.actionType;
        this.customId = builder.customId;
        this.iconColor = -1;
        this.iconColorEnabled = false;
        this.shortcutInfo = builder.shortcut;
        this.name = builder.name;
        this.customName = builder.customName;
        this.iconResourceUri = builder.iconUri;
        this.myIconResourceUri = null;
        this.customIcon = null;
        this.cachedIcon = builder.icon;
        this.packageName = builder.packageName;
        this.actName = builder.actName;
        this.argLong = builder.argLong;
        this.appShortcutChooser = builder.appShortcutChooser;
        this.buttonDisplayPlace = builder.buttonDisplayPlace;
        this.freeformWidth = -1;
        this.freeformHeight = -1;
        this.freeformPosX = -1;
        this.freeformPosY = -1;
        this.customTextContent = null;
        this.customTextSize = -1;
        this.customTextColor = -1;
        this.customTextBold = true;
    }

    @Override
    public final int describeContents() {
        // Nothing written holds a file descriptor, so the content flags are 0.
        return 0;
    }

    public ButtonItem(Parcel parcel) {
        boolean isTrue = true;
        // Defaults are set first and then overwritten by reads in writeToParcel's order. Fields
        // the parcel does not carry, such as shortcutInfo and myIconResourceUri, stay null.
        this.position = -1;
        this.actionType = 0;
        this.buttonDisplayPlace = 3;
        this.customId = -1;
        this.customName = null;
        this.iconColor = -1;
        this.freeformWidth = -1;
        this.freeformHeight = -1;
        this.freeformPosX = -1;
        this.freeformPosY = -1;
        this.customTextContent = null;
        this.customTextSize = -1;
        this.customTextColor = -1;
        this.customTextBold = true;
        this.customTextOrientation = 1;
        boolean[] bArray = new boolean[2];
        // The array must have length 2 to match the array writeToParcel writes.
        parcel.readBooleanArray(bArray);
        this.appShortcutChooser = bArray[0];
        this.iconColorEnabled = bArray[1];
        this.position = parcel.readInt();
        this.actionType = parcel.readInt();
        this.customId = parcel.readInt();
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.packageName = parcel.readString();
        this.actName = parcel.readString();
        // Each Parcelable is read with its own class's loader, and a null written by
        // writeParcelable reads back as null.
        this.iconResourceUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.customName = parcel.readString();
        this.customIcon = (ButtonIcon) parcel.readParcelable(ButtonIcon.class.getClassLoader());
        this.iconColor = parcel.readInt();
        this.argLong = parcel.readLong();
        this.buttonDisplayPlace = parcel.readInt();
        this.freeformWidth = parcel.readInt();
        this.freeformHeight = parcel.readInt();
        this.freeformPosX = parcel.readInt();
        this.freeformPosY = parcel.readInt();
        this.customTextContent = parcel.readString();
        this.customTextSize = parcel.readInt();
        this.customTextColor = parcel.readInt();
        // customTextBold was written as 1 or 0, and any other value reads back as false.
        if (parcel.readInt() != 1) {
            isTrue = false;
        }
        this.customTextBold = isTrue;
        this.customTextOrientation = parcel.readInt();
    }
}
