package unnamed;

/**
 * A background feature whose foreground service could not start: the feature, the string naming
 * it, how its recovery notification went, and when it was recorded.
 */
public final class PendingRecovery {
    public final ServiceFeature feature;
    public final int messageRes;
    public final NotificationStatus status;
    public final long createdAt;

    public PendingRecovery(ServiceFeature feature, int messageRes, NotificationStatus status, long createdAt) {
        this.feature = feature;
        this.messageRes = messageRes;
        this.status = status;
        this.createdAt = createdAt;
    }
}
