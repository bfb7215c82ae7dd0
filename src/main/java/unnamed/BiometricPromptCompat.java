/*
 * Thin static pass-throughs over the platform BiometricPrompt API, with no state of their own.
 * Callers create a builder, set its title, subtitle and negative button, build the prompt, then
 * start authentication with or without a CryptoObject. Results arrive through the callback on the
 * given executor, and the CancellationSignal stops a running prompt.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {

    @NonNull
    public static BiometricPrompt.Builder createBuilder(@NonNull Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setTitle(
            @NonNull BiometricPrompt.Builder builder,
            @NonNull CharSequence title) {
        builder.setTitle(title);
    }

    public static void setSubtitle(
            @NonNull BiometricPrompt.Builder builder,
            @NonNull CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    /**
     * Unless device-credential authentication is allowed, the platform build() throws when no
     * negative button was set, so call this before buildPrompt.
     */
    public static void setNegativeButton(
            @NonNull BiometricPrompt.Builder builder,
            @NonNull CharSequence text,
            @NonNull Executor executor,
            @NonNull DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }

    @NonNull
    public static BiometricPrompt buildPrompt(@NonNull BiometricPrompt.Builder builder) {
        return builder.build();
    }

    public static void authenticate(
            @NonNull BiometricPrompt biometricPrompt,
            @NonNull CancellationSignal cancel,
            @NonNull Executor executor,
            @NonNull BiometricPrompt.AuthenticationCallback callback) {
        biometricPrompt.authenticate(cancel, executor, callback);
    }

    /**
     * The CryptoObject passed here comes back in the success result for use once authentication
     * has passed.
     */
    public static void authenticateWithCrypto(
            @NonNull BiometricPrompt biometricPrompt,
            @NonNull BiometricPrompt.CryptoObject crypto,
            @NonNull CancellationSignal cancel,
            @NonNull Executor executor,
            @NonNull BiometricPrompt.AuthenticationCallback callback) {
        biometricPrompt.authenticate(crypto, cancel, executor, callback);
    }
}
