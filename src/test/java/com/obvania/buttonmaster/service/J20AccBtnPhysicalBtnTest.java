package com.obvania.buttonmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AccessibilityHelper;
import unnamed.ActionItemBinding;
import unnamed.ActivityButtonSettingsBinding;
import unnamed.CardItemBinding;
import unnamed.ItemViewBinding;
import unnamed.ViewIds;

/** J20: the accessibility button's action is picked on its screen and run by ServiceAccBtn; the physical buttons screen opens a key's trigger settings, whose actions the key filter reads. */
@RunWith(RobolectricTestRunner.class)
public class J20AccBtnPhysicalBtnTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void accessibilityOff() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", "");
        AccessibilityHelper.isAccessibilityServiceEnabled(true); // the app caches the setting statically
    }

    @Test
    public void accessibilityButtonRunsPickedAction() {
        ServiceController<ServiceAccBtn> controller = Robolectric.buildService(ServiceAccBtn.class).create();
        ServiceAccBtn service = controller.get();
        service.onServiceConnected();
        ActivityAccBtnSettings screen = Robolectric.buildActivity(ActivityAccBtnSettings.class,
                new Intent(app, ActivityAccBtnSettings.class)).setup().get();
        ActionItemBinding row = (ActionItemBinding) screen.binding.actionTypeGroup;
        assertEquals(View.VISIBLE, row.root.getVisibility());
        row.actionButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());

        ButtonItem picked = ButtonItem.createFolderOrAppItem(15, -1, 84);
        picked.setPackageName("com.android.settings");
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", picked).putExtra("launchFromType", 2012));
        assertEquals(picked.getLabel(), row.name.getText().toString());

        service.buttonCallback.onClicked(null);
        Intent run = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), run.getComponent().getClassName());
        assertEquals(2012, run.getIntExtra("fromType", 0));
        assertEquals(84, run.getIntExtra("actionId", 0));
        controller.destroy();
    }

    @Test
    public void volumeUpCardOpensItsTriggerSettings() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/com.obvania.buttonmaster.service.ServiceAppAccessibility");
        ActivityPhysicalBtnSettings screen = Robolectric.buildActivity(ActivityPhysicalBtnSettings.class,
                new Intent(app, ActivityPhysicalBtnSettings.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Volume up", ((CardItemBinding) ((ItemViewBinding) screen.binding).surface).title.getText().toString());
        assertEquals("Volume down", ((CardItemBinding) ((ItemViewBinding) screen.binding).muxerHolder).title.getText().toString());
        // The Add button stays below the toolbar (the banner group under it is gone without an ad).
        assertTrue(((View) ((ItemViewBinding) screen.binding).secondary).getTop() >= screen.findViewById(ViewIds.topAppBar).getBottom());
        ((CardItemBinding) ((ItemViewBinding) screen.binding).surface).root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityButtonSettings.class.getName(), next.getComponent().getClassName());
        assertEquals(34, next.getIntExtra("type", 0));

        // Its double press action is stored where the key filter reads volume up's (id 34).
        ActivityButtonSettings settings = Robolectric.buildActivity(ActivityButtonSettings.class, next).setup().get();
        // A double press runs for premium users only: unpaid (billing's answer), the row opens the premium screen.
        settings.mRootBinding.doubleTapAction.root.performClick();
        Intent premium = shadowOf(settings).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("volume_up_double_tap", premium.getStringExtra("KEY_SOURCE_NAME"));
        settings.premiumState.setValue(true); // paid, set by the test
        settings.mRootBinding.doubleTapAction.root.performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(2029, picker.getIntExtra("launchFromType", -1));
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("buttonItem", ButtonItem.createFolderOrAppItem(34, 0, 8)).putExtra("launchFromType", 2029));
        ServiceController<ServiceAppAccessibility> service = Robolectric.buildService(ServiceAppAccessibility.class).create();
        service.get().onServiceConnected();
        assertEquals(8, service.get().keyFilter.loadVolumeUpItem().getCustomId());
        service.destroy();
    }

    @Test
    public void volumeKeysPassThroughUntilTheirTriggerIsOn() {
        ServiceController<ServiceAppAccessibility> service = connectedService();
        shadowOf(Looper.getMainLooper()).idle();
        KeyEvent volumeUp = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(service.get().onKeyEvent(volumeUp));

        ActivityButtonSettings settings = Robolectric.buildActivity(ActivityButtonSettings.class,
                new Intent(app, ActivityButtonSettings.class).putExtra("type", 34)).setup().get();
        settings.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.mRootBinding.enableRow.switchButton.isChecked());
        pick(settings, settings.mRootBinding.singleTapAction, "a");
        assertTrue(service.get().onKeyEvent(volumeUp));
        service.get().onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("com.example.a", opened());
        service.destroy();
    }

    @Test
    public void addedKeyRunsItsActionsOnlyWhileSwitchedOn() throws InterruptedException {
        ServiceController<ServiceAppAccessibility> service = connectedService();
        // Add: the detector dialog catches the camera key (27), which gets a card that opens its settings.
        ActivityButtonSettings settings = addKey(KeyEvent.KEYCODE_CAMERA);

        // Single press opens app a; a double press (app b) needs premium: unpaid, its row opens the premium screen.
        pick(settings, settings.mRootBinding.singleTapAction, "a");
        settings.mRootBinding.doubleTapAction.root.performClick();
        assertEquals("keycode_double_tap", shadowOf(settings).getNextStartedActivity().getStringExtra("KEY_SOURCE_NAME"));
        settings.premiumState.setValue(true); // paid, set by the test
        pick(settings, settings.mRootBinding.doubleTapAction, "b");

        // The key passes through until its switch is on; then the key filter runs the stored actions.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA);
        assertFalse(service.get().onKeyEvent(down));
        settings.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.mRootBinding.enableRow.switchButton.isChecked());
        assertTrue(service.get().onKeyEvent(down));
        assertEquals("com.example.a", opened());
        service.get().keyFilter.enabled = true; // the filter's premium state, paid
        doublePress(service.get(), KeyEvent.KEYCODE_CAMERA);
        assertEquals("com.example.b", opened());
        service.destroy();
    }

    /** An added key whose code is above 127 (media record, 130) also tells a double press from two single presses. */
    @Test
    public void addedKeyAbove127RunsItsDoublePress() throws InterruptedException {
        ServiceController<ServiceAppAccessibility> service = connectedService();
        int code = KeyEvent.KEYCODE_MEDIA_RECORD;
        ActivityButtonSettings settings = addKey(code);
        settings.premiumState.setValue(true); // paid, set by the test
        pick(settings, settings.mRootBinding.singleTapAction, "a");
        pick(settings, settings.mRootBinding.doubleTapAction, "b");
        settings.mRootBinding.enableRow.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.get().keyFilter.enabled = true; // the filter's premium state, paid
        doublePress(service.get(), code);
        assertEquals("com.example.b", opened());
        service.destroy();
    }

    /** The accessibility service, switched on in the system's settings and connected. */
    private ServiceController<ServiceAppAccessibility> connectedService() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/com.obvania.buttonmaster.service.ServiceAppAccessibility");
        ServiceController<ServiceAppAccessibility> service = Robolectric.buildService(ServiceAppAccessibility.class).create();
        service.get().onServiceConnected();
        return service;
    }

    /** Adds a physical key as a user does: the detector dialog catches it, and its new card opens its trigger settings. */
    private ActivityButtonSettings addKey(int code) {
        ActivityPhysicalBtnSettings screen = Robolectric.buildActivity(ActivityPhysicalBtnSettings.class,
                new Intent(app, ActivityPhysicalBtnSettings.class)).setup().get();
        ItemViewBinding binding = (ItemViewBinding) screen.binding;
        ((View) binding.secondary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment detector = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("button detector dlg");
        detector.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout cards = (RelativeLayout) binding.codec;
        cards.getChildAt(cards.getChildCount() - 1).performClick();
        ActivityButtonSettings settings = Robolectric.buildActivity(ActivityButtonSettings.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        return settings;
    }

    /** Presses the key twice, the second press 100 ms after the first ends. */
    private static void doublePress(ServiceAppAccessibility service, int code) throws InterruptedException {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        service.onKeyEvent(down);
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        Thread.sleep(100);
        service.onKeyEvent(down);
    }

    /** Picks app com.example.NAME for an action row of the trigger settings. */
    private void pick(ActivityButtonSettings settings, ActivityButtonSettingsBinding.Row row, String name) {
        row.root.performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        ComponentName app = new ComponentName("com.example." + name, "com.example.Main");
        shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("launchFromType", picker.getIntExtra("launchFromType", -1))
                .putExtra("buttonItem", ButtonItem.createActivityItem(10027, app.getPackageName(), app.getClassName())));
    }

    /** Runs the action helper that the key filter started; the package of the app it opened. */
    private String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(ActivityPerformActionHelper.class, shadowOf(app).getNextStartedActivity()).setup();
        return shadowOf(app).getNextStartedActivity().getComponent().getPackageName();
    }
}
