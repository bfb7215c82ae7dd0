package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The shake detector. While started it listens to the accelerometer and reports a shake when the
 * acceleration beyond gravity exceeds the threshold (m/s^2): 9 at the highest sensitivity, 17 at
 * the lowest (callers pass 17 - sensitivity * 8 / 100). Shakes closer than 500 ms count once. The
 * listener is a ShakeCallback (the shake service) or a Runnable (the screen recorder's
 * shake-to-stop).
 */
public final class DelayedTask2 implements SensorEventListener {
    private static final long MIN_GAP_MS = 500L;

    /** True while the detector listens to the accelerometer. */
    public boolean running;
    private SensorManager sensorManager;
    private Object listener;
    private float threshold;
    private long lastShakeTime;

    /** Starts listening; a running detection is restarted with the new listener and threshold. */
    public void start(Object listener, int threshold) {
        stop();
        this.listener = listener;
        this.threshold = threshold;
        this.lastShakeTime = 0L;
        sensorManager = (SensorManager) AppHelper.appContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            running = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void schedule(Object listener, int threshold) {
        start(listener, threshold);
    }

    /** The sensitivity dialog's live test: the same detection with the chosen threshold. */
    public void setDelay(Object listener, int threshold) {
        start(listener, threshold);
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        running = false;
        listener = null;
    }

    public void cancel() {
        stop();
    }

    public void complete() {
        stop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double beyondGravity = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (beyondGravity < threshold || now - lastShakeTime < MIN_GAP_MS) {
            return;
        }
        lastShakeTime = now;
        Object target = listener;
        if (target instanceof ShakeCallback) {
            ((ShakeCallback) target).onShake();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
