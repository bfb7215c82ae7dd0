/*
 * A generated message class that answers the base class's requests through dynamicMethod by
 * operation code. The default instance is created and registered when the class loads. New
 * instances start with the shared empty repeated list.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage3.class, defaultInstance);
    }
    private RepeatedField entries;
    private String name;
    private int count;
    private int bitField;

    public SettingsMessage3() {
        entries = RepeatedFieldList.EMPTY;
        name = "";
    }

    @Override
    public Object dynamicMethod(int operation) {
        // Codes are shifted by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default instance; unmatched codes leave the switch and throw
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte)1;

            case 2:
                Object[] fields = {
                        "",
                        "",
                        "",
                        ""
                };
                SettingsMessage3 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", fields);

            case 3:
                return new SettingsMessage3();

            case 4:
                return new SettingsMessage3Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }

        throw null;
    }
}
