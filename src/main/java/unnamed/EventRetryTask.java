/*
 * Holds one of two jobs, chosen by kind: delayed submission of a task to a scheduler's executor,
 * or a retry bookkeeping pass over stored events. The four-argument constructor sets kind 2 for
 * the event pass that execute runs. The other constructor's kind picks Runnable or Callable
 * handling in schedule. The general fields hold different types per job, so each method casts them
 * back to what its constructor stored.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements Schedulable, GuardedWork {

  public final int kind;
  public final Object target;
  public final Object task;
  public final Object unit;
  public final long delayMillis;

  public EventRetryTask(
      final FormComponents persistedData,
      final Iterable failedEvents,
      final EventSource3 transportContext,
      final long backendNextCallTimestamp) {
    kind = 2;
    this.target = persistedData;
    this.task = failedEvents;
    this.unit = transportContext;
    this. delayMillis = backendNextCallTimestamp;
  }

  public EventRetryTask(SchedulerHolder2 scheduledExecutorService, Object task, long j, TimeUnit timeUnit, int kind) {
    this.kind = kind;
    target = scheduledExecutorService;
    this.task = task;
    this.delayMillis = j;
    this.unit = timeUnit;
  }

  @Override
  public ScheduledFuture schedule(CallableHolder callableHolder) {
    // Kind 0 treats task as a Runnable wrapped in ScheduledRunnableTask. Every other kind treats
    // it as a Callable wrapped in TaskCallable2. Both wrappers receive the sequencer and the
    // caller's holder.
    switch (kind) {
      default:
        SchedulerHolder2 executionSequencer = (SchedulerHolder2) target;
        Callable callable = (Callable) task;
        TimeUnit timeUnit = (TimeUnit) unit;
        long delay = delayMillis;
        return executionSequencer.executor.schedule(
          new TaskCallable2(executionSequencer, callable, callableHolder, 0),
          delay, timeUnit);
      case 0:
        SchedulerHolder2 executionSequencer2 = (SchedulerHolder2) target;
        Runnable runnable = (Runnable) task;
        TimeUnit timeUnit2 = (TimeUnit) unit;
        return executionSequencer2.executor.schedule(new ScheduledRunnableTask(executionSequencer2, runnable, callableHolder, 1),
          delayMillis, timeUnit2);
    }
  }

  @Override
  public Object execute() {
    FormComponents formComponents = (FormComponents) this.target;
    Iterable items = (Iterable) this.task;
    EventSource3 eventSource3 = (EventSource3) this.unit;
    EventStoreHelper eventStoreHelper = (EventStoreHelper) formComponents.eventStore;

    // With no event ids the database is left alone, but the next call time below is still
    // recorded.
    if (items.iterator().hasNext()) {
      String deleteQuery = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
              + EventStoreHelper.toInClause(items);
      SQLiteDatabase database = eventStoreHelper.getDatabase();
      database.beginTransaction();
      try {
        database.compileStatement(deleteQuery).execute();
        // Counting runs before the delete, so each transport's dropped events are recorded before
        // rows whose attempt count reached 16 disappear.
        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
        try {
          while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStoreHelper.recordLogEventDropped(count, LogEventDropReason.MAX_RETRIES_REACHED, string);
          }
        } finally {
          cursor.close();
        }
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        database.setTransactionSuccessful();
      } finally {
        // Unless setTransactionSuccessful was reached, endTransaction rolls back, so the increment
        // and the delete are undone together on failure.
        database.endTransaction();
      }
    }

    // Example: a clock reading 1000 and delayMillis 500 store a next call time of 1500 for this
    // event source.
    long scheduleTime = ((Clock) formComponents.clock).getTime() + this.delayMillis;
    eventStoreHelper.recordNextCallTime(new NextCallRecord(scheduleTime, eventSource3));
    return null;
  }
}
