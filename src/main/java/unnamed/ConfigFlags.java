/*
 * Holds two feature flags, each created once in the static initializer through FlagSource.factory
 * with default false.
 */
package unnamed;

public final class ConfigFlags {
    public static final FeatureFlag legacyFlag;
    public static final FeatureFlag stopLgclidFlag;

    static {
        legacyFlag = FlagSource.factory.createFlag("45753512", false);
        stopLgclidFlag = FlagSource.factory.createFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
