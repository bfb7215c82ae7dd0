package unnamed;

/**
 * The outcome of starting a feature's foreground service (SafeServiceUtils.startForegroundServiceSafely):
 * started, failed, or not started with its recovery notification posted or pending.
 */
public enum FeatureResult {
    STARTED,
    FAILED,
    RECOVERY_POSTED,
    RECOVERY_PENDING
}
