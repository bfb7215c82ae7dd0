package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

/**
 * Hands the CameraX provider to the QR scanner fragment. When the provider arrives after the
 * fragment has resumed, the use cases are bound right away, as onResume does.
 */
public final class ProviderObserver implements Observer {
    public final QrScannerFragment fragment;
    public final int kind;

    public ProviderObserver(QrScannerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        fragment.cameraProvider = (ProcessCameraProvider) value;
        if (fragment.isResumed()) {
            fragment.onResume();
        }
    }
}
