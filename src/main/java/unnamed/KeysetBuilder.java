/*
 * Builder over a Tink shaded protobuf message type, created from that type's default instance and
 * cloned through cloneBuilder.
 */
package unnamed;

public final class KeysetBuilder extends ProtoBuilderBase implements ProtoBuilderContract {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public KeysetBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
