package unnamed;

import android.hardware.camera2.CameraManager;

/**
 * Follows the torch of the adapter's camera (kind 1), so the torch item of a menu shows it on or
 * off.
 */
public final class TorchCallbackHandler extends CameraManager.TorchCallback {
    public final MenuGridAdapter adapter;
    public final int kind;

    public TorchCallbackHandler(MenuGridAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        if (cameraId.equals(adapter.cameraId) && adapter.torchOn != enabled) {
            adapter.torchOn = enabled;
            adapter.notifyDataSetChanged();
        }
    }
}
