package unnamed;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

/**
 * Encrypted storage of the app's secrets with Tink. initialize registers Tink's AEAD primitives,
 * which must happen before any keyset is read; a failure is logged and leaves storage unusable.
 */
public final class SecureStorageManager {
    private volatile boolean initialized;

    public void initialize() {
        if (initialized) {
            return;
        }
        try {
            AeadConfig.register();
            initialized = true;
        } catch (GeneralSecurityException e) {
            Logger3.error("SecureStorageManager", "Tink init failed: " + e.getMessage());
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
