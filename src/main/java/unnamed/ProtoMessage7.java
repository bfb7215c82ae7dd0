/*
 * Message holding an int, two PartMessage fields and a boolean, with presence tracked in the
 * bitmask zzb: bit 1 for count, 2 for the first part, 4 for the second part and 8 for the flag.
 * Each setter assigns its value and sets its bit. The default instance registered in the static
 * block is the base for builders, parsing and dynamicMethod.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessageBase2 {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();
    // Instance field names are looked up by name through the message info.
    private int zzb;
    private int zze;
    private PartMessage zzf;
    private PartMessage zzg;
    private boolean zzh;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage7Builder newBuilder() {
        return (ProtoMessage7Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCount(int count) {
        this.zzb |= 1;
        this.zze = count;
    }

    public final void setFirstPart(PartMessage part) {
        this.zzf = part;
        this.zzb |= 2;
    }

    public final void setSecondPart(PartMessage part) {
        this.zzg = part;
        this.zzb |= 4;
    }

    public final void setFlagged(boolean flagged) {
        this.zzb |= 8;
        this.zzh = flagged;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method minus 1: method 1 returns byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the shared parser. Any other value
        // throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage7();
            case 4:
                return new ProtoMessage7Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one parser, even
                // when threads race here.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage7.class) {
                        messageParser = PARSER;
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

    public final boolean hasCount() {
        return (this.zzb & 1) != 0;
    }

    public final int getCount() {
        return this.zze;
    }

    public final PartMessage getFirstPart() {
        PartMessage part = this.zzf;
        // An unset part reads as PartMessage's default instance rather than null.
        return part == null ? PartMessage.getDefaultInstance() : part;
    }

    public final boolean hasSecondPart() {
        return (this.zzb & 4) != 0;
    }

    public final PartMessage getSecondPart() {
        PartMessage part = this.zzg;
        return part == null ? PartMessage.getDefaultInstance() : part;
    }

    public final boolean hasFlagged() {
        return (this.zzb & 8) != 0;
    }

    public final boolean getFlagged() {
        return this.zzh;
    }
}
