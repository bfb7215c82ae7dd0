package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import com.obvania.buttonmaster.item.ButtonItem;

import unnamed.AlertDialogBuilder;
import unnamed.AppPreferences2;
import unnamed.ButtonActionStore;
import unnamed.GestureFeedbackView;
import unnamed.ResourceIds;

/** J22: the air gesture switch (behind its permission checklist) turns the gesture on, its action is picked; the proximity service listens to the proximity sensor until it is disabled; the testing screen shows the readings. */
@RunWith(RobolectricTestRunner.class)
public class J22ProximitySensorTest {
    @Test
    public void airGestureListensToProximitySensor() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        // The air gesture screen's screen-off switch first asks for what the gesture needs, then turns it on.
        ActivityAirGestureSettings settings = Robolectric.buildActivity(ActivityAirGestureSettings.class).setup().get();
        View offSwitch = (View) settings.binding.screenOffGestureType.checkbox;
        offSwitch.performClick();
        Intent checklist = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ActivityFunctionPermissionRequester.class.getName(), checklist.getComponent().getClassName());
        assertFalse(AppPreferences2.features.isAirGestureEnabled());
        // The checklist returns its launching intent when done.
        shadowOf(settings).receiveResult(checklist, Activity.RESULT_OK, checklist);
        assertTrue(AppPreferences2.features.isAirGestureEnabled());
        // Its action row opens the action picker; the picked action is stored for the gesture and shown.
        settings.binding.screenOffActionType.actionButton.performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(2018, picker.getIntExtra("launchFromType", -1));
        ButtonItem picked = ButtonItem.createFolderOrAppItem(25, -1, 16);
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", picked).putExtra("launchFromType", 2018));
        assertEquals(16, new ButtonActionStore(app).getAirGestureScreenOff().getCustomId());
        assertEquals(picked.getLabel(), settings.binding.screenOffActionType.name.getText().toString());
        ServiceController<ServiceProximitySensor> controller =
                Robolectric.buildService(ServiceProximitySensor.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ServiceProximitySensor service = controller.get();
        assertTrue(ServiceProximitySensor.running);
        assertTrue(shadowOf(sensors).hasListener(service.sensorManager.sensorListener, proximity));

        controller.withIntent(new Intent(app, ServiceProximitySensor.class)
                .setAction("com.obvania.buttonmaster.freeServiceProximitySensor.action.DISABLE_SERVICE")).startCommand(0, 2);
        assertFalse(shadowOf(sensors).hasListener(service.sensorManager.sensorListener));
        controller.destroy();
        offSwitch.performClick();
        assertFalse(AppPreferences2.features.isAirGestureEnabled());

        // The testing screen shows each proximity reading as (range, value).
        ActivityAirGestureTestingMode testing = Robolectric.buildActivity(ActivityAirGestureTestingMode.class).setup().get();
        testing.gesturePresenter.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(proximity)
                .setValues(new float[] {0f}).build());
        assertEquals("(" + proximity.getMaximumRange() + ", 0.0)", ((TextView) testing.findViewById(ResourceIds.value_status)).getText().toString());
    }

    /** The air gesture screen's buttons: flip cover conflict, gesture type, all settings, permissions, in-call switch. */
    @Test
    public void airGestureButtonsDoTheirJobs() {
        AppPreferences2.instance.setFlipOpenEnabled(true);
        ActivityAirGestureSettings settings = Robolectric.buildActivity(ActivityAirGestureSettings.class).setup().get();
        ((View) settings.binding.screenOnGestureType.checkbox).performClick();
        Intent checklist = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(checklist, Activity.RESULT_OK, checklist);
        // The flip cover conflict dialog's "yes" turns the flip cover off and the gesture on.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogBuilder conflict = (AlertDialogBuilder) settings.getSupportFragmentManager().findFragmentByTag("functions conflict dialog");
        ((AlertDialog) conflict.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(AppPreferences2.instance.isFlipOpenEnabled());
        assertTrue(AppPreferences2.instance.isScreenOnGestureEnabled());
        settings.binding.screenOnGestureType.actionButton.performClick();
        assertEquals(ActivityAirGestureTestingMode.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // All settings shows the in-call rows and the permissions button, which opens the checklist of both gestures.
        settings.binding.allSettingsButton.performClick();
        assertEquals(View.GONE, settings.binding.allSettingsGroup.getVisibility());
        assertEquals(View.VISIBLE, ((View) settings.binding.screenOnPhoneCall.root).getVisibility());
        settings.binding.permissionsGroup.button.performClick();
        assertEquals(9, shadowOf(settings).getNextStartedActivity().getIntExtra("function", -1));
        // Turning "keep running during a call" off asks for the phone state; once granted it is off.
        ((View) settings.binding.screenOnPhoneCall.toggle).performClick();
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        settings.onRequestPermissionsResult(0, settings.phonePermissions, new int[] {0});
        assertFalse(((MySwitchButton) settings.binding.screenOnPhoneCall.toggle).isChecked());
        assertFalse(GestureFeedbackView.getInstance().store.preferences.getBoolean("LockInCallState", true));
        settings.disableScreenOnGesture();
    }

    final Application app = RuntimeEnvironment.getApplication();
    final Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);

    /** Starts the proximity service as a switch does, with a proximity sensor of range 5. */
    ServiceController<ServiceProximitySensor> startService() {
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
        return Robolectric.buildService(ServiceProximitySensor.class, new Intent()
                .setAction("com.obvania.buttonmaster.freeServiceProximitySensor.action.ENABLE_SERVICE")).create().startCommand(0, 1);
    }

    void readings(ServiceController<ServiceProximitySensor> service, long seconds, float... values) {
        for (float value : values) {
            service.get().sensorManager.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {value}).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        }
    }

    /** Closing the cover over a lit display locks (here the lock asks for the accessibility service); opening it over a dark one wakes it. */
    @Test
    public void flipCoverLocksAndWakes() {
        AppPreferences2.instance.prefs.putBoolean("FlipCoverCloseEnabled", true);
        AppPreferences2.instance.setFlipOpenEnabled(true);
        ServiceController<ServiceProximitySensor> service = startService();
        readings(service, 2, 0f);
        assertEquals(ActivityPerformActionHelper.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setState(Display.STATE_OFF);
        readings(service, 2, 5f, 0f, 5f);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        AppPreferences2.instance.prefs.putBoolean("FlipCoverCloseEnabled", false);
        AppPreferences2.instance.setFlipOpenEnabled(false);
        service.destroy();
    }

    /** With running while charging off (the default), plugging in stops the flip cover lock and unplugging lets it run again. */
    @Test
    public void flipCoverRestsWhileCharging() {
        AppPreferences2.instance.prefs.putBoolean("FlipCoverCloseEnabled", true);
        ServiceController<ServiceProximitySensor> service = startService();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        readings(service, 2, 0f);
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        readings(service, 2, 5f, 0f);
        assertEquals(ActivityPerformActionHelper.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppPreferences2.instance.prefs.putBoolean("FlipCoverCloseEnabled", false);
        service.destroy();
    }

    /** Each air gesture (in, out, in) runs its own action: the screen-on gesture over a lit display its lock, the screen-off one over a dark display its wake. */
    @Test
    public void airGesturesRunTheirOwnActions() {
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOnEnabled", true);
        ServiceController<ServiceProximitySensor> service = startService();
        readings(service, 1, 0f, 5f, 0f);
        assertEquals(ActivityPerformActionHelper.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOnEnabled", false);
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOffEnabled", true);
        service.withIntent(new Intent().setAction("com.obvania.buttonmaster.freeServiceProximitySensor.action.RESET_SERVICE")).startCommand(0, 2);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setState(Display.STATE_OFF);
        readings(service, 1, 0f, 5f, 0f);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(shadowOf(app).getNextStartedActivity());
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOffEnabled", false);
        service.destroy();
    }

    /** The screen-on gesture counts the landscape fake screen off as screen off, as it does the portrait one: no lock runs. */
    @Test
    public void screenOnGestureRestsOverLandscapeFakeScreenOff() {
        RuntimeEnvironment.setQualifiers("+land");
        unnamed.Device.getFakeScreenOffSettings().store.putBoolean("ClockEnabled", false); // as its Clock row turns it off
        Robolectric.buildActivity(com.obvania.buttonmaster.ui.ActivityFakeScreenOff.class).setup();
        shadowOf(app).clearNextStartedActivities();
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOnEnabled", true);
        ServiceController<ServiceProximitySensor> service = startService();
        readings(service, 1, 0f, 5f, 0f);
        assertNull(shadowOf(app).getNextStartedActivity());
        AppPreferences2.instance.prefs.putBoolean("AirGestureScreenOnEnabled", false);
        unnamed.Device.getFakeScreenOffSettings().store.putBoolean("ClockEnabled", true);
        service.destroy();
    }
}
