package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of the QR scanner screen: keeps the CameraX provider across view re-creations. The
 * live data is created by QrScannerFragment on first use and set by TaskRunnable kind 9 once the
 * provider future completes.
 */
public final class CameraProviderHolder extends AndroidViewModel {
    public final Application application;
    public MutableLiveData cameraProviderLiveData;

    public CameraProviderHolder(Application application) {
        super(application);
        this.application = application;
    }
}
