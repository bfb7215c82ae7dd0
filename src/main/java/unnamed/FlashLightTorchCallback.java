package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFlashLight;

/**
 * Follows the torch of the first camera: the screen shows it on (clear cover, colour image) or
 * off (dimmed cover, gray image), whoever switched it.
 */
public final class FlashLightTorchCallback extends CameraManager.TorchCallback {
    public final ActivityFlashLight activity;
    public final int kind;

    public FlashLightTorchCallback(ActivityFlashLight activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        if (activity.views == null || activity.isFinishing()) {
            return;
        }
        try {
            String[] ids = ((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).getCameraIdList();
            if (ids.length == 0 || !ids[0].equals(cameraId)) {
                return;
            }
        } catch (CameraAccessException e) {
            return;
        }
        activity.torchOn = enabled;
        ((View) activity.views.leaveCallbacks).setAlpha(enabled ? 0f : 0.7f);
        activity.setGrayscale(!enabled);
    }
}
