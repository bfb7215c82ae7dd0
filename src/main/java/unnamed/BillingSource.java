package unnamed;

/**
 * The stored state of premium subscriptions.
 */
public interface BillingSource {
    /** 1 while a verified subscription is active, 0 otherwise. */
    int getSubscriptionFlag();
}
