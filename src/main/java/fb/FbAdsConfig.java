package fb;

import core.AdsConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The settings of one Audience Network slot, and the once-per-process SDK start state.
 */
public final class FbAdsConfig {
    public static volatile boolean initStarted;
    public static final Object initLock = new Object();
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    public final AdsConfig adsConfig;

    public FbAdsConfig(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }
}
