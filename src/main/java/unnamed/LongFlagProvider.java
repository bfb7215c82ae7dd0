package unnamed;

/**
 * The measurement upload flags' holder that ProviderHolder hands out once; its callers only make
 * sure it exists before they read a flag, and the flag values come from FlagRegistry.
 */
public final class LongFlagProvider {
}
