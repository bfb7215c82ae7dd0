package unnamed;

public final class FeatureFlags {
    /**
     * Flag created from the default source with false as its default value.
     */
    public static final FeatureFlag flag = FlagSource.DEFAULT.createFlag("45767976", false);
}
