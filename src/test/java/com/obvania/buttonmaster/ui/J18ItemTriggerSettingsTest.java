package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.Slider;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.R;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.service.ServiceShakePhone;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AccessibilityHelper;
import unnamed.AnimatedCatView;
import unnamed.CatState;
import unnamed.ActivityButtonSettingsBinding;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.AppSettingsHub;
import unnamed.BroadcastQueue;
import unnamed.BatteryStyle;
import unnamed.BatteryView;
import unnamed.IdleModeSettingsDialog;
import unnamed.ButtonActionStore;
import unnamed.OverlaySettings;
import unnamed.PlayerHelper;
import unnamed.VibrateSettingsDialog;

/** J18: trigger settings (action slot pick, shake on), the freeform window settings and the position-change confirmation. */
@RunWith(RobolectricTestRunner.class)
public class J18ItemTriggerSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test's buttons read their own settings (the cached settings objects outlive a test: a picked cat walked on in the next). */
    @org.junit.Before
    public void freshButtonSettings() {
        OverlaySettings.itemCache.clear();
    }

    @Test
    public void notificationActionPickIsStoredAndShown() {
        // As FragmentBasicSettings.openTriggerSettings(2) opens it.
        Intent open = new Intent(app, ActivityButtonSettings.class).putExtra("type", 2).putExtra("isWidget", false);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get();
        screen.mRootBinding.singleTapAction.root.performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());
        assertEquals(2009, picker.getIntExtra("launchFromType", -1));

        ButtonItem picked = ButtonItem.createFolderOrAppItem(2, 0, 8);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", picked).putExtra("launchFromType", 2009));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, new ButtonActionStore(app).getSingleButton(23, 0).getCustomId());
        assertEquals(picked.getLabel(), ((TextView) screen.mRootBinding.singleTapAction.title).getText().toString());
    }

    /** The notification trigger's icon colour switch colours the button it shows, its first (slot 23), which keeps it. */
    @Test
    public void notificationColourSwitchColoursItsFirstButton() {
        Intent open = new Intent(app, ActivityButtonSettings.class).putExtra("type", 2).putExtra("isWidget", false);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get();
        boolean coloured = new ButtonActionStore(app).getSingleButton(23, 0).isIconColorEnabled();
        ((View) screen.mRootBinding.colorSwitch.getParent()).performClick();
        assertEquals(!coloured, new ButtonActionStore(app).getSingleButton(23, 0).isIconColorEnabled());
    }

    @Test
    public void shakeSwitchTurnsShakeOnAndStartsItsService() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 13)).setup().get();
        screen.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences2.features.isShakePhoneEnabled());
        assertEquals(ServiceShakePhone.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** With a permission missing, the shake switch opens the permission checklist; coming back with it given turns shake on. */
    @Test
    public void shakeSwitchTurnsShakeOnAfterThePermissionChecklist() {
        ShadowSettings.setCanDrawOverlays(false); // no overlay permission yet, and shake off (static settings)
        AppPreferences2.features.preferences.putBoolean("ShakePhoneEnabled", false);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 13)).setup().get();
        screen.mRootBinding.enableRow.root.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(13, asked.getIntExtra("function", 0));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Activity requester = Robolectric.buildActivity(ActivityFunctionPermissionRequester.class, asked).setup().get();
        shadowOf(screen).receiveResult(asked, shadowOf(requester).getResultCode(), shadowOf(requester).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences2.features.isShakePhoneEnabled());
        assertEquals(ServiceShakePhone.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationTextRowTurnsTheTextOff() {
        // The notification shows its text by default (AppHelper reads "NotificationTextEnabled", true).
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 2)).setup().get();
        screen.mRootBinding.notificationTextRow.root.performClick();
        assertEquals(false, AppPreferences2.features.preferences.getBoolean("NotificationTextEnabled", true));
    }

    /** The switch rows of ButtonSettingsClickListener3 kinds 2, 4 (floating button) and 13 (notification) show their titles. */
    @Test
    public void idleKeyboardAndNotificationTextRowsHaveTitles() {
        ActivityButtonSettingsBinding floating = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get().mRootBinding;
        assertEquals(app.getString(R.string.lec_button_idle_translucent), ((TextView) floating.idleRow.title).getText().toString());
        assertEquals(app.getString(R.string.lec_animated_animal_keyboard_avoid), ((TextView) floating.keyboardAvoidRow.title).getText().toString());
        ActivityButtonSettingsBinding notification = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 2)).setup().get().mRootBinding;
        assertEquals(app.getString(R.string.lec_display_button_name), ((TextView) notification.notificationTextRow.title).getText().toString());
    }

    /** "Translucent when idle" opens the idle dialog; its sliders set the delay and translucency (and show them), which Enable stores. */
    @Test
    public void idleDialogSlidersSetWhatEnableStores() {
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 3)).setup().get();
        screen.mRootBinding.idleRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IdleModeSettingsDialog dialog = (IdleModeSettingsDialog) screen.getSupportFragmentManager().findFragmentByTag("idle mode settings dlg");
        dialog.bindings.timeSlider.setValue(12);
        dialog.bindings.alphaSlider.setValue(60);
        assertEquals("12 seconds", dialog.bindings.timeValue.getText().toString());
        assertEquals("60%", dialog.bindings.alphaValue.getText().toString());
        assertEquals((int) (0.6f * dialog.iconInfo.alpha), dialog.bindings.previewIcon.getImageAlpha());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SharedPreferences prefs = AppSettingsHub.getSettingsById(3, app).prefs.sharedPreferences;
        assertTrue(prefs.getBoolean("IdleEnabled", false));
        assertEquals(12000L, prefs.getLong("IdleTime", 0));
        assertEquals(60, prefs.getInt("IdleAlpha", 0));
    }

    /** The floating button's rows (ButtonSettingsClickListener2): each stores its setting and the running ball follows it. */
    @Test
    @Config(qualifiers = "land")
    public void floatingButtonRowsStoreTheirSettingsAndTheBallFollows() {
        View ball = startBall(1);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ball.getLayoutParams();
        ActivityButtonSettingsBinding b = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get().mRootBinding;
        SharedPreferences prefs = AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences;

        b.autoHideLandscapeRow.root.performClick();
        idle(1);
        assertTrue(prefs.getBoolean("AutoHideInLandscape", false));
        assertEquals(View.INVISIBLE, ball.getVisibility());
        b.autoHideLandscapeRow.root.performClick();
        idle(1);
        assertEquals(View.VISIBLE, ball.getVisibility());

        // Auto move against screen burn-in: the ball steps aside after a minute.
        int x = lp.x, y = lp.y;
        b.autoMoveRow.root.performClick();
        idle(61);
        assertTrue(prefs.getBoolean("AutoMove", false));
        assertTrue(lp.x != x || lp.y != y);

        // Separate positions on rotation: one setting for all buttons; the running ball stores its place.
        b.separatePosRow.root.performClick();
        idle(1);
        assertTrue(OverlaySettings.settingsHub.isSeparatePosOnRotation());
        assertTrue(b.separatePosRow.switchButton.isChecked());
        assertTrue(prefs.contains("IconX3"));

        // Over the system bars: the buttons move to the accessibility service.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
        AccessibilityHelper.isAccessibilityServiceEnabled(true);
        ServiceAppAccessibility.running = true;
        b.overlapRow.root.performClick();
        assertTrue(OverlaySettings.settingsHub.isOverlappingSystemUi());
        Intent start = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) start = i;
        assertEquals("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS", start.getAction());
        ServiceAppAccessibility.running = false;
    }

    /** A floating button with the battery temperature icon: its unit and style rows set how the running ball draws it (a style needs premium, set here by the test). */
    @Test
    public void batteryIconUnitAndStyleRowsSetTheBallsBatteryView() {
        OverlaySettings settings = startBallWithIcon(-10); // the battery temperature icon, source type 14
        BatteryView battery = (BatteryView) ((ViewGroup) ballView().findViewById(R.id.floating_group_normal)).getChildAt(1);
        assertTrue(battery.getCelsiusEnabled());
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get();
        ActivityButtonSettingsBinding b = screen.mRootBinding;
        assertEquals(View.GONE, b.stickerBorderRow.root.getVisibility());
        assertEquals(View.VISIBLE, b.batteryUnitGroup.root.getVisibility());
        ((View) b.batteryUnitGroup.fahrenheitButton).performClick();
        idle(1);
        assertFalse(battery.getCelsiusEnabled());

        ((MutableState<Boolean>) ReflectionHelpers.getField(screen, "premiumState")).setValue(true);
        assertEquals(app.getString(R.string.lec_battery_style), ((TextView) b.batteryStyleRow.title).getText().toString());
        b.batteryStyleRow.root.performClick();
        pickRow(screen, "battery style chooser", 2);
        assertEquals(BatteryStyle.RING, settings.getBatteryStyle());
        assertEquals(BatteryStyle.RING, battery.getStyle());
        assertEquals(app.getString(R.string.lec_battery_style_ring), ((TextView) b.batteryStyleRow.summaryText).getText().toString());
    }

    /** A floating button with a picture icon: the sticker border row and its colour button (premium, set by the test) put a border of that colour around the running ball's icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerBorderRowAndColourFrameTheBallsIcon() {
        OverlaySettings settings = startBallWithIcon(1); // a picture icon, source type 1
        ImageView icon = ballView().findViewById(R.id.icon_view);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get();
        ActivityButtonSettingsBinding b = screen.mRootBinding;
        assertEquals(View.GONE, b.batteryStyleRow.root.getVisibility());
        assertEquals(app.getString(R.string.lec_sticker_border), ((TextView) b.stickerBorderRow.title).getText().toString());
        ((MutableState<Boolean>) ReflectionHelpers.getField(screen, "premiumState")).setValue(true);
        b.stickerBorderRow.root.performClick();
        pickRow(screen, "sticker border chooser", 2);
        assertEquals(0.05f, settings.prefs.getFloat("StickerBorderRatio", 0f), 0.0001f);

        ((View) b.stickerBorderRow.extraButton).performClick();
        idle(1);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        assertEquals(10001, picker.getArguments().getInt("id"));
        ReflectionHelpers.setField(picker, "color", Color.MAGENTA);
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(Color.MAGENTA, settings.getStickerBorderColor());
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        boolean framed = false;
        for (int x = 0; x < shown.getWidth(); x++) framed |= shown.getPixel(x, shown.getHeight() / 2) == Color.MAGENTA;
        assertTrue(framed);
    }

    /** Button 1 alone, with the icon of this catalog id, shown by the running floating ball service. */
    private OverlaySettings startBallWithIcon(int iconId) {
        OverlaySettings settings = AppSettingsHub.getSettingsById(1, app);
        ButtonItem item = settings.getButtonItem();
        item.setCustomIcon(PlayerHelper.createButtonIcon(iconId, app));
        settings.saveButtonItem(item);
        startBall(1);
        return settings;
    }

    /** Taps a row of the list dialog shown under this tag. */
    private static void pickRow(ActivityButtonSettings screen, String tag, int row) {
        idle(1);
        ListView list = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.listview);
        list.getAdapter().getView(row, null, list).performClick();
        idle(1);
    }

    /** Auto show in apps and with Bluetooth devices open their pickers and store the choice; Bluetooth needs premium (set here by the test: billing answers unpaid). */
    @Test
    public void autoShowRowsStoreThePickedAppsAndDevices() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
        AccessibilityHelper.isAccessibilityServiceEnabled(true);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 2)).setup().get();
        SharedPreferences prefs = AppSettingsHub.getSettingsById(2, app).prefs.sharedPreferences;
        ShadowActivity shadow = shadowOf(screen);
        screen.mRootBinding.autoShowAppsRow.root.performClick();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityAppPicker.class.getName(), picker.getComponent().getClassName());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", new ArrayList<>(List.of("com.example.game"))));
        assertTrue(prefs.getBoolean("AutoShowInApps", false));
        assertTrue(prefs.getStringSet("AutoShowAppWhiteList", null).contains("com.example.game"));

        screen.mRootBinding.autoShowBtRow.root.performClick();
        assertEquals(PremiumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        ((MutableState<Boolean>) ReflectionHelpers.getField(screen, "premiumState")).setValue(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        screen.mRootBinding.autoShowBtRow.root.performClick();
        picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityBTDevicesPicker.class.getName(), picker.getComponent().getClassName());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", new ArrayList<>(List.of("00:11:22:33:44:55"))));
        assertTrue(prefs.getBoolean("AutoShowInBTs", false));
        assertTrue(screen.mRootBinding.autoShowBtRow.switchButton.isChecked());
    }

    /** Auto hide in apps, turned on while auto show in apps is on, shows the conflict dialog with the two names in its sentence. */
    @Test
    public void autoHideInAppsWhileAutoShowIsOnNamesBothInTheConflictDialog() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
        AccessibilityHelper.isAccessibilityServiceEnabled(true);
        AppSettingsHub.getSettingsById(3, app).prefs.putBoolean("AutoShowInApps", true);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 3)).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        screen.mRootBinding.autoHideAppsRow.root.performClick();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", new ArrayList<>(List.of("com.example.game"))));
        assertEquals(app.getString(R.string.lec_function_conflict, app.getString(R.string.lec_auto_hide_in_apps), app.getString(R.string.lec_auto_show_in_apps)),
                ((TextView) dialog(screen, "functions conflict dialog").findViewById(android.R.id.message)).getText().toString());
    }

    /** A floating button's settings as the floating buttons list opens them, with button 1 running (the ball's window). */
    private ActivityButtonSettings openFromTheFloatingButtonsList() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        startBall(1);
        ActivityMultipleFloatingButtonsSettings list = Robolectric.buildActivity(ActivityMultipleFloatingButtonsSettings.class,
                new Intent(app, ActivityMultipleFloatingButtonsSettings.class)).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        list.rootBinding.button1Group.root.performClick();
        return Robolectric.buildActivity(ActivityButtonSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * The edit buttons, shown while their row is on: auto hide / auto show in apps and with Bluetooth devices open their
     * pickers on the stored lists; idle and vibration their dialogs on the stored values, which the running ball uses.
     */
    @Test
    public void editButtonsOfTheRowsThatAreOnReopenTheirChoices() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
        AccessibilityHelper.isAccessibilityServiceEnabled(true);
        ActivityButtonSettings screen = openFromTheFloatingButtonsList();
        ActivityButtonSettingsBinding b = screen.mRootBinding;
        ShadowActivity shadow = shadowOf(screen);
        SharedPreferences prefs = AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences;
        ((MutableState<Boolean>) ReflectionHelpers.getField(screen, "premiumState")).setValue(true); // Bluetooth is premium: test code sets it paid
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        View[] rows = {b.autoHideAppsRow.root, b.autoShowAppsRow.root, b.autoShowBtRow.root};
        View[] edits = {(View) b.autoHideAppsRow.button, (View) b.autoShowAppsRow.extraButton, (View) b.autoShowBtRow.extraButton};
        String[] lists = {"AutoHideAppWhiteList", "AutoShowAppWhiteList", "AutoShowBTWhiteList"};
        Class<?>[] pickers = {ActivityAppPicker.class, ActivityAppPicker.class, ActivityBTDevicesPicker.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, edits[i].getVisibility());
            rows[i].performClick();
            Intent picker = shadow.getNextStartedActivityForResult().intent;
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", new ArrayList<>(List.of("first" + i))));
            assertEquals(View.VISIBLE, edits[i].getVisibility());
            assertEquals(app.getString(R.string.lec_nv_button_edit), ((TextView) edits[i]).getText().toString());
            edits[i].performClick();
            picker = shadow.getNextStartedActivityForResult().intent;
            assertEquals(pickers[i].getName(), picker.getComponent().getClassName());
            assertEquals(List.of("first" + i), picker.getStringArrayListExtra("selectedList"));
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedList", new ArrayList<>(List.of("first" + i, "second" + i))));
            assertEquals(2, prefs.getStringSet(lists[i], null).size());
        }
        // Auto show in apps turned auto hide off (they exclude each other), and with it its edit button.
        assertEquals(View.GONE, edits[0].getVisibility());
        b.autoShowBtRow.root.performClick();
        assertEquals(View.GONE, edits[2].getVisibility());

        // Idle: on through its dialog; its edit button opens the dialog on the stored values, and the ball fades to the new alpha.
        b.idleRow.root.performClick();
        idle(0);
        ((IdleModeSettingsDialog) screen.getSupportFragmentManager().findFragmentByTag("idle mode settings dlg")).bindings.timeSlider.setValue(2);
        clickEnable(screen, "idle mode settings dlg");
        assertEquals(View.VISIBLE, ((View) b.idleRow.button).getVisibility());
        ((View) b.idleRow.button).performClick();
        idle(0);
        IdleModeSettingsDialog idleDialog = (IdleModeSettingsDialog) screen.getSupportFragmentManager().findFragmentByTag("idle mode settings dlg");
        assertEquals(2000L, idleDialog.getArguments().getLong("time"));
        idleDialog.bindings.alphaSlider.setValue(40);
        clickEnable(screen, "idle mode settings dlg");
        assertEquals(40, prefs.getInt("IdleAlpha", 0));
        View ball = ballView();
        tap(ball);
        idle(1);
        assertEquals(1f, ball.findViewById(R.id.floating_group).getAlpha(), 0.01f); // fades once its 2 s are up
        idle(2);
        assertEquals(0.4f, ball.findViewById(R.id.floating_group).getAlpha(), 0.01f);
        b.idleRow.root.performClick(); // idle off: the edit button goes and the ball stays opaque
        assertEquals(View.GONE, ((View) b.idleRow.button).getVisibility());
        tap(ball);
        idle(3);
        assertEquals(1f, ball.findViewById(R.id.floating_group).getAlpha(), 0.01f);

        // Vibration: on, its edit button opens the duration and strength dialog; the ball's tap vibrates so.
        b.vibrateRow.root.performClick();
        assertEquals(View.VISIBLE, ((View) b.vibrateRow.button).getVisibility());
        ((View) b.vibrateRow.button).performClick();
        idle(0);
        VibrateSettingsDialog vibrate = (VibrateSettingsDialog) screen.getSupportFragmentManager().findFragmentByTag("vibration_customize_dialog");
        ((Slider) vibrate.binding.durationSlider).setValue(5);
        vibrate.dismiss();
        idle(0);
        assertEquals(5, prefs.getInt("ActionVibrateDuration", 0));
        tap(ball);
        idle(1);
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        for (int i = 0; i < 200 && vibrator.getPattern() == null; i++) java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        assertTrue(java.util.Arrays.equals(AppHelper.getVibrationPattern(5), vibrator.getPattern()));
    }

    private static void tap(View ball) {
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void clickEnable(ActivityButtonSettings screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * The screen's button icon opens the icon picker; its answer goes through SettingsResultHandler kind 14: the ball takes
     * the icon, and an animated icon (source type 17) whose trial has ended asks for premium instead of being applied.
     */
    @Test
    public void buttonIconOpensTheIconPickerAndTheBallTakesThePick() {
        ActivityButtonSettings screen = openFromTheFloatingButtonsList();
        ShadowActivity shadow = shadowOf(screen);
        screen.mRootBinding.opacityPreview.performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(ActivityIconPicker.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1000, picker.requestCode);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("buttonIcon", new ButtonIcon(7, R.drawable.button_icon_7)));
        idle(1);
        assertEquals(7, AppSettingsHub.getSettingsById(1, app).getButtonItem().getOrCreateIcon(true).key);
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) ballView().findViewById(R.id.icon_view)).getDrawable();
        assertEquals(R.drawable.button_icon_7, shadowOf(shown).getCreatedFromResId());
        assertEquals(R.drawable.button_icon_7, shadowOf(screen.mRootBinding.opacityPreview.getDrawable()).getCreatedFromResId());

        AppPreferences2.instance.prefs.putLong(System.currentTimeMillis() - Duration.ofDays(4).toMillis(), "AnimatedCat");
        ButtonIcon cat = new ButtonIcon(9, R.drawable.button_icon_9);
        cat.sourceType = 17;
        screen.mRootBinding.opacityPreview.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("buttonIcon", cat));
        for (int i = 0; i < 200 && screen.getSupportFragmentManager().findFragmentByTag("free trial end dialog") == null; i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            idle(0);
        }
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("free trial end dialog") != null);
        assertEquals(7, AppSettingsHub.getSettingsById(1, app).getButtonItem().getOrCreateIcon(true).key);
    }

    /** The animated cat picked on its trial shows on the screen's button icon; after the trial, the trial-end dialog's OK opens the premium screen. */
    @Test
    public void catOnTheTrialShowsOnTheScreenAndTheTrialEndOkOpensPremium() {
        ActivityButtonSettings screen = openFromTheFloatingButtonsList();
        AppPreferences2.instance.prefs.putLong(System.currentTimeMillis(), "AnimatedCat");
        pickTheCat(screen, () -> AppSettingsHub.getSettingsById(1, app).getButtonItem().getOrCreateIcon(true).sourceType == 17);
        assertEquals(R.drawable.button_icon_cat, shadowOf(screen.mRootBinding.opacityPreview.getDrawable()).getCreatedFromResId());

        AppPreferences2.instance.prefs.putLong(System.currentTimeMillis() - Duration.ofDays(4).toMillis(), "AnimatedCat");
        pickTheCat(screen, () -> screen.getSupportFragmentManager().findFragmentByTag("free trial end dialog") != null);
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        dialog(screen, "free trial end dialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent premium = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("free_trial_end", premium.getStringExtra("KEY_SOURCE_NAME"));
    }

    /** Picks the animated cat (catalog id -13) with the screen's button icon, and lets the trial check run until done. */
    private static void pickTheCat(ActivityButtonSettings screen, java.util.function.BooleanSupplier done) {
        pickThePet(screen, -13, done);
    }

    /** Picks the animated pet of catalog id pet (-13 the cat, -14 the dog) with the screen's button icon, and lets the trial check run until done. */
    private static void pickThePet(ActivityButtonSettings screen, int pet, java.util.function.BooleanSupplier done) {
        ShadowActivity shadow = shadowOf(screen);
        screen.mRootBinding.opacityPreview.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("buttonIcon", PlayerHelper.createButtonIcon(pet, screen)));
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            idle(0);
        }
    }

    /**
     * The animated cat (source type 17) picked on its trial: the running button shows it in its window with the cat's
     * frames, and its window follows it; a grab and drop moves it (it falls and lands), and a tap still runs the
     * button's action; screen off stops it and screen on restarts it; another icon drops it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animatedCatPickedOnTheTrialWalksWithTheRunningButton() {
        AppPreferences2.instance.prefs.remove("AnimatedCat");
        ActivityButtonSettings screen = openFromTheFloatingButtonsList();
        ShadowActivity shadow = shadowOf(screen);
        View ball = ballView();
        pickTheCat(screen, () -> pet(ball) != null);
        AnimatedCatView cat = pet(ball);
        assertEquals(View.GONE, ball.findViewById(R.id.icon_view).getVisibility());
        assertEquals(List.of(List.of(R.drawable.ic_cat_sleep_1, R.drawable.ic_cat_sleep_2, R.drawable.ic_cat_sleep_3)), cat.resourceIds.get(CatState.SLEEP));
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ball.getLayoutParams();
        idle(3);
        assertEquals(List.of(Math.round(cat.posX), Math.round(cat.viewHeight - cat.posY - cat.catHeight)), List.of(lp.x, lp.y));

        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, lp.x + 5, lp.y + 5, 0));
        assertTrue(shows(cat, List.of(R.drawable.ic_cat_grab)));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 105, 105, 0));
        assertEquals(List.of(100, 100), List.of(lp.x, lp.y));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 105, 105, 0));
        assertEquals(CatState.FALL, cat.currentState);
        // Robolectric runs each animation to its end at once: the cat has landed and gone on (to walk, sleep, play or climb).
        idle(3);
        List<Integer> frames = new ArrayList<>();
        for (Object set : (List<?>) cat.resourceIds.get(cat.currentState)) frames.addAll((List<Integer>) set);
        assertTrue(shows(cat, frames));
        int y = lp.y;
        assertEquals(List.of(Math.round(cat.posX), Math.round(cat.viewHeight - cat.posY - cat.catHeight)), List.of(lp.x, y));
        // The app in front changes: the cat keeps the screen's height.
        BroadcastQueue.getInstance(app).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED"));
        idle(0);
        assertEquals(y, lp.y);

        while (shadowOf(app).getNextStartedActivity() != null) { }
        tap(ball);
        idle(1);
        assertEquals(ActivityPerformActionHelper.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String permission = app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF), permission);
        idle(0);
        assertEquals(null, cat.frameAnimator);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON), permission);
        idle(0);
        assertTrue(cat.frameAnimator != null);

        screen.mRootBinding.opacityPreview.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("buttonIcon", new ButtonIcon(7, R.drawable.button_icon_7)));
        idle(1);
        assertEquals(null, pet(ball));
        assertEquals(View.VISIBLE, ball.findViewById(R.id.icon_view).getVisibility());
    }

    /**
     * "Move the animated pet away from the keyboard", switched on through its row with the accessibility service on: a
     * keyboard that the service measures makes the cat walk above it, and its going puts the cat back on the floor; the
     * dog then walks above a lower keyboard, and the service's end lets it walk the whole height again.
     */
    @Test
    @Config(qualifiers = "w320dp-h800dp")
    public void animatedPetWalksAboveTheKeyboardWithKeyboardAvoidOn() {
        AppPreferences2.instance.prefs.remove("AnimatedCat");
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", app.getPackageName() + "/" + ServiceAppAccessibility.class.getName());
        ServiceController<ServiceAppAccessibility> service = Robolectric.buildService(ServiceAppAccessibility.class).create();
        service.get().onServiceConnected();
        ActivityButtonSettings screen = openFromTheFloatingButtonsList();
        screen.mRootBinding.keyboardAvoidRow.root.performClick();
        assertTrue(AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences.getBoolean("AnimatedAnimalKeyboardAvoid", false));
        View ball = ballView();
        pickTheCat(screen, () -> pet(ball) != null);
        AnimatedCatView cat = pet(ball);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ball.getLayoutParams();
        showKeyboard(service.get(), 320);
        assertEquals(480, cat.viewHeight);
        assertTrue(lp.y + ball.getHeight() <= 480);
        showKeyboard(service.get(), 0);
        assertEquals(800, cat.viewHeight);

        pickThePet(screen, -14, () -> pet(ball) != null && pet(ball) != cat);
        AnimatedCatView dog = pet(ball);
        assertEquals(R.drawable.ic_dog_sleep_1, (int) ((List<List<Integer>>) dog.resourceIds.get(CatState.SLEEP)).get(0).get(0));
        showKeyboard(service.get(), 266);
        assertEquals(534, dog.viewHeight);
        assertTrue(lp.y + ball.getHeight() <= 534);
        service.destroy();
        idle(1);
        assertEquals(800, dog.viewHeight);
    }

    /** The system shows an input method window this many pixels high at the screen's bottom (none for 0) and tells the service its windows changed. */
    private static void showKeyboard(ServiceAppAccessibility service, int height) {
        AccessibilityWindowInfo keyboard = AccessibilityWindowInfo.obtain();
        shadowOf(keyboard).setType(AccessibilityWindowInfo.TYPE_INPUT_METHOD);
        shadowOf(keyboard).setBoundsInScreen(new Rect(0, 800 - height, 320, 800));
        shadowOf(service).setWindows(height == 0 ? List.of() : List.of(keyboard));
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED));
        idle(1);
    }

    /** Whether the pet shows one of these frames (Glide decodes it off the main thread: waited for in real time). */
    private static boolean shows(AnimatedCatView pet, List<Integer> frames) {
        for (int i = 0; i < 200; i++) {
            if (pet.getDrawable() instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) pet.getDrawable()).getBitmap();
                for (int frame : frames) {
                    if (shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == android.graphics.BitmapFactory.decodeResource(pet.getResources(), frame).getPixel(24, 24)) return true;
                }
            }
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            idle(0);
        }
        return false;
    }

    /**
     * The animated dog (source type 18) on a running button, for a user without premium: three days after the trial
     * began, the button's hourly check takes the dog off and the button shows its own icon again.
     */
    @Test
    public void animatedDogLeavesTheRunningButtonWhenTheTrialEnds() {
        AppPreferences2.instance.prefs.putLong(System.currentTimeMillis(), "AnimatedCat");
        startBallWithIcon(-14);
        View ball = ballView();
        AnimatedCatView dog = pet(ball);
        assertEquals(List.of(List.of(R.drawable.ic_dog_sleep_1, R.drawable.ic_dog_sleep_2, R.drawable.ic_dog_sleep_3, R.drawable.ic_dog_sleep_4)), dog.resourceIds.get(CatState.SLEEP));
        // The screen goes off (the dog stops), so the hour passes without drawing its frames.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF), app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        AppPreferences2.instance.prefs.putLong(System.currentTimeMillis() - Duration.ofDays(3).plusMinutes(1).toMillis(), "AnimatedCat");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        for (int i = 0; i < 300 && pet(ball) != null; i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            idle(0);
        }
        assertEquals(null, pet(ball));
        assertEquals(View.VISIBLE, ball.findViewById(R.id.icon_view).getVisibility());
    }

    /** The animated pet in the ball's window, or null. */
    private static AnimatedCatView pet(View ball) {
        ViewGroup group = ball.findViewById(R.id.floating_group_normal);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof AnimatedCatView) return (AnimatedCatView) group.getChildAt(i);
        }
        return null;
    }

    /** The assist trigger's row opens the assistant settings and shows whether this app is the assistant; a shortcut takes the typed name. */
    @Test
    public void assistRowAndShortcutName() {
        Intent defaults = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "DefaultApps";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(defaults, info);
        ActivityController<ActivityButtonSettings> assist = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 12)).setup();
        ActivityButtonSettingsBinding b = assist.get().mRootBinding;
        assertEquals(app.getString(R.string.lec_long_press_home_button), ((TextView) b.assistRow.title).getText().toString());
        b.assistRow.root.performClick();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(assist.get()).getNextStartedActivity().getAction());
        Settings.Secure.putString(app.getContentResolver(), "voice_interaction_service", app.getPackageName() + "/" + ServiceAssist.class.getName());
        assist.pause().resume();
        assertTrue(b.assistRow.switchButton.isChecked());

        // As ActivityAddCustomShortcut opens it: the name field, under its label, names the shortcut.
        ActivityButtonSettings shortcut = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 3).putExtra("isCreateShortcut", true)).setup().get();
        assertEquals(app.getString(R.string.lec_button_name), ((TextView) shortcut.mRootBinding.nameSection.title).getText().toString());
        ((TextView) shortcut.mRootBinding.nameRow.editText).setText("Torch");
        shortcut.mRootBinding.singleTapAction.root.performClick();
        Intent picker = shadowOf(shortcut).getNextStartedActivityForResult().intent;
        shadowOf(shortcut).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", ButtonItem.createFolderOrAppItem(3, 0, 8)).putExtra("launchFromType", 2008));
        shortcut.onBackPressed();
        ButtonItem result = shadowOf(shortcut).getResultIntent().getParcelableExtra("buttonItem");
        assertEquals("Torch", result.getLabel());
    }

    /** Each row's help button opens that row's help dialog (ButtonSettingsClickListener2 2, 3, 5, 22, 28; ButtonSettingsClickListener3 10). */
    @Test
    public void helpButtonsOpenTheirRowsHelp() {
        ActivityButtonSettings floating = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get();
        ActivityButtonSettingsBinding b = floating.mRootBinding;
        assertEquals(app.getString(R.string.lec_prevent_screen_burn_in_explain), helpText(floating, b.autoMoveRow, "auto move tips"));
        assertEquals(app.getString(R.string.lec_floating_button_sound_effect_explain), helpText(floating, b.playSoundRow, app.getString(R.string.lec_floating_button_sound_effect)));
        assertEquals(app.getString(R.string.lec_separate_pos_on_rotation_desc), helpText(floating, b.separatePosRow, app.getString(R.string.lec_separate_pos_on_rotation)));
        assertEquals(app.getString(R.string.lec_button_position_mode_desc), helpText(floating, b.positionRow, app.getString(R.string.lec_button_position_mode)));
        assertEquals(app.getString(R.string.lec_overlapping_system_ui_description, app.getString(R.string.lec_title_floating_button)),
                helpText(floating, b.overlapRow, app.getString(R.string.lec_overlapping_system_ui_title)));
        ActivityButtonSettings home = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 3)).setup().get();
        assertEquals(app.getString(R.string.lec_legacy_method_explain), helpText(home, home.mRootBinding.homeLegacyRow, "legacy add home button tips"));
    }

    private static String helpText(ActivityButtonSettings screen, ActivityButtonSettingsBinding.Row row, String tag) {
        assertEquals(View.VISIBLE, ((View) row.extraButton).getVisibility());
        ((View) row.extraButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        String text = ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
        dialog.dismissNow();
        return text;
    }

    /** The trigger's tips show until their close button turns them off (ButtonSettingsClickListener2 0, 9, 14, 15), also on the next visit. */
    @Test
    public void tipsShowUntilClosed() {
        Object[][] triggers = {{1, "FloatingBallTipsEnabled", R.string.lec_floating_button_tip},
                {2, "NotificationTipsEnabled", R.string.lec_title_button_on_notification_tips}, {12, "AssistAppTipsEnabled", R.string.lec_long_press_home_button_tips}};
        for (Object[] trigger : triggers) {
            Intent open = new Intent(app, ActivityButtonSettings.class).putExtra("type", (int) trigger[0]).putExtra("buttonId", 1);
            ActivityButtonSettingsBinding b = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get().mRootBinding;
            assertEquals(View.VISIBLE, b.tipsRow.root.getVisibility());
            assertEquals(app.getString((int) trigger[2]), ((TextView) b.tipsRow.title).getText().toString());
            ((View) b.tipsRow.extraButton).performClick();
            assertEquals(View.GONE, b.tipsRow.root.getVisibility());
            assertEquals(false, AppPreferences2.features.preferences.getBoolean((String) trigger[1], true));
            assertEquals(View.GONE, Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get().mRootBinding.tipsRow.root.getVisibility());
        }
        // The long press home button's second tip.
        ActivityButtonSettingsBinding assist = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 12)).setup().get().mRootBinding;
        assertEquals(app.getString(R.string.lec_long_press_home_button_tips_2), ((TextView) assist.tipsRow2.title).getText().toString());
        ((View) assist.tipsRow2.extraButton).performClick();
        assertEquals(View.GONE, assist.tipsRow2.root.getVisibility());
        assertEquals(false, AppPreferences2.features.preferences.getBoolean("AssistAppTips2Enabled", true));
    }

    /** Starts the floating ball service with only button n on and gives back its ball. */
    private View startBall(int n) {
        ShadowSettings.setCanDrawOverlays(true);
        for (int i = 1; i <= 10; i++) AppPreferences2.instance.setFloatingButtonEnabled(i, i == n);
        Robolectric.buildService(ServiceFloatingBall.class, new Intent(app, ServiceFloatingBall.class)
                .setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE")).create().startCommand(0, 1);
        idle(2);
        return ballView();
    }

    /** The ball's window: the first window with the ball's icon (a screen opened before the ball has one too). */
    private View ballView() {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (window.findViewById(R.id.icon_view) != null) return window;
        }
        return null;
    }

    /** A touch on the ball held for holdMs, then moved up by up pixels and let go; gives back the action it started (fromType), or 0. */
    private int holdAndSwipeUp(View ball, long holdMs, int up) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ball.getLayoutParams();
        int x = lp.x + 10, y = lp.y + 10;
        while (shadowOf(app).getNextStartedActivity() != null) { }
        long t = android.os.SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        t = android.os.SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, y - up, 0));
        ball.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x, y - up, 0));
        idle(1);
        Intent run = shadowOf(app).getNextStartedActivity();
        return run == null ? 0 : run.getIntExtra("fromType", 0);
    }

    private static AlertDialog dialog(ActivityButtonSettings screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The swipe mode row (ButtonSettingsClickListener2 18, help 16) stores "long press, then swipe": the ball then runs a swipe that follows a long press. */
    @Test
    public void swipeModeRowStoresHoldSwipeAndTheBallTakesSwipesAfterALongPress() {
        new ButtonActionStore(app).setSwipeUp(1, 2, ButtonItem.createFolderOrAppItem(1, 2003, 8));
        View ball = startBall(2);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 2)).setup().get();
        ActivityButtonSettingsBinding b = screen.mRootBinding;
        assertEquals(View.VISIBLE, b.swipeModeItem.root.getVisibility());
        assertEquals(app.getString(R.string.lec_title_swipe_mode), ((TextView) b.swipeModeItem.title).getText().toString());
        ((View) b.swipeModeItem.extraButton).performClick();
        assertEquals(app.getString(R.string.lec_title_swipe_mode), ((TextView) dialog(screen, "swipe action tip dlg").findViewById(R.id.alertTitle)).getText().toString());

        b.swipeModeItem.root.performClick();
        android.widget.ListView modes = dialog(screen, "button swipe mode chooser").findViewById(R.id.listview);
        modes.getAdapter().getView(0, null, modes).performClick();
        assertTrue(AppSettingsHub.getSettingsById(2, app).isHoldSwipeMode());
        idle(1);
        assertEquals(0, holdAndSwipeUp(ball, 100, 150));
        assertEquals(2003, holdAndSwipeUp(ball, 2000, 150));
        AppSettingsHub.getSettingsById(2, app).prefs.sharedPreferences.edit().remove("HoldSwipeMode").commit();
    }

    /** The long-press time (ButtonSettingsClickListener2 24) and swipe sensitivity (ButtonSettingsClickListener3 16, help 15) rows store their values, which the ball's long press and swipes follow. */
    @Test
    public void longPressTimeAndSwipeSensitivityRowsStoreWhatTheBallFollows() {
        new ButtonActionStore(app).setSwipeUp(1, 1, ButtonItem.createFolderOrAppItem(1, 2003, 8));
        AppSettingsHub.getSettingsById(1, app).prefs.putBoolean("HoldSwipeMode", true);
        View ball = startBall(1);
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get();
        ActivityButtonSettingsBinding b = screen.mRootBinding;
        SharedPreferences prefs = AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences;
        assertEquals(app.getString(R.string.lec_long_press_recognition), ((TextView) b.longPressTimeRow.title).getText().toString());
        b.longPressTimeRow.root.performClick();
        AlertDialog time = dialog(screen, "long press settings dlg");
        ((Slider) findSlider(time.getWindow().getDecorView())).setValue(1500);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1500L, prefs.getLong("LongPressTimeout", 0));

        assertEquals(app.getString(R.string.lec_swipe_sensitivity), ((TextView) b.swipeSensitivityRow.title).getText().toString());
        ((View) b.swipeSensitivityRow.extraButton).performClick();
        assertEquals(app.getString(R.string.lec_swipe_sensitivity), ((TextView) dialog(screen, "swipe sensitivity tip dlg").findViewById(R.id.alertTitle)).getText().toString());
        b.swipeSensitivityRow.root.performClick();
        AlertDialog sensitivity = dialog(screen, "swipe sensitivity chooser");
        ((Slider) findSlider(sensitivity.getWindow().getDecorView())).setValue(0);
        sensitivity.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppSettingsHub.getSwipeSensitivity(app));

        // Held less than 1.5 s the touch is a drag, not a long press; at sensitivity 0 a swipe is longer than 10.5 touch slops (16 px here).
        assertEquals(0, holdAndSwipeUp(ball, 1000, 300));
        assertEquals(0, holdAndSwipeUp(ball, 1600, 100));
        assertEquals(2003, holdAndSwipeUp(ball, 1600, 300));
        prefs.edit().remove("LongPressTimeout").remove("SwipeSensitivity").remove("HoldSwipeMode").commit();
    }

    /** The actions (fromType) that the ball started, after a second's wait and the work that its service still runs (the long press reads its item off the main thread). */
    private List<Integer> runs() {
        idle(1);
        kotlinx.coroutines.Job work = kotlinx.coroutines.JobKt.getJob(ServiceFloatingBall.instance.serviceScope.getCoroutineContext());
        for (int i = 0; i < 500 && kotlin.sequences.SequencesKt.any(work.getChildren()); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            idle(0);
        }
        List<Integer> runs = new ArrayList<>();
        for (Intent run; (run = shadowOf(app).getNextStartedActivity()) != null; ) runs.add(run.getIntExtra("fromType", 0));
        return runs;
    }

    /** Starts floating button n, one of the premium buttons 3-10 (premium set here by the test, billing answers unpaid). */
    private View startPremiumBall(int n) {
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> premium = unnamed.SingletonComponent.get(app).premiumStateRepository.stateHolder.state;
        premium.setValue(true);
        try {
            return startBall(n);
        } finally {
            premium.setValue(false);
        }
    }

    /** A long press runs one action: the long-press action once, or the swipe it ends in (swipe mode "long press, then swipe"). */
    @Test
    public void longPressRunsOneAction() {
        new ButtonActionStore(app).setLongButton(1, 7, ButtonItem.createFolderOrAppItem(1, 2002, 8));
        new ButtonActionStore(app).setSwipeUp(1, 7, ButtonItem.createFolderOrAppItem(1, 2003, 8));
        AppSettingsHub.getSettingsById(7, app).prefs.putBoolean("HoldSwipeMode", true);
        View ball = startPremiumBall(7);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) ball.getLayoutParams();
        runs();
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, lp.x + 10, lp.y + 10, 0));
        idle(2);
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, lp.x + 10, lp.y + 10, 0));
        assertEquals(List.of(0), runs()); // the long-press action (a screenshot, started without a fromType), once
        assertEquals(2003, holdAndSwipeUp(ball, 2000, 150));
        assertEquals(List.of(), runs());
    }

    /** At swipe sensitivity 100 a 12 px move of a fixed button is its swipe up, and no tap. */
    @Test
    public void shortSwipeAtHighSensitivityIsNoTap() {
        new ButtonActionStore(app).setSingleButton(1, 9, ButtonItem.createFolderOrAppItem(1, 2000, 8));
        new ButtonActionStore(app).setSwipeUp(1, 9, ButtonItem.createFolderOrAppItem(1, 2003, 8));
        AppSettingsHub.getSettingsById(9, app).prefs.sharedPreferences.edit().putInt("Pos", 1).commit();
        AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences.edit().putInt("SwipeSensitivity", 100).commit();
        View ball = startPremiumBall(9);
        runs();
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 288, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 288, 0));
        assertEquals(List.of(2003), runs());
        AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences.edit().remove("SwipeSensitivity").commit();
    }

    private static View findSlider(View v) {
        if (v instanceof Slider) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = findSlider(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The name field: a floating button's name is its ButtonName, which the floating buttons list shows; the end icon
     * saves, the start icon restores the default name (whatever its tap does). Another trigger's name titles its screen.
     */
    @Test
    public void nameFieldNamesTheFloatingButtonInTheList() {
        new ButtonActionStore(app).setSingleButton(1, 2, ButtonItem.createFolderOrAppItem(1, 0, 8));
        ActivityMultipleFloatingButtonsSettings list = Robolectric.buildActivity(ActivityMultipleFloatingButtonsSettings.class,
                new Intent(app, ActivityMultipleFloatingButtonsSettings.class)).setup().get();
        list.rootBinding.button2Group.root.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get();
        assertEquals(View.VISIBLE, ((View) screen.mRootBinding.nameRow.editLayout).getVisibility());
        ((TextView) screen.mRootBinding.nameRow.editText).setText("Torch");
        com.google.android.material.textfield.TextInputLayout field = (com.google.android.material.textfield.TextInputLayout) screen.mRootBinding.nameRow.editLayout;
        field.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertTrue(!field.isEndIconVisible());
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("Torch", list.rootBinding.button2Group.title.getText().toString());

        field.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        assertEquals("Floating button 2", ((TextView) screen.mRootBinding.nameRow.editText).getText().toString());
        assertEquals("Floating button 2", AppSettingsHub.getSettingsById(2, app).prefs.sharedPreferences.getString("ButtonName", ""));

        ActivityButtonSettings shake = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 13)).setup().get();
        ((TextView) shake.mRootBinding.nameRow.editText).setText("Shake it");
        assertEquals("Shake it", shake.getTitle().toString());
    }

    /** The swipe up-left row (slot 2036, premium: set here by the test, billing answers unpaid) stores the picked action, and the floating button runs it on an up-left swipe. */
    @Test
    public void swipeUpLeftRowSetsTheActionTheButtonRuns() {
        ShadowSettings.setCanDrawOverlays(true);
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> premium = unnamed.SingletonComponent.get(app).premiumStateRepository.stateHolder.state;
        premium.setValue(true);
        try {
            ActivityButtonSettings screen = Robolectric.buildActivity(ActivityButtonSettings.class,
                    new Intent(app, ActivityButtonSettings.class).putExtra("type", 1).putExtra("buttonId", 1)).setup().get();
            screen.mRootBinding.swipeUpLeftAction.root.performClick();
            ShadowActivity shadow = shadowOf(screen);
            Intent picker = shadow.getNextStartedActivityForResult().intent;
            assertEquals(2036, picker.getIntExtra("launchFromType", -1));
            ButtonItem picked = ButtonItem.createFolderOrAppItem(1, 0, 8);
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", picked).putExtra("launchFromType", 2036));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(8, new ButtonActionStore(app).getSwipeUpLeftButton(1, 1).getCustomId());
            assertEquals(picked.getLabel(), ((TextView) screen.mRootBinding.swipeUpLeftAction.title).getText().toString());

            // A fixed button (position 1, as the position chooser stores it) swipes instead of moving.
            AppSettingsHub.getSettingsById(1, app).prefs.sharedPreferences.edit().putInt("Pos", 1).commit();
            View ball = startBall(1);
            while (shadowOf(app).getNextStartedActivity() != null) { }
            long t = android.os.SystemClock.uptimeMillis();
            ball.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, 300, 0));
            for (int k = 1; k <= 5; k++) ball.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * k, android.view.MotionEvent.ACTION_MOVE, 300 - 30 * k, 300 - 30 * k, 0));
            ball.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 150, 150, 0));
            idle(1);
            Intent run = shadowOf(app).getNextStartedActivity();
            assertEquals(ActivityPerformActionHelper.class.getName(), run.getComponent().getClassName());
            assertEquals(2036, run.getIntExtra("fromType", 0));
        } finally {
            premium.setValue(false);
        }
    }

    @Test
    public void freeformApplyReturnsTheWindowSize() {
        ButtonItem item = ButtonItem.createFolderOrAppItem(1, -1, 84);
        item.setPackageName("com.android.settings");
        ActivityFreeformSettings screen = Robolectric.buildActivity(ActivityFreeformSettings.class,
                new Intent(app, ActivityFreeformSettings.class).putExtra("extra_button_item", item)).setup().get();
        Slider width = (Slider) screen.binding.widthSlider;
        width.setValue(width.getValueFrom());
        screen.binding.confirmApplyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ButtonItem result = shadowOf(screen).getResultIntent().getParcelableExtra("extra_button_item");
        assertEquals((int) width.getValueFrom(), result.getFreeformWidth());
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void positionChangeYesKeepsTheNewPosition() {
        List<Intent> sent = new ArrayList<>();
        BroadcastQueue.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_POS"));
        ActivityFloatingBallPosChangeConfirm screen = Robolectric.buildActivity(ActivityFloatingBallPosChangeConfirm.class,
                new Intent(app, ActivityFloatingBallPosChangeConfirm.class).putExtra("buttonId", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("floating button pos change dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).getIntExtra("fromFbButtonId", 0));
        assertTrue(screen.isFinishing());
    }
}
