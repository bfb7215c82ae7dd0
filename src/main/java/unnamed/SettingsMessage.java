/*
 * Lite message with two string fields, title and description, both starting empty. dynamicMethod
 * answers the base class's numbered requests, and PARSER is created lazily.
 */
package unnamed;

public final class SettingsMessage extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0_;
    private String title_ = "";
    private String description_ = "";

    static {
        LiteMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getDescription() {
        return this.description_;
    }

    @Override
    public final Object dynamicMethod(int op) {
        // op is shifted down by one. op 1 returns byte 1, op 3 the message info, op 4 a new
        // instance, op 5 a builder on the default instance, op 6 the default instance and op 7 the
        // parser; any other op reaches throw null, which raises NullPointerException.
        switch (op - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read inside the lock stops two threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
