/*
 * Writes a ProcessDetails object's four fields into an EncodingContext under named keys. INSTANCE
 * is a shared singleton with no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder2 implements ExtendedCallback {
    public static final ProcessInfoEncoder2 INSTANCE = new ProcessInfoEncoder2();

    /**
     * The four keys are built once when the class loads and reused by every encode call.
     */
    public static final FieldDescriptor2 defaultProcessKey;
    public static final FieldDescriptor2 importanceKey;
    public static final FieldDescriptor2 pidKey;
    public static final FieldDescriptor2 processNameKey;

    static {
        processNameKey = FieldDescriptor2.of("processName");
        pidKey = FieldDescriptor2.of("pid");
        importanceKey = FieldDescriptor2.of("importance");
        defaultProcessKey = FieldDescriptor2.of("defaultProcess");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so passing any other types throws ClassCastException.
        ProcessDetails details = (ProcessDetails) obj;
        EncodingContext objectEncoderContext = (EncodingContext) obj2;
        // Fields are added in a fixed order: processName, pid, importance, then defaultProcess.
        objectEncoderContext.addString(processNameKey, details.processName);
        objectEncoderContext.addInt(pidKey, details.pid);
        objectEncoderContext.addInt(importanceKey, details.importance);
        objectEncoderContext.addBoolean(defaultProcessKey, details.defaultProcess);
    }
}
