package unnamed;

public final class TimeoutPolicies {

    public static final AppSettingsHub defaultBackoff = new AppSettingsHub(19);

    public static final PlayerHelper defaultRetry = new PlayerHelper(19);

    /**
     * Each call builds a new WhileSubscribed(5000 ms) sharing policy, while the two fields above are
     * single shared instances.
     */
    public static kotlinx.coroutines.flow.SharingStarted createTimeout() {
        return kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}
