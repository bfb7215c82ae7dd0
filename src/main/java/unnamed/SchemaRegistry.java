/*
 * Returns one cached protobuf schema per message class and builds it on first request. A lookup
 * checks the ConcurrentHashMap cache first. On a miss the class is checked against the lite and
 * full message types, its message info is fetched from the factory, and a schema is chosen by wire
 * format, by lite or full runtime, and by syntax. The new schema is stored with putIfAbsent, so
 * threads racing on the same class all get whichever schema was stored first.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import j$.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    /**
     * A single shared instance, so every caller uses the same cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final BrowserHolder messageInfoFactory = new BrowserHolder(2);

    public final ProtoSchema schemaFor(Class cls) {
        Internal.checkNotNull(cls, "messageType");
        ConcurrentHashMap cache = this.messageInfoCache;
        ProtoSchema schema = (ProtoSchema) cache.get(cls);
        if (schema == null) {
            BrowserHolder browserHolder = this.messageInfoFactory;
            browserHolder.getClass();
            Class generatedMessageClass = com.google.protobuf.i2.a;
            // Lite classes pass straight through. Other classes are rejected only when the full
            // message class is loaded and is not a supertype of cls.
            if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
                Class fullMessageClass = com.google.protobuf.i2.a;
                if (fullMessageClass != null && !fullMessageClass.isAssignableFrom(cls)) {
                    ErrorHelper.illegalArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                    return null;
                }
            }
            ProtoMessageInfo messageInfo = ((MessageInfoProvider) browserHolder.value).messageInfoFor(cls);
            ProtoSchema newSchema;
            // A class using the MessageSet wire format gets a z1 schema built from its default
            // instance, paired with the lite or full unknown-field and extension schemas.
            if (messageInfo.isMessageSetWireFormat()) {
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    com.google.protobuf.u2 unknownFieldSchema = com.google.protobuf.i2.c;
                    com.google.protobuf.u0 extensionSchema = ExtensionSchemaHolder.LITE;
                    MessageLite defaultInstance = messageInfo.getDefaultInstance();
                    newSchema = new com.google.protobuf.z1(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    com.google.protobuf.t2 unknownFieldSchema = com.google.protobuf.i2.b;
                    FullExtensionSchema extensionSchema = ExtensionSchemaHolder.FULL;
                    // The full extension schema can be null, and that case is reported as an
                    // illegal state rather than building a schema without it.
                    if (extensionSchema == null) {
                        ErrorHelper.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    MessageLite defaultInstance = messageInfo.getDefaultInstance();
                    newSchema = new com.google.protobuf.z1(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                // PROTO3 messages get null as the extension schema, since proto3 has no
                // extensions. Other syntaxes get the lite extension schema.
                switch (messageInfo.getSyntax()) {
                    case PROTO3:
                        newSchema = com.google.protobuf.y1.x(messageInfo, InstanceSchemaHolder.LITE, com.google.protobuf.r1.b, com.google.protobuf.i2.c, null, MapSchemaHolder.LITE);
                        break;
                    default:
                        newSchema = com.google.protobuf.y1.x(messageInfo, InstanceSchemaHolder.LITE, com.google.protobuf.r1.b, com.google.protobuf.i2.c, ExtensionSchemaHolder.LITE, MapSchemaHolder.LITE);
                        break;
                }
            } else {
                // Full-runtime classes follow the same split, but non-proto3 messages need the
                // full extension schema, so a missing one is an illegal state.
                switch (messageInfo.getSyntax()) {
                    case PROTO3:
                        newSchema = com.google.protobuf.y1.x(messageInfo, InstanceSchemaHolder.FULL, com.google.protobuf.r1.a, com.google.protobuf.i2.b, null, MapSchemaHolder.FULL);
                        break;
                    default: {
                        FullInstanceSchema instanceSchema = InstanceSchemaHolder.FULL;
                        com.google.protobuf.p1 listFieldSchema = com.google.protobuf.r1.a;
                        com.google.protobuf.t2 unknownFieldSchema = com.google.protobuf.i2.b;
                        FullExtensionSchema extensionSchema = ExtensionSchemaHolder.FULL;
                        if (extensionSchema != null) {
                            newSchema = com.google.protobuf.y1.x(messageInfo, instanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, MapSchemaHolder.FULL);
                            break;
                        }
                        ErrorHelper.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                }
            }
            // Checked again before storing, because ConcurrentHashMap rejects null keys and
            // values.
            Internal.checkNotNull(cls, "messageType");
            Internal.checkNotNull(newSchema, "schema");
            // If another thread stored a schema first, that one is returned and newSchema is
            // discarded, so every caller sees the same instance.
            ProtoSchema existing = (ProtoSchema) cache.putIfAbsent(cls, newSchema);
            if (existing != null) {
                return existing;
            }
            return newSchema;
        }
        return schema;
    }
}
