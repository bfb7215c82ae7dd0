/*
 * Listener for ads initialization that does nothing, for calls that need a listener but not the
 * result.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * For ignoring it.
 */
public final class InitializationCompleteListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
