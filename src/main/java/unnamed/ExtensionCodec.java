/*
 * An abstract contract for protobuf extensions: one method parses an extension from input into a
 * message's field set or unknown fields, and the other writes one map entry through a writer.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionCodec {
    public abstract Object parseExtension(Object message, com.google.protobuf.s input, GeneratedMessageLite.GeneratedExtension generatedExtension, ExtensionRegistryLite extensionRegistryLite, com.google.protobuf.d1 fieldSet, Object unknownFields, com.google.protobuf.t2 unknownFieldSchema) throws IOException;

    public abstract void writeField(FieldWriter writer, Map.Entry entry) throws IOException;
}
