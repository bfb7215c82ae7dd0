/*
 * Caches a derived value together with a hash of the state records it read, so a later reader can
 * tell whether the value is still current. isValid first compares the snapshot time and write
 * count stamped on the record, and only when either has moved does it call computeHash to rehash
 * every dependency that map marks with 1. The map, value and hash travel together through
 * copyFrom, while lastTime and version stay with each record. Reads and writes of map and of the
 * stamps are done under SnapshotKt.lock.
 */
package unnamed;

public final class CachedState extends StateRecord {

    /**
     * Dependencies of the cached value, keyed by state object; only entries whose int value is 1
     * contribute to the hash.
     */
    public HashTable map = DefaultsHolder.EMPTY;
    /**
     * SENTINEL means no value has been computed yet, and isValid reports such a record as invalid
     * whatever its hash.
     */
    public Object value = SENTINEL;
    public int hash;
    /**
     * Time and write count of the last read state that validated this record; when both match,
     * isValid skips rehashing.
     */
    public long lastTime;
    public int version;

    public static final Object SENTINEL = new Object();

    public CachedState(long j) {
        super(j);
    }

    /**
     * lastTime and version are not copied, so the target keeps its own stamps and rehashes on its
     * next isValid unless they already match the read state.
     */
    @Override
    public final void copyFrom(StateRecord stateRecord) {
        CachedState cachedState = (CachedState) stateRecord;
        this.map = cachedState.map;
        this.value = cachedState.value;
        this.hash = cachedState.hash;
    }

    @Override
    public final StateRecord createInstance(long j) {
        return new CachedState(j);
    }

    public final boolean isValid(StateHolder5 derivedState, StateSource readState) {
        Object lock = SnapshotKt.lock;
        boolean z;
        boolean changed;
        // Only the stamp comparison runs under the lock; the hash is computed after it is
        // released, and computeHash takes the lock itself just to read the map.
        synchronized (lock) {
            long j = this.lastTime;
            long time = readState.getTime();
            z = true;
            if (j == time && this.version == readState.getWriteCount()) {
                changed = false;
            } else {
                changed = true;
            }
        }
        // The hash is recomputed only when the stamps differ; with equal stamps an already
        // computed value is accepted as is.
        if (this.value == SENTINEL || changed && this.hash != computeHash(derivedState, readState)) {
            z = false;
        }
        // Restamping after a successful check lets the next call with the same read state return
        // true without hashing.
        if (z && changed) {
            synchronized (lock) {
                this.lastTime = readState.getTime();
                this.version = readState.getWriteCount();
            }
        }
        return z;
    }

    public final int computeHash(StateHolder5 derivedState, StateSource readState) {
        HashTable map;
        synchronized (SnapshotKt.lock) {
            map = this.map;
        }
        int hashCode = 7;
        // An empty map leaves the hash at 7 and does not notify the listeners; metadata with fewer
        // than two words also leaves it at 7.
        if (map.size != 0) {
            ObserverVector observers = androidx.compose.runtime.SnapshotStateKt.derivedStateObservers();
            Object[] content = observers.content;
            int observerCount = observers.size;
            for (int i = 0; i < observerCount; i++) {
                ((DerivedStateListener) content[i]).start();
            }
            // Listeners get start before any dependency is read and done in the finally block, so
            // done still runs if reading a record throws.
            try {
                Object[] keys = map.keys;
                int[] values = map.values;
                long[] metadata = map.metadata;
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    hashCode = 7;
                    int i2 = 0;
                    while (true) {
                        long j = metadata[i2];
                        // Each metadata word covers eight slots, one byte per slot; a group that
                        // fails this mask test is skipped without scanning its slots.
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            // Number of slots in this group (the last group may be partial)
                            int slotCount = 8 - (~(i2 - lastIndex) >>> 31);
                            // For i2 below lastIndex, i2 - lastIndex is negative, its complement
                            // is non-negative and the shift gives 0, so 8 slots are scanned; at i2
                            // == lastIndex the complement of 0 is -1, the shift gives 1, so 7
                            // slots are scanned.
                            for (int i3 = 0; i3 < slotCount; i3++) {
                                // The low byte of j belongs to the current slot; only a value
                                // below 128 makes the slot's key and value be read, and j >>= 8
                                // moves on to the next slot's byte.
                                if ((j & 255) < 128) {
                                    int i4 = i2 << 3;
                                    int i5 = i4 + i3;
                                    Object mutation = keys[i5];
                                    int identityMutation = values[i5];
                                    TrackedStateObject stateObject = (TrackedStateObject) mutation;
                                    if (identityMutation == 1) {
                                        StateRecord readable;
                                        if (stateObject instanceof StateHolder5) {
                                            StateHolder5 derivedState2 = (StateHolder5) stateObject;
                                            // For a derived dependency the hash uses the record
                                            // that currentRecord returns for this read state, not
                                            // just the readable record.
                                            CachedState stateRecord = (CachedState) SnapshotKt.readable(derivedState2.firstRecord, readState);
                                            readable = derivedState2.currentRecord(stateRecord, readState, false, derivedState2.calculation);
                                        } else {
                                            readable = SnapshotKt.readable(stateObject.firstStateRecord(), readState);
                                        }
                                        // Mixes the record's identity hash and both halves of its
                                        // snapshotId; for a hash of 7, identity 100 and snapshotId
                                        // 5 the result is (7*31 + 100)*31 + 5 = 9832.
                                        hashCode = (hashCode * 31 + System.identityHashCode(readable)) * 31;
                                        hashCode += (int) (readable.snapshotId ^ (readable.snapshotId >>> 32));
                                    }
                                }
                                j >>= 8;
                            }
                            // A group with fewer than 8 slots is the last one, so the scan ends
                            // there.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i2 == lastIndex) {
                            break;
                        }
                        i2++;
                    }
                }
            } finally {
                Object[] content2 = observers.content;
                int observerCount2 = observers.size;
                for (int i = 0; i < observerCount2; i++) {
                    ((DerivedStateListener) content2[i]).done();
                }
            }
        }
        return hashCode;
    }
}
