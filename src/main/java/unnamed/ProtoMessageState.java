/*
 * A generated message class whose dynamicMethod answers the base class's requests by operation
 * code. It returns an initialization byte, a field table, new instances, builders or the shared
 * default instance. The default instance is created and registered with the base class when the
 * class loads.
 */
package unnamed;

public final class ProtoMessageState extends GeneratedMessageBase3 {

    private static final ProtoMessageState DEFAULT_INSTANCE;

    static {
        ProtoMessageState instance = new ProtoMessageState();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase3.registerDefaultInstance(ProtoMessageState.class, instance);
    }

    private StateInfo firstField;
    private StateMetadata secondField;
    private int thirdField;
    private int bitField;

    @Override
    public Object dynamicMethod(int operation) {
        // Codes are shifted by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // builder over the default instance, 6 the default instance; 2 and any other code throw
        // NullPointerException through throw null.
        switch (operation - 1) {
            case 0:
                return (byte)1;

            case 2:
                Object[] fields = {
                        "",
                        "",
                        "",
                        SignatureProvider.ENTRY_VERIFIER,
                        ""
                };
                ProtoMessageState instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", fields);

            case 3:
                return new ProtoMessageState();

            case 4:
                return new ProtoMessageStateBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 1:
            default:
                throw null;
        }
    }
}
