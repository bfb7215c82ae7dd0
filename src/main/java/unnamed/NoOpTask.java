/*
 * Concrete GrpcAttributeKeys subclass that adds nothing beyond an empty public constructor.
 */
package unnamed;

public final class NoOpTask extends GrpcAttributeKeys {
    public NoOpTask() {
    }
}
