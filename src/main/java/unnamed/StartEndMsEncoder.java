/*
 * Encodes an EventStoreStats record's startMs and endMs as protobuf fields with tags 1 and 2. The
 * field descriptors are built once in the static block, each with an unmodifiable copy of its tag
 * annotation map. encode adds both values to the given EncodingContext, start first.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StartEndMsEncoder implements ExtendedCallback {
   public static final StartEndMsEncoder INSTANCE = new StartEndMsEncoder();
   public static final FieldDescriptor2 startMsField;
   public static final FieldDescriptor2 endMsField;

   static {
      HashMap tagMap = ErrorFactory.annotationMap(ProtobufTag.class, new ProtobufTagAnnotation(1));
      startMsField = new FieldDescriptor2("startMs", ErrorFactory.unmodifiableCopy(tagMap));
      tagMap = ErrorFactory.annotationMap(ProtobufTag.class, new ProtobufTagAnnotation(2));
      endMsField = new FieldDescriptor2("endMs", ErrorFactory.unmodifiableCopy(tagMap));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both arguments are cast without checks, so an argument of the wrong type throws
      // ClassCastException.
      EventStoreStats stats = (EventStoreStats)value;
      EncodingContext encodingContext = (EncodingContext)context;
      encodingContext.add(startMsField, stats.startMs);
      encodingContext.add(endMsField, stats.endMs);
   }
}
