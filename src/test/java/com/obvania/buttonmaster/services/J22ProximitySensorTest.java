package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AppPreferences2;
import unnamed.ResourceIds;

/** J22: the air gesture switch (behind its permission checklist) turns the gesture on; the proximity service listens to the proximity sensor until it is disabled; the testing screen shows the readings. */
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
}
