/*
 * Builder for a Tink-shaded protobuf message; clone delegates to copyBuilder, and the default
 * instance comes from the base class's field.
 */
package unnamed;

public final class ProtoMessageBuilder extends ProtoBuilderBase implements ProtoBuilderContract {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public ProtoMessageBuilder(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }
}
