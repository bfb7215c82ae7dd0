/*
 * Stores protobuf fields that were not recognized as parallel tag and value arrays, in arrival
 * order; each tag packs the field number above three wire-type bits. addField appends while the
 * set is mutable. getSerializedSize computes and caches the encoded byte count, and writeTo
 * encodes the fields through the CodedOutputStream2 held by the coordinator. Groups nest as whole
 * UnknownFieldSet values, so both size and write recurse into them. equals and hashCode look only
 * at the first count entries.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzgb;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * A shared immutable empty set; its arrays have length zero and addField refuses it.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Only slots below count are meaningful; the arrays may be longer, as spare capacity.
     */
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize stores its result here and returns it on later
     * calls.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Starts mutable, with room for eight fields before any growth.
     */
    public static UnknownFieldSet newMutableInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // Tag 8, for example, splits into field 1 and wire type 0.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // A varint costs the tag bytes plus the value's varint length; field 1 holding 150
            // costs 1 + 2 = 3 bytes.
            if (wireType == 0) {
                long longValue = ((Long) this.values[i]).longValue();
                int tagSize = CodedOutputStream2.varint32Size(fieldNumber << 3);
                size += tagSize + CodedOutputStream2.varint64Size(longValue);
            } else if (wireType == 1) {
                ((Long) this.values[i]).longValue();
                // Fixed64 and fixed32 values always take 8 and 4 bytes after the tag.
                size += CodedOutputStream2.varint32Size(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                ByteString2 bytes = (ByteString2) this.values[i];
                int tagSize = CodedOutputStream2.varint32Size(fieldNumber << 3);
                int length = bytes.size();
                // For length-delimited bytes, the new total comes from
                // Registry.addLengthDelimited, given the byte length, the tag size and the running
                // total.
                size = Registry.addLengthDelimited(length, length, tagSize, size);
            } else if (wireType == 3) {
                // a group is framed by a start tag and an end tag
                int tagSize = CodedOutputStream2.varint32Size(fieldNumber << 3);
                size += tagSize + tagSize + ((UnknownFieldSet) this.values[i]).getSerializedSize();
            } else if (wireType == 5) {
                ((Integer) this.values[i]).intValue();
                size += CodedOutputStream2.varint32Size(fieldNumber << 3) + 4;
            } else {
                // Any other wire type (4, 6 or 7) raises zzgb, and nothing is cached.
                CompletionDelay.throwUnchecked(new zzgb());
                return 0;
            }
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Appends one field at index count, growing the arrays first; an immutable set goes to
     * Preconditions3.throwUnsupported and stores nothing. The value must be boxed to match the
     * tag's wire type (Long, Integer, ByteString2 or nested UnknownFieldSet), because size and
     * write cast by wire type.
     */
    public final void addField(int fieldTag, Object boxedValue) {
        if (!this.mutable) {
            Preconditions3.throwUnsupported();
            return;
        }
        ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int index = this.count;
        tagArray[index] = fieldTag;
        this.values[index] = boxedValue;
        this.count = index + 1;
    }

    public final void writeTo(AppCoordinator appCoordinator) throws zzfa {
        CodedOutputStream2 output = (CodedOutputStream2) appCoordinator.delegate;
        // An empty set writes nothing.
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object value = this.values[i];
            int wireType = tag & 7;
            int fieldNumber = tag >>> 3;
            if (wireType == 0) {
                output.writeUInt64(fieldNumber, (Long) value);
            } else if (wireType == 1) {
                output.writeFixed64(fieldNumber, (Long) value);
            } else if (wireType != 2) {
                if (wireType == 3) {
                    // A group writes its start tag (wire type 3), then the nested fields into the
                    // same output, then its end tag (wire type 4).
                    output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(appCoordinator);
                    output.writeTag(fieldNumber, 4);
                } else if (wireType != 5) {
                    WavExtractorsFactory.throwWrapped(new zzgb());
                    return;
                } else {
                    output.writeFixed32(fieldNumber, (Integer) value);
                }
            } else {
                output.writeBytes(fieldNumber, (ByteString2) value);
            }
        }
    }

    /**
     * Grows only when minCapacity exceeds the current length, to the larger of minCapacity and
     * count × 1.5, and never below 8. Example: count 8, length 8, minCapacity 9 gives 8/2 + 8 = 12
     * slots; count 0, length 0, minCapacity 1 gives 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tagArray = this.tags;
        if (minCapacity > tagArray.length) {
            int current = this.count;
            int grown = (current / 2) + current;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tagArray, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int size = this.count;
        // Sets with different counts differ. Otherwise tags and then values must match pair by
        // pair, so the same fields in another order are unequal. Mutability and spare capacity are
        // ignored.
        if (size == other.count) {
            int[] tagArray = this.tags;
            int[] otherTags = other.tags;
            for (int i = 0; i < size; i++) {
                if (tagArray[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] valueArray = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int i = 0; i < valueCount; i++) {
                // Values compare by their own equals, so nested groups compare recursively.
                if (!valueArray[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the first count tags and values feed the hash, matching what equals compares.
        int size = this.count;
        int seed = size + 527;
        int[] tagArray = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + tagArray[i];
        }
        int combined = ConcatHelper.combineHash(seed, 31, tagsHash, 31);
        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + valueArray[i].hashCode();
        }
        return combined + valuesHash;
    }
}
