/*
 * Static helpers that look up the platform BiometricManager from a Context and pass through its
 * availability check.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BiometricHelper {

    @Nullable
    public static BiometricManager getBiometricManager(@NonNull Context context) {
        // getSystemService can return null, hence the Nullable result.
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(@NonNull BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }

}
