/*
 * A protobuf-style message with a bit field, a name string and a count, whose generated-code hooks
 * are served by dynamicMethod. The static block creates the single default instance and registers
 * it for the class.
 */
package unnamed;

public final class ProtoMessage8 extends GeneratedMessageBase {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private int bits_;
    private String name_ = "";
    private int count_;

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method - 1: 0 reports initialized as byte 1, 2 builds the message info, 3
        // a new instance, 4 a builder and 5 the default instance. Case 1 and any other value throw
        // a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", FieldVerifiers.DEFAULT, ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage8();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoMessage8 instance = new ProtoMessage8();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessage8.class, instance);
    }
}
