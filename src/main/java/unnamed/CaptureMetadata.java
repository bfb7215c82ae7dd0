/*
 * Read-only view of one camera capture: the raw CaptureResult, its timestamp, and its
 * auto-exposure, autofocus, white-balance and flash states.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureMetaData;

public interface CaptureMetadata {
   CaptureResult getCaptureResult();

   CameraCaptureMetaData.AwbState getSensorState();

   CameraCaptureMetaData.AfState getAfState();

   CameraCaptureMetaData.FlashState getFlashState();

   long getTimestamp();

   CameraCaptureMetaData.AeState getExposureState();
}
