package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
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
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.Slider;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AccessibilityHelper;
import unnamed.ActivityButtonSettingsBinding;
import unnamed.AppPreferences2;
import unnamed.AppSettingsHub;
import unnamed.BroadcastQueue;
import unnamed.ButtonActionStore;
import unnamed.OverlaySettings;

/** J18: trigger settings (action slot pick, shake on), the freeform window settings and the position-change confirmation. */
@RunWith(RobolectricTestRunner.class)
public class J18ItemTriggerSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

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

    /** The floating button's rows (ButtonSettingsClickListener2): each stores its setting and the running ball follows it. */
    @Test
    @Config(qualifiers = "land")
    public void floatingButtonRowsStoreTheirSettingsAndTheBallFollows() {
        ShadowSettings.setCanDrawOverlays(true);
        for (int i = 1; i <= 10; i++) AppPreferences2.instance.setFloatingButtonEnabled(i, i == 1);
        Robolectric.buildService(ServiceFloatingBall.class, new Intent(app, ServiceFloatingBall.class)
                .setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE")).create().startCommand(0, 1);
        idle(2);
        View ball = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().get(0);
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
            for (int i = 1; i <= 10; i++) AppPreferences2.instance.setFloatingButtonEnabled(i, i == 1);
            Robolectric.buildService(ServiceFloatingBall.class, new Intent(app, ServiceFloatingBall.class)
                    .setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE")).create().startCommand(0, 1);
            idle(2);
            View ball = null;
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
                if (v.findViewById(R.id.icon_view) != null) ball = v;
            }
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
