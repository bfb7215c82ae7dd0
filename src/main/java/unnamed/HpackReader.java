/*
 * Decodes HPACK-style header blocks from a buffered byte source. readInt reads prefix-encoded
 * integers and readByteString reads literal or Huffman-coded strings. getHeader resolves an index
 * against the static table first, then the dynamic table. insertIntoDynamicTable appends each
 * decoded header to headerList and indexes it, evicting the oldest entries so the summed entry
 * size stays within maxDynamicTableByteCount. The dynamic table array fills from its last slot
 * toward index 0, and all four bookkeeping fields must change together.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackReader {

    /**
     * Every header passed to insertIntoDynamicTable lands here in arrival order, even one too
     * large to be indexed.
     */
    public final ArrayList headerList = new ArrayList<>();
    public final BufferedInput source;

    /**
     * Entries fill from the end toward index 0: the newest sits at nextDynamicTableIndex + 1 and
     * the oldest at the last index.
     */
    public HeaderEntry[] dynamicTable;
    /**
     * Slot the next insert writes to. It moves down by one per insert and up by the number of
     * entries evicted.
     */
    public int nextDynamicTableIndex;

    public int dynamicTableCount;
    /**
     * Sum of the size of every live entry. insertIntoDynamicTable keeps it at or below
     * maxDynamicTableByteCount.
     */
    public int dynamicTableByteCount;
    public int headerTableSizeSetting;


    public int maxDynamicTableByteCount;

    public HpackReader(ByteInput input) {
        this.dynamicTable = new HeaderEntry[8];
        this.nextDynamicTableIndex = this.dynamicTable.length - 1;
        this.dynamicTableCount = 0;
        this.dynamicTableByteCount = 0;
        this.headerTableSizeSetting = 4096;
        this.maxDynamicTableByteCount = 4096;
        this.source = new BufferedInput(input);
    }

    /**
     * Drops entries oldest first, from the end of the array, until at least bytesToRecover bytes
     * are freed, and returns how many were dropped. A zero or negative request evicts nothing.
     */
    public final int evictToRecoverBytes(int bytesToRecover) {
        int entriesToEvict = 0;
        if (bytesToRecover > 0) {
            for (int index = this.dynamicTable.length - 1;
                 index >= this.nextDynamicTableIndex && bytesToRecover > 0;
                 --index
            ) {
                // The last entry removed may free more than was asked. For example, asking for 104
                // bytes when the oldest entry is 150 frees 150.
                bytesToRecover -= this.dynamicTable[index].size;
                this.dynamicTableByteCount -= this.dynamicTable[index].size;
                --this.dynamicTableCount;
                ++entriesToEvict;
            }

            // Shifts the survivors, which run from nextDynamicTableIndex + 1 for dynamicTableCount
            // slots, toward the end by the evicted count so they stay packed against the last
            // index.
            System.arraycopy(
                this.dynamicTable,
                this.nextDynamicTableIndex + 1,
                this.dynamicTable,
                this.nextDynamicTableIndex + 1 + entriesToEvict,
                this.dynamicTableCount
            );
            this.nextDynamicTableIndex += entriesToEvict;
        }

        return entriesToEvict;
    }

    public final ImmutableBytes getHeader(int index) {
        int dynamicIndex;
        if (index < 0 || index > HpackTables.STATIC_TABLE.length - 1) {
            // Indices past the static table map onto the dynamic table, newest first: index
            // STATIC_TABLE.length resolves to nextDynamicTableIndex + 1, and the next index to the
            // entry after it.
            dynamicIndex = this.nextDynamicTableIndex + 1 + (index - HpackTables.STATIC_TABLE.length);
            if (dynamicIndex >= 0 && dynamicIndex < this.dynamicTable.length) {
                return this.dynamicTable[dynamicIndex].name;
            }

            // The reported index is one higher than the index received.
            ProxyDispatcher.throwIoExceptionWithIndex(index + 1, "Header index too large ");
            return null;
        }

        return HpackTables.STATIC_TABLE[index].name;
    }

    public final void insertIntoDynamicTable(HeaderEntry entry) {
        this.headerList.add(entry);
        int entrySize = entry.size;
        int maxBytes = this.maxDynamicTableByteCount;
        // An entry larger than the whole table limit empties the table instead of being stored.
        if (entrySize > maxBytes) {
            Arrays.fill(this.dynamicTable, null);
            this.nextDynamicTableIndex = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }

        // Frees just enough room for the new entry. For example, with a limit of 4096, 4000 bytes
        // in use and a 200-byte entry, 104 bytes are requested.
        this.evictToRecoverBytes(this.dynamicTableByteCount + entrySize - maxBytes);
        ++this.dynamicTableCount;
        HeaderEntry[] table = this.dynamicTable;
        if (this.dynamicTableCount > table.length) {
            // Doubling copies the old entries into the upper half of the new array, since entries
            // grow downward. The old length minus one then becomes the next free slot; for
            // example, a full 8-slot table grows to 16 with entries in 8..15 and next index 7.
            HeaderEntry[] grown = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            this.nextDynamicTableIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }

        // Post-decrement writes into the current free slot and leaves the index on the slot below
        // it for the next insert.
        int slot = this.nextDynamicTableIndex--;
        this.dynamicTable[slot] = entry;
        this.dynamicTableByteCount += entrySize;
    }

    public final ImmutableBytes readByteString() {
        int firstByte = this.source.readByte() & 255;
        boolean huffmanEncoded;
        // The high bit of the first byte flags Huffman coding. The low seven bits start the
        // length.
        if ((firstByte & 128) == 128) {
            huffmanEncoded = true;
        } else {
            huffmanEncoded = false;
        }

        int length = this.readInt(firstByte, 127);
        if (huffmanEncoded) {
            HuffmanDecoder decoder = HuffmanDecoder.INSTANCE;
            BufferedInput input = this.source;
            long byteCount = (long) length;
            // Makes sure the buffer holds all length bytes before they are read as one array.
            input.require(byteCount);
            byte[] encoded = input.buffer.readByteArray(byteCount);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            HuffmanNode root = decoder.root;
            HuffmanNode node = root;
            int accumulator = 0;
            int bitCount = 0;
            for (int i = 0; i < encoded.length; i++) {
                // Only the low bitCount bits of accumulator are meaningful; older bits shift out
                // of the int unused.
                accumulator = accumulator << 8 | encoded[i] & 255;
                bitCount += 8;
                while (bitCount >= 8) {
                    // The top 8 unread bits index the current node's 256-entry child table.
                    node = ((HuffmanNode[]) node.children)[accumulator >>> bitCount - 8 & 255];
                    if (node.children == null) {
                        // Leaf reached: emit the symbol and restart from the root
                        out.write(node.symbol);
                        // A leaf consumes only its own terminalBits, so the rest of that window is
                        // read again from the root.
                        bitCount -= node.terminalBits;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }

            // Drains the final bits by left-padding them to a full byte. It stops at an inner node
            // or a leaf that needs more bits than remain, which leaves trailing padding bits
            // undecoded.
            while (bitCount > 0) {
                HuffmanNode next = ((HuffmanNode[]) node.children)[(accumulator << 8 - bitCount) & 255];
                if (next.children != null || next.terminalBits > bitCount) {
                    break;
                }

                out.write(next.symbol);
                bitCount -= next.terminalBits;
                node = root;
            }

            return ByteStringFactory.fromBytes(out.toByteArray());
        }

        return this.source.readByteString(length);
    }

    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        // A prefix below the mask is the whole value; only an all-ones prefix means continuation
        // bytes follow.
        if (prefix < prefixMask) {
            return prefix;
        }

        int shift = 0;
        while (true) {
            int nextByte = this.source.readByte();
            int unsignedByte = nextByte & 255;
            if ((nextByte & 128) == 0) {
                // Each continuation byte adds 7 bits, lowest group first. For example, mask 31
                // with prefix 31, then 154 and 10, gives 31 + 26 = 57, then 57 + (10 << 7) = 1337.
                return prefixMask + (unsignedByte << shift);
            }

            prefixMask += (nextByte & 127) << shift;
            shift += 7;
        }
    }


}
