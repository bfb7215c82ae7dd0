/*
 * Defines one flag, built once at class load from the shared FlagSource provider, with 203600
 * passed as its value.
 */
package unnamed;

public final class StorageConsentFlags {
    public static final FlagValue STORAGE_CONSENT_SUPPORT_VERSION;

    static {
        FlagProvider flagProvider = (FlagProvider) FlagSource.instance.provider;
        STORAGE_CONSENT_SUPPORT_VERSION = new FlagValue("measurement.service.storage_consent_support_version", flagProvider, 203600L);
    }
}
