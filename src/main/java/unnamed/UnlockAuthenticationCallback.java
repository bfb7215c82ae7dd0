package unnamed;

import androidx.biometric.BiometricPrompt;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/** The fake screen-off screen's biometric unlock: a recognised finger dismisses the screen. */
public final class UnlockAuthenticationCallback extends BiometricPrompt.AuthenticationCallback {
    public final ActivityFakeScreenOff activity;

    public UnlockAuthenticationCallback(ActivityFakeScreenOff activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        this.activity.dismissScreen();
    }
}
