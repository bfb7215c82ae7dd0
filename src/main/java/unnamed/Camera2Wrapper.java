/*
 * Forwards camera opening and characteristics lookup to the platform CameraManager held in the
 * inherited cameraManager field. CameraAccessException is rethrown wrapped in
 * CameraAccessExceptionCompat, so callers handle one exception type.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public class Camera2Wrapper extends CameraManagerImpl {
    @Override
    public final void openCamera3(String cameraId, Executor exec, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        // The executor overload of openCamera exists only from API 28. Only CameraAccessException
        // is wrapped; other runtime exceptions pass through unchanged.
        try {
            ((CameraManager)this.cameraManager).openCamera(cameraId, exec, callback);
        }
        catch(CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public final CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return ((CameraManager)this.cameraManager).getCameraCharacteristics(cameraId);
        }
        catch(CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    /**
     * Setting up cameraManager is left to CameraManagerImpl.
     */
    public Camera2Wrapper(Context context, CameraManagerParams params) {
        super(context, params);
    }
}
