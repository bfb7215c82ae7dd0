package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

/**
 * Opens the premium screen for a feature, shows a plain message dialog, and (as an instance)
 * creates key agreements for the crypto engine table.
 */
public final class DialogUtil implements ProviderFactory {
    public final int kind;

    public DialogUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Opens the premium screen. source names where it was opened from; featureName, when not
     * empty, is the locked feature the screen tells about; coffeeMode opens the coffee purchase
     * instead of premium.
     */
    public static void openPremium(Context context, String source, String featureName, boolean coffeeMode) {
        Intent intent = new Intent(context, PremiumActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT: an open premium screen is brought back, not stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_IS_COFFEE_MODE", coffeeMode);
        if (featureName != null && featureName.length() != 0) {
            intent.putExtra("KEY_FEATURE_NAME", featureName);
        }
        intent.putExtra("KEY_SOURCE_NAME", source);
        context.startActivity(intent);
    }

    // The same premium screen under the names the callers use.

    public static void openPurchase(Context context, String source, String featureName, boolean coffeeMode) {
        openPremium(context, source, featureName, coffeeMode);
    }

    public static void launchPremium(Context context, String source, String featureName, boolean coffeeMode) {
        openPremium(context, source, featureName, coffeeMode);
    }

    public static void showPremium(Context context, String source, String featureName, boolean coffeeMode) {
        openPremium(context, source, featureName, coffeeMode);
    }

    public static void openPremiumFeature(Context context, String source, String featureName, boolean coffeeMode) {
        openPremium(context, source, featureName, coffeeMode);
    }

    public static void showPremiumDialog(Context context, String source, String featureName) {
        openPremium(context, source, featureName, false);
    }

    public static void show(Context context, String source, String featureName) {
        openPremium(context, source, featureName, false);
    }

    public static void showInfo(Context context, String source, String featureName) {
        openPremium(context, source, featureName, false);
    }

    public static void showPremiumPrompt(Context context, String source, String featureName) {
        openPremium(context, source, featureName, false);
    }

    public static void showUpgradeDialog(Context context, String source, String featureName) {
        openPremium(context, source, featureName, false);
    }

    /** A dialog with a title, a message and an OK button. */
    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The view model provider of a navigation entry's owner; models it has not made yet are built
     * by a ViewModelFactory of the given kind.
     */
    public static ViewModelProvider create(Object savedArgs, ViewModelStoreOwner owner, int kind) {
        return new ViewModelProvider(owner, new ViewModelFactory(kind));
    }

    /** Key agreement engine for the algorithm, from the given provider or the platform's. */
    @Override
    public Object createInstance(String algorithm, Provider provider) {
        try {
            return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
        } catch (GeneralSecurityException e) {
            // Passed on unwrapped, as the other engine factories do.
            throw DialogUtil.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
