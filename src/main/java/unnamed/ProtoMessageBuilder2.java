/*
 * Protobuf lite builder bound to the message instance given to its constructor; all of its
 * behaviour comes from GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ProtoMessageBuilder2(GeneratedMessageLite instance) {
    super(instance);
  }
}
