/*
 * Encodes process details into an encoding context as four named fields: name, pid, importance and
 * the default-process flag. The keys are built once at class load and shared by the single
 * instance.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ExtendedCallback {
   public static final ProcessInfoEncoder INSTANCE;
   public static final FieldKey processNameKey;
   public static final FieldKey pidKey;
   public static final FieldKey importanceKey;
   public static final FieldKey defaultProcessKey;

   static {
      INSTANCE = new ProcessInfoEncoder();
      processNameKey = FieldKey.of("processName");
      pidKey = FieldKey.of("pid");
      importanceKey = FieldKey.of("importance");
      defaultProcessKey = FieldKey.of("defaultProcess");
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The value must be a ProcessDetailsImpl and the context an EncodingContext; any other type
      // throws ClassCastException.
      ProcessDetails details = (ProcessDetails) value;
      EncodingContext encodingContext = (EncodingContext) context;
      String processName = ((ProcessDetailsImpl) details).processName;
      encodingContext.addValue(processNameKey, processName);
      encodingContext.addInt(pidKey, ((ProcessDetailsImpl) details).pid);
      encodingContext.addInt(importanceKey, ((ProcessDetailsImpl) details).importance);
      encodingContext.addBoolean(defaultProcessKey, ((ProcessDetailsImpl) details).defaultProcess);
   }
}
