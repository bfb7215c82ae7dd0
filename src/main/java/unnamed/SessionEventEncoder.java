/*
 * Encodes a SessionEvent as three named fields of an EncodingContext through the shared INSTANCE.
 * The field descriptors are created once as static constants.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ExtendedCallback {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor2 EVENT_TYPE_KEY = FieldDescriptor2.of("eventType");
    public static final FieldDescriptor2 SESSION_DATA_KEY = FieldDescriptor2.of("sessionData");
    public static final FieldDescriptor2 APPLICATION_INFO_KEY = FieldDescriptor2.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // eventType is always SESSION_START whatever the event holds; only sessionData and
        // applicationInfo come from the event.
        encodingContext.add(EVENT_TYPE_KEY, SessionType.SESSION_START);
        encodingContext.add(SESSION_DATA_KEY, sessionEvent.sessionData);
        encodingContext.add(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
}
