/*
 * Message type with two private int fields and one shared default instance, registered with
 * GeneratedMessageBase when the class loads. dynamicMethod answers framework requests by operation
 * code.
 */
package unnamed;

public final class EmptyProto extends GeneratedMessageBase {
    private static final EmptyProto DEFAULT_INSTANCE;
    private int flags_;
    private int version_;

    static {
        EmptyProto defaultInstance = new EmptyProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(EmptyProto.class, defaultInstance);
    }

    public static EmptyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 message info built over the
        // default instance, 4 a new empty message, 5 a MutableMessage over the default, 6 the
        // default itself; 2 and any other code throw a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", FieldInfoHolder.fieldInfo};
                EmptyProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new EmptyProto();
            case 4:
                return new MutableMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
