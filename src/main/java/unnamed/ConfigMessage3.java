/*
 * A generated-message class whose handleMethod dispatches on a method code. Depending on the code,
 * it returns the initialised flag, schema info, a new instance, a builder or the shared default
 * instance. The static block registers that default under this class so it can be looked up by
 * class, and newBuilder derives builders from it.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageBase {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private ProtoList zzd = ProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int method) {
        Object result;
        // The switch is offset by one. Method 1 yields 1, and methods 3 to 6 yield the schema
        // info, a new instance, a builder and the default instance in that order. Method 2 and any
        // other code reach the throw.
        switch (method - 1) {
            case 0: {
                result = (byte) 1;
                break;
            }
            case 2: {
                Object[] objects = new Object[]{"", ConfigEntryType.instance};
                result = new RawMessageInfo2(ConfigMessage3.DEFAULT_INSTANCE, "", objects);
                break;
            }
            case 3: {
                result = new ConfigMessage3();
                break;
            }
            case 4: {
                result = new ConfigMessage3Builder(ConfigMessage3.DEFAULT_INSTANCE);
                break;
            }
            case 5: {
                result = ConfigMessage3.DEFAULT_INSTANCE;
                break;
            }
            default: {
                throw null;
            }
        }

        return result;
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) ConfigMessage3.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Replaces a non-mutable zzd with a mutable copy before returning it, so a caller that changes
     * the returned list changes this message's field.
     */
    public static ProtoList getUnknownFields(ConfigMessage3 message) {
        ProtoList list = message.zzd;
        if (!list.mutable) {
            message.zzd = list.mutableCopy();
        }

        return message.zzd;
    }
}
