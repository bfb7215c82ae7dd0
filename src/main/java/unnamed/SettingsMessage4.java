/*
 * Message class that answers numbered operations in dynamicMethod and shares one default instance.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessageBase3 {

    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();

    private boolean enabled;
    private boolean active;
    private int bitField;


    static {
        // Registered at class load so lookups by class find the shared default.
        registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are offset by one: 1 gives byte 1, 3 schema info, 4 a fresh instance, 5 a builder
        // and 6 the default; others throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new MessageInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
