/*
 * Immutable hash map stored as one flat array of alternating keys and values plus a separate
 * open-addressing table that maps hash slots to key positions in that array. fromEntryArray builds
 * the table with linear probing and picks byte, short or int slots by table size. For a duplicate
 * key it keeps the last value and then either throws or reports the conflict to a builder. get
 * probes the same way, dispatching on the table's array type; a one-entry map has no table and
 * compares its key directly.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;

public final class RegularImmutableMap extends ImmutableMapBase {
    /**
     * EMPTY has no key table and size 0, so get returns null for every key.
     */
    public static final RegularImmutableMap EMPTY = new RegularImmutableMap((Object) null, new Object[0], 0);
    /**
     * Null, a byte[], a short[] or an int[]; each slot holds the even index of a key in table, or
     * an all-ones value that marks the slot as empty.
     */
    public final transient Object keyTable;
    /**
     * Keys sit at even indexes and each value right after its key, so XOR with 1 moves from a key
     * index to its value.
     */
    public final transient Object[] table;
    public final transient int size;

    public RegularImmutableMap(Object keyTable, Object[] table, int size) {
        this.keyTable = keyTable;
        this.table = table;
        this.size = size;
    }

    /**
     * entries must hold at least entryCount key, value pairs and is compacted in place, so the
     * caller gives that array to the map. With a null builder a duplicate key throws; otherwise
     * the duplicate is stored in builder.error and the map keeps the last value given for that
     * key.
     */
    public static RegularImmutableMap fromEntryArray(int entryCount, Object[] entries, ArrayMapBuilder builder) {
        int tableSize;
        if (entryCount == 0) {
            return EMPTY;
        } else if (entryCount == 1) {
            Objects.requireNonNull(entries[0]);
            Objects.requireNonNull(entries[1]);
            // One entry needs no hash table; get compares the key at index 0 directly.
            return new RegularImmutableMap(null, entries, 1);
        } else {
            // Holds the last duplicate entry while building, then the finished key table.
            Object tableResult = null;
            // entries.length >> 1 is the number of pairs the array can hold, so an entryCount
            // above that fails here before any indexing.
            Preconditions4.checkPositionIndex(entryCount, entries.length >> 1);
            tableSize = ImmutableSet.chooseTableSize(entryCount);
            if (entryCount == 1) {
                Object key = entries[0];
                Objects.requireNonNull(key);
                Objects.requireNonNull(entries[1]);
            } else {
                // The mask works as a modulo only if chooseTableSize returns a power of two, and
                // the probing relies on that.
                int mask = tableSize - 1;
                int uniqueCount;
                int uniquePos;
                // Slot width follows table size: up to 128 slots use bytes, more than 32768 use
                // ints, and sizes in between use shorts. Stored key indexes must stay below 255 in
                // a byte table and below 65535 in a short table, since those values mark empty
                // slots.
                if (tableSize <= 128) {
                    byte[] byteTable = new byte[tableSize];
                    // -1 fills every slot as the empty marker; masking to an unsigned byte reads
                    // it back as 255.
                    Arrays.fill(byteTable, (byte) -1);
                    uniqueCount = 0;

                    for (uniquePos = 0; uniquePos < entryCount; ++uniquePos) {
                        int keyPos = uniquePos * 2;
                        // uniquePos2 is where this entry will live after compaction; it falls
                        // behind keyPos once a duplicate has been dropped.
                        int uniquePos2 = uniqueCount * 2;
                        Object key = entries[keyPos];
                        Objects.requireNonNull(key);
                        Object value = entries[keyPos ^ 1];
                        Objects.requireNonNull(value);
                        // smear spreads the raw hashCode before masking, and get must use the same
                        // function to reach the same slot.
                        int hash = HashUtils.smear(key.hashCode());

                        while (true) {
                            int hashMasked = hash & mask;
                            int unsignedByte = byteTable[hashMasked] & 255;
                            if (unsignedByte == 255) {
                                byteTable[hashMasked] = (byte) uniquePos2;
                                // Entries move forward only after a duplicate has been skipped;
                                // without duplicates uniqueCount equals uniquePos and nothing is
                                // copied.
                                if (uniqueCount < uniquePos) {
                                    entries[uniquePos2] = key;
                                    entries[uniquePos2 ^ 1] = value;
                                }

                                ++uniqueCount;
                                break;
                            }

                            // A matching key is a duplicate: the newer value overwrites the stored
                            // one, the conflict is recorded, and uniqueCount does not grow, so the
                            // next unique key reuses this entry's position.
                            if (key.equals(entries[unsignedByte])) {
                                int otherPos = unsignedByte ^ 1;
                                Object existingValue = entries[otherPos];
                                Objects.requireNonNull(existingValue);
                                // Only the most recent duplicate is kept in tableResult.
                                tableResult = new DuplicateKey(key, value, existingValue);
                                entries[otherPos] = value;
                                break;
                            }

                            // Linear probing moves to the next slot and wraps around through the
                            // mask.
                            ++hash;
                        }
                    }

                    // Fewer unique keys than entries packs the table, the unique count and the
                    // last duplicate into an Object[] that is handled after the branches.
                    if (uniqueCount != entryCount) {
                        tableResult = new Object[]{byteTable, uniqueCount, tableResult};
                    } else {
                        tableResult = byteTable;
                    }
                } else if (tableSize > 32768) {
                    // Same probing as the byte branch, with int slots and -1 compared directly as
                    // the empty marker.
                    int[] intTable = new int[tableSize];
                    Arrays.fill(intTable, -1);
                    uniqueCount = 0;

                    for (uniquePos = 0; uniquePos < entryCount; ++uniquePos) {
                        int keyPos = uniquePos * 2;
                        int uniquePos2 = uniqueCount * 2;
                        Object key = entries[keyPos];
                        Objects.requireNonNull(key);
                        Object value = entries[keyPos ^ 1];
                        Objects.requireNonNull(value);
                        int hash = HashUtils.smear(key.hashCode());

                        while (true) {
                            int hashMasked = hash & mask;
                            int existingIndex = intTable[hashMasked];
                            if (existingIndex == -1) {
                                intTable[hashMasked] = uniquePos2;
                                if (uniqueCount < uniquePos) {
                                    entries[uniquePos2] = key;
                                    entries[uniquePos2 ^ 1] = value;
                                }

                                ++uniqueCount;
                                break;
                            }

                            if (key.equals(entries[existingIndex])) {
                                int otherPos = existingIndex ^ 1;
                                Object existingValue = entries[otherPos];
                                Objects.requireNonNull(existingValue);
                                tableResult = new DuplicateKey(key, value, existingValue);
                                entries[otherPos] = value;
                                break;
                            }

                            ++hash;
                        }
                    }

                    if (uniqueCount != entryCount) {
                        tableResult = new Object[]{intTable, uniqueCount, tableResult};
                    } else {
                        tableResult = intTable;
                    }
                } else {
                    uniqueCount = 0;
                    // Same probing with short slots, where -1 reads back as 65535 after masking.
                    short[] shortTable = new short[tableSize];
                    Arrays.fill(shortTable, (short) -1);

                    for (uniquePos = 0; uniquePos < entryCount; ++uniquePos) {
                        int keyPos = uniquePos * 2;
                        int uniquePos2 = uniqueCount * 2;
                        Object key = entries[keyPos];
                        Objects.requireNonNull(key);
                        Object value = entries[keyPos ^ 1];
                        Objects.requireNonNull(value);
                        int hash = HashUtils.smear(key.hashCode());

                        while (true) {
                            int hashMasked = hash & mask;
                            int hashKeyPos = shortTable[hashMasked] & '\uffff';
                            if (hashKeyPos == '\uffff') {
                                shortTable[hashMasked] = (short) uniquePos2;
                                if (uniqueCount < uniquePos) {
                                    entries[uniquePos2] = key;
                                    entries[uniquePos2 ^ 1] = value;
                                }

                                ++uniqueCount;
                                break;
                            }

                            if (key.equals(entries[hashKeyPos])) {
                                int otherPos = hashKeyPos ^ 1;
                                Object existingValue = entries[otherPos];
                                Objects.requireNonNull(existingValue);
                                tableResult = new DuplicateKey(key, value, existingValue);
                                entries[otherPos] = value;
                                break;
                            }

                            ++hash;
                        }
                    }

                    if (uniqueCount != entryCount) {
                        tableResult = new Object[]{shortTable, uniqueCount, tableResult};
                    } else {
                        tableResult = shortTable;
                    }
                }
            }

            // Example: entries a,1,b,2,a,3 with entryCount 3 store a at index 0 and b at index 2.
            // The second a finds index 0, records DuplicateKey(a, 3, 1) and sets entries[1] to 3,
            // leaving uniqueCount at 2. With a builder, the result is a=3, b=2 on the array
            // trimmed to four slots.
            if (!(tableResult instanceof Object[])) {
                return new RegularImmutableMap(tableResult, entries, entryCount);
            } else {
                Object[] tableInfo = (Object[]) tableResult;
                DuplicateKey duplicate = (DuplicateKey) tableInfo[2];
                if (builder == null) {
                    // Without a builder, any duplicate key stops construction with the exception
                    // built from the last duplicate.
                    throw duplicate.toException();
                } else {
                    builder.error = duplicate;
                    tableResult = tableInfo[0];
                    // tableSize is reused here to hold the unique count, not the slot count.
                    tableSize = (Integer) tableInfo[1];
                    // Trimming drops the stale tail that compaction left behind.
                    Object[] trimmedEntries = Arrays.copyOf(entries, tableSize * 2);
                    return new RegularImmutableMap(tableResult, trimmedEntries, tableSize);
                }
            }
        }
    }

    /**
     * Returns null for a null key, a missing key or an empty map; otherwise it probes from the
     * smeared hash until it finds the key or an empty slot. Each probe loop ends only at a match
     * or an empty slot, so every table needs at least one free slot.
     */
    @Override
    public final Object get(Object key) {
        Object foundValue = null;
        Object[] thisTable = this.table;
        if (key != null) {
            // A single-entry map carries no key table, so the size check must come before the
            // table lookup.
            if (this.size == 1) {
                Object singleKey = thisTable[0];
                Objects.requireNonNull(singleKey);
                if (singleKey.equals(key)) {
                    foundValue = thisTable[1];
                    Objects.requireNonNull(foundValue);
                }
            } else {
                Object thisKeyTable = this.keyTable;
                // A null key table with a size other than one means no entries, as in EMPTY, so
                // the result stays null.
                if (thisKeyTable != null) {
                    int hash;
                    int mask;
                    int hashKeyPos;
                    // The table's runtime array type, chosen when it was built, decides the slot
                    // width and the empty marker.
                    if (thisKeyTable instanceof byte[]) {
                        byte[] keyTable = (byte[]) thisKeyTable;
                        mask = keyTable.length - 1;

                        for (hash = HashUtils.smear(key.hashCode()); true; ++hash) {
                            hashKeyPos = hash & mask;
                            int hashNibble = keyTable[hashKeyPos] & 255;
                            if (hashNibble == 255) {
                                foundValue = null;
                                break;
                            }

                            // Slots hold key indexes, so the matching value is found one position
                            // later by XOR with 1.
                            if (key.equals(thisTable[hashNibble])) {
                                foundValue = thisTable[hashNibble ^ 1];
                                break;
                            }
                        }
                    } else if (thisKeyTable instanceof short[]) {
                        short[] keyTable = (short[]) thisKeyTable;
                        mask = keyTable.length - 1;

                        for (hash = HashUtils.smear(key.hashCode()); true; ++hash) {
                            hashKeyPos = hash & mask;
                            int hashNibble = keyTable[hashKeyPos] & '\uffff';
                            if (hashNibble == '\uffff') {
                                foundValue = null;
                                break;
                            }

                            if (key.equals(thisTable[hashNibble])) {
                                foundValue = thisTable[hashNibble ^ 1];
                                break;
                            }
                        }
                    } else {
                        int[] keyTable = (int[]) thisKeyTable;
                        mask = keyTable.length - 1;

                        for (hash = HashUtils.smear(key.hashCode()); true; ++hash) {
                            hashKeyPos = hash & mask;
                            int hashNibble = keyTable[hashKeyPos];
                            if (hashNibble == -1) {
                                foundValue = null;
                                break;
                            }

                            if (key.equals(thisTable[hashNibble])) {
                                foundValue = thisTable[hashNibble ^ 1];
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (foundValue == null) {
            return null;
        }
        return foundValue;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
