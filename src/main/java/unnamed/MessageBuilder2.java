/*
 * Keeps field values in a SortedEntryMap and writes single values in protocol buffer wire format.
 * makeImmutable freezes each GeneratedMessage value in both the array part and the overflow part
 * of the map, then swaps the map's overflow and descending maps for read-only ones. The immutable
 * flag makes later calls return at once. equals and hashCode both delegate to the map, which keeps
 * them consistent. writeField is static and uses no instance state: it writes a tag for the field
 * number, then the value in the encoding its FieldType selects.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MessageBuilder2 {
    public static final int UNSET;

    /**
     * Set once makeImmutable completes, after which the freeze is not repeated.
     */
    public boolean immutable;
    /**
     * Field entries: an array part counted by arrayEntryCount plus an overflow map.
     */
    public final SortedEntryMap fields;

    static {
        UNSET = 0;
        new MessageBuilder2(0);
    }

    public MessageBuilder2() {
        this.fields = new SortedEntryMap();
    }

    /**
     * The int argument is ignored; the instance starts empty and already frozen.
     */
    public MessageBuilder2(int unused) {
        SortedEntryMap map = new SortedEntryMap();
        this.fields = map;
        makeImmutable();
        makeImmutable();
    }

    public final void makeImmutable() {
        if (immutable) {
            return;
        }
        SortedEntryMap map = this.fields;
        int count = map.arrayEntryCount;
        // Only GeneratedMessage values are frozen, each first through its schema and then through
        // its own makeImmutable; other values are left as they are.
        for (int i = 0; i < count; i++) {
            Object value = map.getArrayEntryAt(i).value;
            if (value instanceof GeneratedMessage) {
                GeneratedMessage message = (GeneratedMessage) value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.makeImmutable();
            }
        }
        Iterator iterator = map.overflowEntrySet().iterator();
        while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            if (value instanceof GeneratedMessage) {
                GeneratedMessage message = (GeneratedMessage) value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.makeImmutable();
            }
        }
        if (!map.immutable) {
            if (map.arrayEntryCount > 0) {
                EntryDescriptor descriptor = (EntryDescriptor) map.getArrayEntryAt(0).key;
                throw null;
            }
            Iterator overflow = map.overflowEntrySet().iterator();
            if (overflow.hasNext()) {
                ((Map.Entry) overflow.next()).getKey().getClass();
                com.appodeal.ads.r4.j();
                return;
            }
        }
        if (!map.immutable) {
            // An empty map becomes the shared Collections.EMPTY_MAP rather than a wrapper; a
            // non-empty map becomes a read-only view.
            map.overflowMap = map.overflowMap.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(map.overflowMap);
            map.descendingMap = map.descendingMap.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(map.descendingMap);
            // This flag keeps a map that is already frozen from being wrapped a second time.
            map.immutable = true;
        }
        this.immutable = true;
    }

    /**
     * Equality depends only on the entries, not on the immutable flag.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageBuilder2)) {
            return false;
        }
        return fields.equals(((MessageBuilder2) obj).fields);
    }

    @Override
    public final int hashCode() {
        return fields.hashCode();
    }

    @Override
    public final Object clone() {
        MessageBuilder2 copy = new MessageBuilder2();
        SortedEntryMap map = this.fields;
        if (map.arrayEntryCount > 0) {
            EntryDescriptor descriptor = (EntryDescriptor) map.getArrayEntryAt(0).key;
            throw null;
        }
        Iterator iterator = map.overflowEntrySet().iterator();
        // An empty map yields a fresh, mutable, empty builder.
        if (!iterator.hasNext()) {
            return copy;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        com.appodeal.ads.r4.j();
        return null;
    }

    /**
     * value must be the boxed type that its case casts to; otherwise ClassCastException is thrown
     * after the tag has already been written.
     */
    public static void writeField(final CodedWriter writer, final FieldType valueType, final int number, final Object value) throws IOException {
        if (valueType == FieldType.GROUP) {
            // A group is enclosed by a start-group tag (wire type 3) and an end-group tag (wire
            // type 4) with the same number, and carries no length prefix.
            writer.writeTag(number, 3);
            ((GeneratedMessage) ((MessageLite2) value)).writeTo(writer);
            writer.writeTag(number, 4);
        } else {
            writer.writeTag(number, valueType.wireType);
            JavaKind javaKind = JavaKind.INT;
            switch (valueType.ordinal()) {
                case 0:
                    // Raw bits keep each NaN payload as stored instead of collapsing NaNs to one
                    // value.
                    writer.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                    return;
                case 1:
                    writer.writeFixed32NoTag(Float.floatToRawIntBits(((Float) value).floatValue()));
                    return;
                case 2:
                    // Ordinals 2 and 3 encode the same way, as an unsigned varint of the long.
                    writer.writeUInt64NoTag(((Long) value).longValue());
                    return;
                case 3:
                    writer.writeUInt64NoTag(((Long) value).longValue());
                    return;
                case 4:
                    writer.writeInt32NoTag(((Integer) value).intValue());
                    return;
                case 5:
                    writer.writeFixed64NoTag(((Long) value).longValue());
                    return;
                case 6:
                    writer.writeFixed32NoTag(((Integer) value).intValue());
                    return;
                case 7:
                    // A boolean takes exactly one byte: 1 for true, 0 for false.
                    writer.writeRawByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                    return;
                case 8:
                    // Accepts either a ByteString3 or a String.
                    if (value instanceof ByteString3) {
                        writer.writeBytesNoTag((ByteString3) value);
                        return;
                    } else {
                        writer.writeStringNoTag((String) value);
                        return;
                    }
                case 9:
                    ((GeneratedMessage) ((MessageLite2) value)).writeTo(writer);
                    return;
                case 10:
                    writer.writeMessageNoTag((MessageLite2) value);
                    return;
                case 11:
                    if (value instanceof ByteString3) {
                        writer.writeBytesNoTag((ByteString3) value);
                        return;
                    }
                    // Any other value must be a byte array, and its length is written before its
                    // bytes.
                    byte[] bArr = (byte[]) value;
                    writer.writeByteArrayNoTag(bArr.length, bArr);
                    return;
                case 12:
                    writer.writeUInt32NoTag(((Integer) value).intValue());
                    return;
                case 13:
                    // An EnumLite is written by its number, so it encodes the same as the plain
                    // Integer with that number.
                    if (value instanceof EnumLite) {
                        writer.writeInt32NoTag(((EnumLite) value).getNumber());
                        return;
                    } else {
                        writer.writeInt32NoTag(((Integer) value).intValue());
                        return;
                    }
                case 14:
                    writer.writeFixed32NoTag(((Integer) value).intValue());
                    return;
                case 15:
                    writer.writeFixed64NoTag(((Long) value).longValue());
                    return;
                case 16:
                    // Zigzag encoding
                    int intValue = ((Integer) value).intValue();
                    // Example: -1 gives (-1) ^ (-2) = 1, 1 gives 0 ^ 2 = 2, and -2 gives (-1) ^
                    // (-4) = 3, so small magnitudes of either sign stay short varints.
                    writer.writeUInt32NoTag((intValue >> 31) ^ (intValue + intValue));
                    return;
                case 17:
                    // Zigzag encoding
                    long longValue = ((Long) value).longValue();
                    // Same mapping on 64 bits, with the sign shift by 63; for example, -3 becomes
                    // 5 and 3 becomes 6.
                    writer.writeUInt64NoTag((longValue >> 63) ^ (longValue + longValue));
                    return;
                default:
                    // An unlisted ordinal leaves only the tag written.
                    return;
            }
        }
    }

}
