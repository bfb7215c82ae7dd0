/*
 * Robolectric check of the shake feature. It registers a fake accelerometer and turns the shake
 * preference on, then starts the shake service from the intent that refreshService started. It
 * feeds one strong reading straight to the listener and expects the action helper screen to start.
 * A screen-off broadcast must remove the listener, and the preference is turned back off at the
 * end.
 */
package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import unnamed.AppPreferences2;

/** J21: with shake on, the shake service listens to the accelerometer and a shake runs the stored shake item. */
@RunWith(RobolectricTestRunner.class)
public class J21ShakePhoneTest {
    @Test
    public void shakeRunsTheShakeItem() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registering the sensor with the shadow lets the service find an accelerometer when it
        // starts.
        shadowOf(sensors).addSensor(accelerometer);
        // Set before refreshService so the service starts with shake on.
        AppPreferences2.features.preferences.putBoolean("ShakePhoneEnabled", true);

        ServiceShakePhone.refreshService(app, null);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<ServiceShakePhone> controller = Robolectric.buildService(ServiceShakePhone.class, start).create().startCommand(0, 1);
        ServiceShakePhone service = controller.get();
        assertTrue(service.shakeListening);
        // The listener must be registered for this accelerometer, not merely flagged as listening.
        assertTrue(shadowOf(sensors).hasListener(service.shakeSensor, accelerometer));

        // 30 m/s² on the x axis alone, about three times gravity, goes straight to the listener
        // with no real sensor.
        service.shakeSensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {30f, 0f, 0f}).build());
        // Idling runs the start posted from the sensor callback.
        shadowOf(Looper.getMainLooper()).idle();
        Intent action = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), action.getComponent().getClassName());

        // Screen off stops listening (ShakePhoneReceiver).
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Without a sensor argument, hasListener checks every sensor, so the listener must be gone
        // from all of them.
        assertFalse(shadowOf(sensors).hasListener(service.shakeSensor));
        controller.destroy();
        // The flag is restored so later tests read shake as off.
        AppPreferences2.features.preferences.putBoolean("ShakePhoneEnabled", false);
    }
}
