/*
 * Message class with six int fields, a bit field and two strings, registering a shared default
 * instance when the class loads. dynamicMethod answers the base class's numbered requests:
 * initialization byte, schema object, new instance, builder and default instance.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageBase3 {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int bitFieldA;
    private int intFieldE;
    private int intFieldF;
    private int intFieldG;
    private int intFieldJ;
    private int intFieldK;
    private int intFieldL;
    private String nameText_ = "";
    private String descriptionText_ = "";

    static {
        GeneratedMessageBase3.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1: i=4 gives i2=3 and a new empty message, i=6 the shared
        // default; i=2, or any i outside 1 to 6, reaches throw null, a NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new SettingsProto();
            }
            if (i2 == 4) {
                return new unnamed.ProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return SettingsProto.DEFAULT_INSTANCE;
            }
            throw null;
        }
        Object[] objArr = {"", "", unnamed.ActionFactory.VERIFIER, "", "", "", "", unnamed.AlignmentValue.VERIFIER, "", "", unnamed.TypeCodec.sTag15, "", unnamed.SwitchableHandler.variant15};
        return new unnamed.BaseLocatable(DEFAULT_INSTANCE, "", objArr);
    }
}
