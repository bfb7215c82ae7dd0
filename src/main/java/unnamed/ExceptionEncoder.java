/*
 * Writes a ReportException into an EncodingContext as five fields: type, reason, frames, causedBy
 * and overflowCount. The shared INSTANCE holds no state, so one object serves every call.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionEncoder implements ExtendedCallback {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();
    public static final FieldDescriptor2 TYPE_KEY = FieldDescriptor2.of("type");
    public static final FieldDescriptor2 REASON_KEY = FieldDescriptor2.of("reason");
    public static final FieldDescriptor2 FRAMES_KEY = FieldDescriptor2.of("frames");
    public static final FieldDescriptor2 CAUSED_BY_KEY = FieldDescriptor2.of("causedBy");
    public static final FieldDescriptor2 OVERFLOW_COUNT_KEY = FieldDescriptor2.of("overflowCount");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ReportException reportException = (ReportException) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // The cast requires the concrete ReportExceptionValue; any other ReportException type
        // throws ClassCastException here.
        ReportExceptionValue exceptionValue = (ReportExceptionValue) reportException;
        encodingContext.add(TYPE_KEY, exceptionValue.type);
        encodingContext.add(REASON_KEY, ((ReportExceptionValue) reportException).reason);
        encodingContext.add(FRAMES_KEY, exceptionValue.frames);
        encodingContext.add(CAUSED_BY_KEY, exceptionValue.causedBy);
        // overflowCount goes through addInt as a primitive int, unlike the four object-valued
        // fields above.
        encodingContext.addInt(OVERFLOW_COUNT_KEY, exceptionValue.overflowCount);
    }
}
