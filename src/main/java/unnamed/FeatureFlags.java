package unnamed;

public final class FeatureFlags {
    // The measurement SDK's phenotype flag "45767976" (FlagSource.DEFAULT.createFlag(.., false))
    // was a static here, read by no code; its flag classes are in no served library, so it is gone.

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
