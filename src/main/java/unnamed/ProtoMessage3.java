/*
 * Protocol-buffer style message. Its one default instance is created and registered with the base
 * class when the class loads, and dynamicMethod answers the base class's requests by number.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase3 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int zzd;
    private JobIdList zze;
    private SpecFingerprint zzf;

    static {
        // The default instance must exist before it is registered. Cases i = 3, 5 and 6 of
        // dynamicMethod wrap or return this same instance.
        ProtoMessage3 mVar = new ProtoMessage3();
        DEFAULT_INSTANCE = mVar;
        GeneratedMessageBase3.registerDefaultInstance(ProtoMessage3.class, mVar);
    }

    // Message schema hooks; index 1 is not supported.
    @Override
    public final Object dynamicMethod(int i) {
        // The switch on i - 1 shifts every case by one. i = 1 returns the byte 1, i = 4 returns a
        // new empty message, and i = 2 or any value outside 1 to 6 reaches throw null, which
        // raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
