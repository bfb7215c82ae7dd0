package admobsupport;

import luna.LunaAdConfig;

/**
 * The settings of one AdMob slot, and the once-per-process SDK start flag with its lock.
 */
public final class LunaConfig {
    public static volatile boolean sdkInitialized;
    public static final Object sdkInitLock = new Object();
    public final LunaAdConfig settings;

    public LunaConfig(LunaAdConfig settings) {
        this.settings = settings;
    }
}
