/*
 * Reports a min and max zoom, takes a config, and handles completed camera2 capture results and
 * resets.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    float getMaxZoom();

    float getMinZoom();

    void applyConfig(WrapperAdapter config);

    void onCaptureCompleted(TotalCaptureResult result);

    void reset();
}
