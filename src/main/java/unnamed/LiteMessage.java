package unnamed;

public final class LiteMessage extends GeneratedMessageBase3 {
    private static final LiteMessage DEFAULT_INSTANCE;

    @Override
    public final Object dispatchMethod(int operation) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0004\0", null);
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageBase3.registerDefaultInstance(LiteMessage.class, liteMessage);
    }
}
