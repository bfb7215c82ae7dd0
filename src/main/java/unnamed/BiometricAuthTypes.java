/*
 * Reads the authentication type out of a BiometricPrompt result through one static call.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import androidx.annotation.NonNull;

public abstract class BiometricAuthTypes {
    public static int getAuthenticationType(@NonNull BiometricPrompt.AuthenticationResult authenticationResult){
        return authenticationResult.getAuthenticationType();
    }
}
