/*
 * Provides a protobuf-style message type whose `dispatch` answers framework requests by number. A
 * default instance is created once in the static block and registered with ProtoBase.
 */
package unnamed;

public final class ProtoMessage extends ProtoBase {
    public ProtoMessage() {
    }

    private ProtoMessage6 metadata;
    private SettingsMessage4 extra;

    // 按方法编号返回初始化标记、消息信息、新实例、构建器或默认实例
    @Override
    public final Object dispatch(int methodToInvoke) {
        // The request number is shifted down by one, so 1 maps to case 0. For example, 4 becomes
        // case 3 and returns a new empty message, while 6 returns the shared default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                {
                    throw null;
                }
            case 2:
                {
                    java.lang.Object[] objects =
                            new java.lang.Object[] {
                                    "", "", ""
                            };
                    String info = "";
                    return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
                }
            case 3:
                {
                    return new ProtoMessage();
                }
            case 4:
                {
                    return new MessageInstanceBuilder(DEFAULT_INSTANCE);
                }
            case 5:
                {
                    return DEFAULT_INSTANCE;
                }
            default:
                throw null;
        }
    }

    static {
        // Registering makes this default instance available to ProtoBase lookups by class.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.register(ProtoMessage.class, defaultInstance);
    }

    private static final ProtoMessage DEFAULT_INSTANCE;
    private int flags;
}
