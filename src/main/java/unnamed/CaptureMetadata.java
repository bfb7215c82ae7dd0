package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * Read-only view of one camera2 capture result and its sensor, focus, flash and exposure states.
 */
public interface CaptureMetadata {
   CaptureResult getCaptureResult();

   SensorStatus getSensorState();

   FocusStatus getAfState();

   FlashStatus getFlashState();

   long getTimestamp();

   ExposureStatus getExposureState();
}
