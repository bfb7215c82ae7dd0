/*
 * Holds a protobuf-lite message with a repeated message field 1 (items), an optional int32 field 2
 * (value), and raw bytes for fields it does not know. The stream constructor reads tags until a
 * tag of 0 or an end-group tag, and the builder methods copy the message through
 * ItemListMessageBuilder. writeTo emits the items in order, then value if its presence bit is set,
 * then the unknown bytes. The serialized size and the initialization check are computed once and
 * cached, so the message must not change after either has been read.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage extends MessageBase {
    public static final ItemListMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser(25);
    /**
     * Bit 0 records that field 2 was present. value alone cannot show this, since -1 is also its
     * default.
     */
    public int bitField0;
    public List items;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the cached byte count.
     */
    public int memoizedSerializedSize = -1;
    public final ByteData unknownFields;
    public int value;

    public static ItemListMessageBuilder newBuilderFrom(ItemListMessage itemListMessage) {
        ItemListMessageBuilder builder = ItemListMessageBuilder.create();
        builder.mergeFrom(itemListMessage);
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ItemListMessageBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called so that memoizedSerializedSize is filled in before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLite2) this.items.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(2, this.value);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only the items are checked: the message counts as initialized when every item is, and an
        // empty list passes. The result is cached in memoizedIsInitialized.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((TypeId) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public ItemListMessage(CodedInputStream input, ExtensionRegistryLite2 extensionRegistry) {
        try {
            // Defaults are set first, so they remain if the stream has no fields.
            this.items = Collections.EMPTY_LIST;
            this.value = -1;
            ByteDataOutput unknownFieldsOutput = new ByteDataOutput();
            CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
            // Set to 1 when the first item replaces the shared empty list with a private
            // ArrayList, so a message without items allocates no list.
            int itemsMutable = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // A tag of 0 means end of input.
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // item. Tag 16 is field 2 as a varint (2 << 3 | 0).
                            if (tag == 10) {
                                if (!(itemsMutable == 1)) {
                                    this.items = new ArrayList();
                                    itemsMutable = 1;
                                }
                                this.items.add(input.readMessage(TypeId.PARSER, extensionRegistry));
                            } else if (tag != 16) {
                                // Unknown fields are kept; an end-group tag stops parsing.
                                if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                                    done = true;
                                }
                            } else {
                                this.bitField0 |= 1;
                                this.value = input.readInt32();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.b = this;
                        throw e;
                    } catch (IOException ioException) {
                        // Other IO errors are rewrapped as InvalidProtocolBufferException with the
                        // same message.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        invalidProtocolBufferException.b = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable throwable) {
                    // Even on failure the item list is made unmodifiable and the unknown-field
                    // bytes are collected, the same as on success.
                    if (itemsMutable == 1) {
                        this.items = DesugarCollections.unmodifiableList(this.items);
                    }
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException ignored) {
                    } finally {
                        // The finally block makes sure unknownFields, a final field, is assigned
                        // even if flush throws.
                        this.unknownFields = unknownFieldsOutput.toByteData();
                    }
                    throw throwable;
                }
            }
            if (itemsMutable == 1) {
                this.items = DesugarCollections.unmodifiableList(this.items);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteData();
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public ItemListMessage(ItemListMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ItemListMessage() {
        this.unknownFields = ByteData.EMPTY;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: two items of 3 bytes each plus value 5 give 2 × (1 tag + 1 length + 3) + (1 tag
        // + 1 varint) = 12 bytes, before the unknown fields are added.
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i2 += CodedOutput.computeMessageSize(1, (MessageLite2) this.items.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            i2 += CodedOutput.computeInt32Size(2, this.value);
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSerializedSize = size;
        return size;
    }

    public final ItemListMessageBuilder toBuilderCopy() {
        return newBuilderFrom(this);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The no-argument constructor sets only unknownFields, so items and value are assigned
        // here.
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        itemListMessage.items = Collections.EMPTY_LIST;
        itemListMessage.value = -1;
    }
}
