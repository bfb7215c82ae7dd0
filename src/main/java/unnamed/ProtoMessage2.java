/*
 * Protocol buffer message class whose single default instance is registered with
 * GeneratedMessageBase3 when the class loads; dynamicMethod answers the base class's numbered
 * requests.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase3 {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

    static {
        GeneratedMessageBase3.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    private int bitField;
    private MessageExtras extras;
    private String label = "";
    private ProtoMessage options;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request code is shifted down by one, so code 1 returns the byte 1, 3 the message
        // info, 4 a new empty message, 5 a builder over the default instance and 6 the default
        // instance; code 2 and any other code throw NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
