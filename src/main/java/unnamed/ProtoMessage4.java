/*
 * A message type with no declared fields. dispatchMethod answers requests for its default
 * instance, a builder, a new instance, schema info and a byte. The static block builds the shared
 * default instance when the class loads and passes it with the class to GeneratedMessageBase3.k.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageBase3 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private ProtoMessageOrBuilder unknownFields = ProtoArrayList.EMPTY;

    @Override
    public final Object dispatchMethod(int n) {
        // Traced through n - 1: n = 1 gives byte 1, 3 the schema info, 4 a new instance, 5 a
        // builder and 6 the default instance. Any other n reaches throw null, which throws
        // NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage4();
            }
            case 2: {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ActionFactory.objectEncoderContext});
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    static {
        ProtoMessage4 protoMessage4;
        DEFAULT_INSTANCE = protoMessage4 = new ProtoMessage4();
        GeneratedMessageBase3.k(ProtoMessage4.class, protoMessage4);
    }
}
