/*
 * Final MessageLiteBase subclass that only passes its builder to the superclass constructor.
 */
package unnamed;

public final class SourceWrapper
extends MessageLiteBase {
    public SourceWrapper(GeneratedMessageBase2 builder) {
        super(builder);
    }
}
