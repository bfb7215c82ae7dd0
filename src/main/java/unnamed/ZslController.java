/*
 * Per-camera state. At construction it records whether the camera's REQUEST_AVAILABLE_CAPABILITIES
 * include the value 4 and whether the device quirks hold ZslDisablerQuirk, and it creates a cache.
 * The session, image info, writer and output config fields start null, and reprocessingEnabled
 * starts false.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

public final class ZslController {
    public final CallContext cache;
    public final CharacteristicsWrapper characteristics;
    public CaptureSessionHandle captureSession;
    public ImageInfoHolder imageInfo;
    public ImageWriter imageWriter;
    public OutputConfig outputConfig;
    public boolean reprocessingEnabled = false;
    public boolean hasReprocessingCapability = false;
    public boolean zslDisabled = false;

    public ZslController(CharacteristicsWrapper characteristics) {
        this.characteristics = characteristics;
        // A camera that reports no capabilities array leaves hasReprocessingCapability false.
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean z = false;
        if (capabilities != null) {
            int length = capabilities.length;
            int i = 0;
            // The scan stops at the first match; for capabilities {0, 4, 1} it stops at index 1.
            while (true) {
                if (i >= length) {
                    break;
                }
                if (capabilities[i] == 4) {
                    z = true;
                    break;
                }
                i++;
            }
        }
        this.hasReprocessingCapability = z;
        // True when the DeviceQuirks lookup returns a ZslDisablerQuirk entry, and false when it
        // returns null.
        this.zslDisabled = DeviceQuirks.quirks.get(ZslDisablerQuirk.class) != null;
        this.cache = new CallContext(new WavExtractorsFactory(15));
    }
}
