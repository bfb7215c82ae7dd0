/*
 * Snapshot-backed int state. The value is kept in IntStateRecord objects reached from stateRecord.
 * Reads go through SnapshotKt.readable, and writes obtain a writable record under SnapshotKt.lock
 * and then notify. The generic getValue and setValue box and unbox through the int methods.
 */
package unnamed;

public abstract class MutableIntState extends StateObjectBase implements ValueProvider, MutableState, Cell {
    public IntStateRecord stateRecord;

    @Override
    public final StateRecord getFirstRecord() {
        return this.stateRecord;
    }

    @Override
    public final void setFirstRecord(StateRecord stateRecord) {
        this.stateRecord = (IntStateRecord) stateRecord;
    }

    @Override
    public final StateSource getDescriptor() {
        return SwitchableHandler.INSTANCE;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // The first record is ignored; the second is kept only when it holds the same value as the
        // third, e.g. both 5, and any difference returns null so no merged record is produced.
        int i = ((IntStateRecord) stateRecord2).value;
        if (i == ((IntStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    public final int getCurrentValue() {
        return ((IntStateRecord) SnapshotKt.readable(this.stateRecord, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        // A non-Number argument throws ClassCastException, and fractions truncate through
        // intValue, so 2.9 stores 2.
        setIntValue(((Number) obj).intValue());
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getCurrentValue());
    }

    public final void setIntValue(int i) {
        IntStateRecord intStateRecord = (IntStateRecord) SnapshotKt.current(this.stateRecord);
        // An equal value skips the whole write, so no record is obtained and no write notification
        // is sent.
        if (intStateRecord.value != i) {
            IntStateRecord intStateRecord2 = this.stateRecord;
            Object obj = SnapshotKt.lock;
            SnapshotHandle snapshot;
            // The snapshot and the record written for it are fetched under one lock, so the value
            // lands in the record of the same snapshot that is notified afterwards.
            synchronized (obj) {
                snapshot = SnapshotKt.currentSnapshot();
                ((IntStateRecord) SnapshotKt.overwritableRecord(intStateRecord2, this, snapshot, intStateRecord)).value = i;
            }
            // Notification runs after the lock is released.
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((IntStateRecord) SnapshotKt.current(this.stateRecord)).value + ")@" + hashCode();
    }
}
