/*
 * Holds a JavaLogger source and an ErrorCallback target as a final pair, with no behavior of its
 * own.
 */
package unnamed;

public final class TransferPair {

    public final JavaLogger source;
    public final ErrorCallback target;

    public TransferPair(JavaLogger source, ErrorCallback target) {
        this.source = source;
        this.target = target;
    }
}
