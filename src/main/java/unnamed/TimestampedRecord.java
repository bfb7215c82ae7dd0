/*
 * RecordBase subtype that adds one mutable timestamp, which is 0 until set.
 */
package unnamed;

public final class TimestampedRecord extends RecordBase {
    public long timestamp;
}
