/*
 * A lite message type with a string label and a long timestamp, whose one default instance is
 * created and registered with LiteMessage when the class loads. The runtime reaches everything
 * else through dynamicMethod, which returns a flag, message info, a new instance, a builder, the
 * default instance or the shared parser, depending on the selector.
 */
package unnamed;

public final class UserSettingsMessage extends LiteMessage {
    private static final UserSettingsMessage DEFAULT_INSTANCE;
    /**
     * Created lazily by dynamicMethod and shared by all callers; volatile, so a thread that reads
     * a non-null value also sees the parser it refers to.
     */
    private static volatile MessageParser PARSER = null;
    // Field names are kept as-is because the message runtime resolves them by name.
    private int zzb;
    private String zze = "";
    private long zzf;

    public static UserSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        UserSettingsMessage userSettingsMessage = new UserSettingsMessage();
        DEFAULT_INSTANCE = userSettingsMessage;
        LiteMessage.registerDefaultInstance(UserSettingsMessage.class, userSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selectors are shifted by one, so selector 1 gives the byte 1 and selector 7 gives the
        // parser; selector 2 and any unlisted value reach throw null, which throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new UserSettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (UserSettingsMessage.class) {
                        messageParser = PARSER;
                        // Checked again under the class lock, so two threads racing past the first
                        // check create only one parser.
                        if (messageParser == null) {
                            messageParser = new MessageParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.zze;
    }

    public final long getTimestamp() {
        // The long field is 0 until the runtime sets it.
        return this.zzf;
    }
}
