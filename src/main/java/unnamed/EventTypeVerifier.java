/*
 * Protobuf enum verifier that accepts exactly the wire values 0, 1 and 2, which map to the
 * unknown, impression and click event types.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class EventTypeVerifier implements Internal.EnumVerifier {
    public static final EventTypeVerifier INSTANCE = new EventTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        EventType eventType;
        // Any other number, such as 3 or -1, leaves eventType null and is reported as out of
        // range.
        if (i == 0) {
            eventType = EventType.UNKNOWN_EVENT_TYPE;
        } else if (i == 1) {
            eventType = EventType.IMPRESSION_EVENT_TYPE;
        } else if (i != 2) {
            eventType = null;
        } else {
            eventType = EventType.CLICK_EVENT_TYPE;
        }
        return eventType != null;
    }
}
