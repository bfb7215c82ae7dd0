/*
 * Bundles two object arguments, a long and an int kind into one callback that serves several
 * unrelated interfaces. Each interface method casts the stored fields to the types it needs, so an
 * instance only fits the interface whose argument types it was built with; a mismatch fails with
 * ClassCastException. The long acts as a timeout, a count increment, a time offset or a
 * pass-through value depending on the method. The two constructors fill the same fields and differ
 * only in parameter order.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ContinuationTask implements Continuation, FutureAttacher, ListenerSet.Event,
        io.bidmachine.media3.common.util.ListenerSet.Event, DatabaseCallback, ResultSink, DeferredConsumer,
        com.zmaticoo.sdk.video.exo.util.m {
    /**
     * Typed per method: a future, log source, form components, event time or string key; argument2
     * likewise holds the executor, drop reason, event source, map or payload.
     */
    public final Object argument;
    public final Object argument2;
    public final long delay;
    /**
     * Read only by invoke, where 2 picks the exoplayer collector and any other value picks the
     * bidmachine media3 one.
     */
    public final int kind;

    public ContinuationTask(Object obj, long j, Object obj2, int i) {
        this.kind = i;
        this.argument = obj;
        this.delay = j;
        this.argument2 = obj2;
    }

    /**
     * Attaches a timeout to the future: completion is forwarded to the completer, and a
     * still-pending future also gets a TimeoutTask scheduled on argument2 after delay
     * milliseconds. The returned string only describes the future.
     */
    @Override
    public final Object call(CallbackCompleter completer) {
        ListenableFuture listenableFuture = (ListenableFuture) this.argument;
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.argument2;
        FutureUtils.addCompletionListener(true, listenableFuture, completer, SchedulerProvider.executor());
        if (!listenableFuture.isDone()) {
            long j = this.delay;
            ScheduledFuture schedule = scheduledExecutorService.schedule(new TimeoutTask(completer, listenableFuture, j), j, TimeUnit.MILLISECONDS);
            // The scheduled handle goes to a listener that runs when the future completes, on the
            // same executor as the completion listener.
            listenableFuture.addListener(new LayoutRunnable(schedule, 11), SchedulerProvider.executor());
        }
        return "TimeoutFuture[" + listenableFuture + "]";
    }

    @Override
    public final void a_6(Object obj) {
        com.zmaticoo.sdk.video.exo.analytics.d.a((com.zmaticoo.sdk.video.exo.analytics.a) this.argument, this.argument2,
                this.delay, (com.zmaticoo.sdk.video.exo.analytics.b) obj);
    }

    /**
     * Adds delay to the drop counter of the (log source, reason) row, or creates the row with
     * delay as its count when none exists. For example, an existing count of 5 with delay 3
     * becomes 8.
     */
    @Override
    public final Object apply(Object obj) {
        boolean z;
        String logSource = (String) this.argument;
        LogEventDropReason reason = (LogEventDropReason) this.argument2;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int i = reason.number;
        Cursor query = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(i)});
        // Closed in finally so the cursor is released even if getCount throws; only whether a row
        // exists is used.
        try {
            if (query.getCount() > 0) {
                z = true;
            } else z = false;
        } finally {
            query.close();
        }
        long j = this.delay;
        if (!z) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(i));
            contentValues.put("events_dropped_count", Long.valueOf(j));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            // Increments in place; the log source and reason number stay bound parameters, in the
            // same text form as the lookup.
            database.execSQL(CommonHelpers.concatLong(j, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[]{logSource, Integer.toString(i)});
        }
        return null;
    }

    /**
     * Hands the string argument, delay and argument2 to the recorder taken from the deferred
     * value.
     */
    @Override
    public final void consume(DeferredValue deferred) {
        ((EventRecorder) deferred.get()).record((String) this.argument, this.delay, (RecordedEvent) this.argument2);
    }

    /**
     * Enqueues argument2 as a TimedEvent due at the time source's reading plus delay; a reading of
     * 1000 with delay 500 gives 1500.
     */
    @Override
    public final Object execute() {
        FormComponents components = (FormComponents) this.argument;
        EventSource3 eventSource3 = (EventSource3) this.argument2;
        EventStoreHelper store = (EventStoreHelper) components.eventStore;
        long eventTime = ((TimeSource) components.timeSource).getTime() + this.delay;
        store.enqueue(new TimedEvent(eventTime, eventSource3));
        return null;
    }

    /**
     * Forwards event time, argument2 and delay, with the listener, to the collector chosen by
     * kind.
     */
    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 2:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.argument;
                Object obj2 = this.argument2;
                long j = this.delay;
                DefaultAnalyticsCollector.P(eventTime, obj2, j, (AnalyticsListener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.argument;
                Object obj3 = this.argument2;
                long j2 = this.delay;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.s0(eventTime2, obj3, j2, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Passes the finished task, delay and map to components.onTaskComplete and returns its result.
     */
    @Override
    public final Object then(Task task) {
        FormComponents components = (FormComponents) this.argument;
        long j = this.delay;
        HashMap hashMap = (HashMap) this.argument2;
        return components.onTaskComplete(task, j, hashMap);
    }

    public ContinuationTask(Object obj, Object obj2, long j, int i) {
        this.kind = i;
        this.argument = obj;
        this.argument2 = obj2;
        this.delay = j;
    }
}
