package unnamed;

/**
 * Told about the ad consent flow: when it starts, when the form is dismissed, and whether ads may
 * be shown afterwards (onReady) or not (onError).
 */
public interface ConsentCallback {
    void onConsentInit();

    void onDismiss();

    /** Ads may be shown: go on as after the consent form closed. */
    default void onReady() {
        onDismiss();
    }

    /** Ads may not be shown: nothing is loaded. */
    default void onError() {
    }
}
