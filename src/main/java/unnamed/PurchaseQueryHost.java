package unnamed;

/**
 * The stored state of one-time (lifetime) premium purchases.
 */
public interface PurchaseQueryHost {
    /** 1 once a lifetime purchase was verified, 0 otherwise. */
    int getLifetimeFlag();
}
