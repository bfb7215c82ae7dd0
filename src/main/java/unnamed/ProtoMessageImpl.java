/*
 * Builds a message's shared default instance when the class loads, registers it with the base
 * class, and answers the base class's numbered requests in dispatchOperation.
 */
package unnamed;

public final class ProtoMessageImpl extends GeneratedMessageBase3 {
    private static final ProtoMessageImpl DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private LinkedMessage zze;
    private AttachedMessage zzf;
    private int zzg;

    static {
        ProtoMessageImpl protoMessageImpl = new ProtoMessageImpl();
        DEFAULT_INSTANCE = protoMessageImpl;
        GeneratedMessageBase3.registerDefault(ProtoMessageImpl.class, protoMessageImpl);
    }

    @Override
    public final Object dispatchOperation(int operation) {
        // Codes start at 1: 1 gives the byte 1, 3 the schema info, 4 a new empty message, 5 a
        // builder on the default and 6 the default itself. Code 2 and any other value reach throw
        // null, which raises NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoFieldSupport.DEFAULT_VERIFIER, ""});
            case 3:
                return new ProtoMessageImpl();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
