/*
 * Serializes a time value made of three longs, which encode reads as millis, micros and seconds.
 * Encode always writes field 0, and writes fields 1 and 2 only when they differ from what millis
 * implies or when composite.t returns true. Decode accepts the fields in any order, records which
 * ones appeared in a bitmask, and passes that mask to the ox8 constructor.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class TimeSerializer implements nw3 {

    public static final TimeSerializer instance = new TimeSerializer();

    @Override
    public final void a(xj8 encoder, Object obj) {
        ox8 value = (ox8) obj;
        value.getClass();
        y08 serialDescriptor = descriptor;
        xj8 composite = encoder.a(serialDescriptor);
        long millis = value.a;
        long seconds = value.c;
        long micros = value.b;
        composite.l(serialDescriptor, 0, millis);
        // Example: millis 1500 implies micros 1,500,000 and seconds 1 by integer division, so a
        // value holding exactly those is written as field 0 alone.
        if (composite.t(serialDescriptor) || micros != millis * 1000) {
            composite.l(serialDescriptor, 1, micros);
        }
        if (composite.t(serialDescriptor) || seconds != millis / 1000) {
            composite.l(serialDescriptor, 2, seconds);
        }
        composite.s(serialDescriptor);
    }

    private static final y08 descriptor;

    static {
        // Three elements. The last two are flagged true, and they are the same two that encode may
        // leave out.
        kq6 pluginGeneratedSerialDescriptor = new kq6("com.google.firebase.sessions.Time", instance, 3);
        pluginGeneratedSerialDescriptor.j("", false);
        pluginGeneratedSerialDescriptor.j("", true);
        pluginGeneratedSerialDescriptor.j("seconds", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object b(v52 decoder) {
        y08 serialDescriptor = descriptor;
        mp1 composite = decoder.u(serialDescriptor);
        long seconds = 0;
        long millis = 0;
        long micros = 0;
        // Bits 1, 2 and 4 mark fields 0, 1 and 2 as read. Unread fields stay 0 here, and the mask
        // goes to ox8.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop, and any index above 2 throws UnknownFieldException.
            int index = composite.m(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        seconds = composite.j(serialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        micros = composite.j(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    millis = composite.j(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.t(serialDescriptor);
        return new ox8(seenMask, millis, micros, seconds);
    }

    @Override
    public final bv4[] c() {
        // One long serializer per element, in index order.
        je5 longSerializer = je5.a;
        return new bv4[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final y08 getDescriptor() {
        return descriptor;
    }
}
