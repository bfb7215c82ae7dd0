/*
 * Serializes a log event into an encoding context as six named fields, always in the same order.
 * The timestamp is written as a long and the rest as objects. The single INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ExtendedCallback {
    public static final FieldDescriptor2 APP_KEY = FieldDescriptor2.of("app");
    public static final FieldDescriptor2 DEVICE_KEY = FieldDescriptor2.of("device");
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor2 LOG_KEY = FieldDescriptor2.of("log");
    public static final FieldDescriptor2 ROLLOUTS_KEY = FieldDescriptor2.of("rollouts");
    public static final FieldDescriptor2 TIMESTAMP_KEY = FieldDescriptor2.of("timestamp");
    public static final FieldDescriptor2 TYPE_KEY = FieldDescriptor2.of("type");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        LogEvent logEvent = (LogEvent) value;
        EncodingContext context = (EncodingContext) target;
        // Each field read casts to LogEventImpl, so any other LogEvent implementation throws
        // ClassCastException.
        context.addLong(TIMESTAMP_KEY, ((LogEventImpl) logEvent).timestamp);
        context.addValue(TYPE_KEY, ((LogEventImpl) logEvent).type);
        context.addValue(APP_KEY, ((LogEventImpl) logEvent).app);
        context.addValue(DEVICE_KEY, ((LogEventImpl) logEvent).device);
        context.addValue(LOG_KEY, ((LogEventImpl) logEvent).log);
        context.addValue(ROLLOUTS_KEY, ((LogEventImpl) logEvent).rollouts);
    }
}
