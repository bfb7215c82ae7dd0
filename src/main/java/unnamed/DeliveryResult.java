/*
 * Names four outcomes a delivery can end in, with no fields or methods.
 */
package unnamed;

public enum DeliveryResult {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
