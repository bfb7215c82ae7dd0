/*
 * Serves a single stored millisecond timestamp through three callback interfaces. Used as a
 * database callback, it reads the last metrics upload time and pairs it with the stored timestamp.
 * As a position supplier it returns the timestamp, and as an eviction function it passes it to the
 * bandwidth statistic.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class LastUploadTimeSupplier implements ResultSink, SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long timestampMs;

    public LastUploadTimeSupplier(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object apply(Object database) {
        long logStartMs = timestampMs;
        String[] selectionArgs = new String[0];

        // The query reads one column from at most one row, and there are no selection arguments to
        // bind.
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", selectionArgs);
        try {
            Cursor cursor2 = (Cursor) cursor;
            cursor2.moveToNext();
            long lastUploadTimestamp = cursor2.getLong(0);

            // The stats hold the stored upload time first and this object's timestamp second.
            EventStoreStats stats = new EventStoreStats(lastUploadTimestamp, logStartMs);

            return stats;
        } finally {
            // The cursor is closed on every path, including when reading the row throws.
            cursor.close();
        }

    }

    @Override
    public long get() {
        return timestampMs;
    }

    @Override
    public boolean shouldEvictSample(final Deque deque) {
        // Whether a sample is evicted is left to the statistic's helper, which receives the stored
        // timestamp and the sample deque.
        return SlidingWeightedAverageBandwidthStatistic.b(timestampMs, deque);
    }
}
