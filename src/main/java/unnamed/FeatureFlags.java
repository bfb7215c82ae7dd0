package unnamed;

public final class FeatureFlags {
    /**
     * Flag created from the default source with false as its default value.
     */
    public static final FeatureFlag flag = FlagSource.DEFAULT.createFlag("45767976", false);

    /** The crash-report settings: whether reports, ANRs and build ids are collected. */
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }

    /** Reports on, ANRs and build ids off. */
    public FeatureFlags() {
        this(true, false, false);
    }
}
