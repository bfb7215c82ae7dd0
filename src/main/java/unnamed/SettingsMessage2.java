/*
 * Message type whose shared default instance is created and registered with its base class when
 * the class loads. dynamicMethod answers the base class's requests by numeric code, returning an
 * initialisation flag, the field layout table, a new empty message, a builder seeded with the
 * default, or the default itself.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageBase3 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    // these field names are looked up reflectively through the message info table
    private int zzd;
    private SettingsValue zze;
    private ThemeColorsValue zzf;
    private int zzg;

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        // Registering in the static block makes the default available by class before any instance
        // is requested.
        GeneratedMessageBase3.registerDefault(SettingsMessage2.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: code 4 reaches case 3 and returns a fresh message, and
        // code 6 returns DEFAULT_INSTANCE. Code 2 and any unlisted code reach throw null, which
        // throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoTable(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                SignatureProvider.INSTANCE,
                                ""
                        }
                );
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
