package unnamed;

public final class TimeoutPolicies {

    public static final AppSettingsHub defaultBackoff = new AppSettingsHub(19);

    public static final PlayerHelper defaultRetry = new PlayerHelper(19);

    /**
     * Each call builds a new RepeatingFlowSource, while the two fields above are single shared
     * instances.
     */
    public static RepeatingFlowSource createTimeout() {
        return new RepeatingFlowSource(5000L, Long.MAX_VALUE);
    }
}
