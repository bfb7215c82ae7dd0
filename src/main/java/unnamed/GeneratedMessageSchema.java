/*
 * A message schema that works only on a message's unknown-field set. Hashing, equality and merging
 * all go through that set. Serialized size is summed from the set's entries as message-set items
 * and memoized on the set. newInstance builds a new message from the default instance, either
 * through dynamicMethod(4) or, when the default instance is not a GeneratedMessageBase, through
 * the builder from dispatch(5).
 */
package unnamed;

public final class GeneratedMessageSchema implements Schema {
    public final UnknownFieldHandler messageInfo;
    public final ProtoMessage defaultInstance;

    public GeneratedMessageSchema(UnknownFieldHandler info, ProtoMessage defaultInstance) {
        UnknownFieldHandler defaultHandler = FieldHandlers.DEFAULT;
        this.messageInfo = info;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public boolean isInitialized(Object message) {
        throw ErrorFactory.forMessage(message);
    }

    @Override
    public void clear(Object message) {
        this.messageInfo.getClass();
        UnknownFieldSet ufs = ((GeneratedMessageBase) message).unknownFields;
        // Drops the set's mutable flag; a set that is already not mutable is left as it is.
        if (ufs.mutable) {
            ufs.mutable = false;
        }
        UnknownFieldHandler defaultHandler = FieldHandlers.DEFAULT;

        throw ErrorFactory.forMessage(message);
    }

    @Override
    public int hashCode(GeneratedMessageBase message) {
        UnknownFieldSet unknownFields = ((GeneratedMessageBase) message).unknownFields;
        return unknownFields.hashCode();
    }

    @Override
    public void writeTo(Object message, AppCoordinator writer) {
        throw ErrorFactory.forMessage(message);
    }

    @Override
    public void mergeFromBytes(Object message, byte[] data, int offset, int length, DecoderRegisters extensionRegistry) {
        GeneratedMessageBase protoMessage = (GeneratedMessageBase) message;
        UnknownFieldSet unknownFields = protoMessage.unknownFields;
        // The shared EMPTY set is never written into, so a message still holding it first gets its
        // own new mutable set.
        if (unknownFields == UnknownFieldSet.EMPTY) {
            unknownFields = UnknownFieldSet.newMutableInstance();
            protoMessage.unknownFields = unknownFields;
        }
        throw ErrorFactory.forMessage(message);
    }

    @Override
    public boolean equals(GeneratedMessageBase a, GeneratedMessageBase b) {
        // Only the unknown-field sets are compared, so two messages with equal sets count as
        // equal.
        if (!((GeneratedMessageBase) a).unknownFields.equals(((GeneratedMessageBase) b).unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public void mergeFrom(Object message, Object msg) {
        SchemaHelpers.mergeUnknownFields(message, msg);
    }

    @Override
    public int getSerializedSize(ProtoMessage baseMessage) {
        UnknownFieldSet unknownFields = ((GeneratedMessageBase) baseMessage).unknownFields;
        int memoizedSerializedSize = unknownFields.memoizedSize;
        // -1 marks a size not yet computed; the first call walks the entries and stores the total,
        // and later calls return the stored value.
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = 0;
            // Each entry is sized as a message-set item: group tags, type id and length-delimited payload.
            for (int i = 0; i < unknownFields.count; i++) {
                // The low three bits of a tag hold the wire type, so shifting them off leaves the
                // field number, e.g. tag 26 gives field 3.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteString2 value = (ByteString2) unknownFields.values[i];
                int tagSize = CodedOutputStream2.varintSize(8);
                int typeIdTagSize = CodedOutputStream2.varintSize(16);
                int typeIdSize = CodedOutputStream2.varintSize(fieldNumber) + typeIdTagSize;
                int messageTagSize = CodedOutputStream2.varintSize(24);
                int valueSize = value.size();
                memoizedSerializedSize += tagSize + tagSize + typeIdSize + ReflectionRegistry.lengthDelimitedSize(valueSize, valueSize, messageTagSize);
            }
            unknownFields.memoizedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    @Override
    public GeneratedMessageBase newInstance() {
        ProtoMessage instance = this.defaultInstance;
        BaseCallback baseCallback;
        // A generated default instance makes the new message itself; any other instance goes
        // through its builder.
        if (instance instanceof GeneratedMessageBase) {
            GeneratedMessageBase generatedMsg = (GeneratedMessageBase) ((GeneratedMessageBase) instance).dynamicMethod(4);
            return generatedMsg;
        } else {
            baseCallback = (BaseCallback) instance.dispatch(5);
            // Only a builder message that is still mutable is cleared by its registered schema and
            // marked immutable; an immutable one is returned unchanged.
            if (baseCallback.message.isMutable()) {
                GeneratedMessageBase protoMessage = baseCallback.message;
                protoMessage.getClass();
                SchemaRegistry chain = SchemaRegistry.INSTANCE;
                Schema schema = chain.schemaFor(protoMessage.getClass());
                schema.clear(protoMessage);
                protoMessage.markImmutable();
                return baseCallback.message;
            }
            return baseCallback.message;
        }
    }
}
