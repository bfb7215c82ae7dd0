package luna;

/**
 * Told what happens to an ad slot.
 */
public interface LunaViewListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onRewarded();
}
