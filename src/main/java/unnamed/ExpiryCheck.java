/*
 * Timestamp filter whose subclasses decide whether a given long is expired.
 */
package unnamed;

public abstract class ExpiryCheck implements TimestampFilter {
    public abstract boolean isExpired(long j);
}
