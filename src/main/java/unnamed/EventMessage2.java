/*
 * A protocol message with a type, a name and a timestamp. zzd is a bitmask of the fields that have
 * been set: 1 for type, 2 for name and 4 for timestamp. The static setters write a field together
 * with its bit, and the static block registers one shared default instance with the base class.
 */
package unnamed;

public final class EventMessage2 extends sqb {
    private static final EventMessage2 DEFAULT_INSTANCE;
    private int zzd;
    private long zzg;
    private int zze;
    private String zzf = "";

    static {
        EventMessage2 eventMsg = new EventMessage2();
        DEFAULT_INSTANCE = eventMsg;
        sqb.k(EventMessage2.class, eventMsg);
    }

    public static WorkerAdapter newBuilder() {
        return (WorkerAdapter) DEFAULT_INSTANCE.g();
    }

    public static void setType(EventMessage2 eventMsg, int value) {
        // Stores value minus 2, so a value of 3 is kept as 1.
        eventMsg.zze = value - 2;
        eventMsg.zzd |= 1;
    }

    public static void setName(EventMessage2 eventMsg, String value) {
        eventMsg.zzd |= 2;
        eventMsg.zzf = value;
    }

    public static void setTimestamp(EventMessage2 eventMsg, long value) {
        eventMsg.zzd |= 4;
        eventMsg.zzg = value;
    }

    /**
     * Dispatches on a method code: 1 returns byte 1, 3 a ttb built from the default instance, 4 a
     * new empty message, 5 a new builder and 6 the default instance. Any other code throws
     * NullPointerException.
     */
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WorkerAdapter(DEFAULT_INSTANCE);
                }
                return new EventMessage2();
            }
            return new ttb(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
