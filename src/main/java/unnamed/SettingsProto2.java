/*
 * A protocol-buffer-style message holding a number, a label, an optional config item and three
 * boolean options, with presence tracked in a bit field. Its static block builds and registers the
 * single default instance before newBuilder or dynamicMethod can use it. dynamicMethod answers the
 * base class's numbered requests.
 */
package unnamed;

public final class SettingsProto2 extends GeneratedMessageBase2 {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 marks the number as present, 2 is set by setLabel, and 32 is read by
     * hasFlagBit6.
     */
    private int bitField0;
    private ConfigItem config;
    private String label = "";
    private int number;
    private boolean optionH;
    private boolean optionI;
    private boolean optionJ;

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasNumber() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isOptionH() {
        return this.optionH;
    }

    public final boolean isOptionI() {
        return this.optionI;
    }

    public final boolean isOptionJ() {
        return this.optionJ;
    }

    public final boolean hasFlagBit6() {
        return (this.bitField0 & 32) != 0;
    }

    /**
     * Falls back to the config's shared default instance, so a caller never receives null even
     * when no config was set.
     */
    public final ConfigItem getConfig() {
        ConfigItem configItem = this.config;
        return configItem == null ? ConfigItem.getDefaultInstance() : configItem;
    }

    public final void setLabel(String str) {
        this.bitField0 |= 2;
        this.label = str;
    }

    static {
        SettingsProto2 defaultInstance = new SettingsProto2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(SettingsProto2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Shifting by one maps the codes as follows: 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a builder, 6 the default instance, 7 the parser. Code 2 and any other code
        // throw a NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            }
            if (i2 == 3) {
                return new SettingsProto2();
            }
            if (i2 != 4) {
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    throw null;
                }
                // Double-checked locking on the volatile field ensures that only one parser is
                // ever created, even when several threads ask for it at once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return new SettingsProtoBuilder(DEFAULT_INSTANCE);
        }
        return Byte.valueOf((byte) 1);
    }
}
