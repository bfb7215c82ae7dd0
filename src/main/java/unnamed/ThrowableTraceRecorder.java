/*
 * Attaches a snapshot of the active trace to throwables, kept in weak maps keyed by the throwable
 * so entries go away once it is collected. recordThrowable first checks whether the throwable or
 * any of its causes is already in recordedThrowables, and if so stops there. Otherwise it reuses a
 * trace stored for a cause, or snapshots the current span chain into a WorkSpecKey of span names,
 * extras and root trace id. Each map is accessed only under its own lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ThrowableTraceRecorder {
    public static final WeakHashMap throwableTraces = new WeakHashMap<>();
    public static final WeakHashMap recordedThrowables = new WeakHashMap<>();

    public static void recordThrowable(Throwable throwable) {
        boolean alreadyRecorded;
        WeakHashMap weakHashMap = recordedThrowables;
        synchronized (weakHashMap) {
            Throwable cause = throwable;
            while (true) {
                if (cause == null) {
                    alreadyRecorded = false;
                    break;
                } else if (weakHashMap.containsKey(cause)) {
                    alreadyRecorded = true;
                    break;
                } else {
                    cause = cause.getCause();
                }
            }
            // The throwable is stored even when a cause was found, so a later call with the same
            // throwable stops at the first step of the loop.
            weakHashMap.put(throwable, Boolean.valueOf(alreadyRecorded));
        }
        if (!alreadyRecorded) {
            // Stays null unless a cause already carries a trace, which is then shared
            IdLambda traced = null;
            WeakHashMap weakHashMap2 = throwableTraces;
            synchronized (weakHashMap2) {
                Throwable tracedCause = throwable;
                while (true) {
                    if (tracedCause == null) {
                        break;
                    } else if (weakHashMap2.containsKey(tracedCause)) {
                        // A wrapper of a cause that already has a trace shares that cause's
                        // WorkSpecKey, so both map to the same trace.
                        weakHashMap2.put(throwable, (WorkSpecKey) weakHashMap2.get(tracedCause));
                        // traced serves only as a non-null marker that a trace was copied.
                        traced = new IdLambda(11);
                        break;
                    } else {
                        tracedCause = tracedCause.getCause();
                    }
                }
            }
            if (traced == null) {
                // With no current span, nothing is stored for this throwable.
                TraceSpan span = TraceManager.get().currentSpan;
                if (span != null) {
                    ArrayList spans = new ArrayList();
                    // Walks parent links from the current span up to the root, so spans.get(0) is
                    // the current span.
                    while (span != null) {
                        spans.add(span);
                        span = ((SpanRecord) span).parent;
                    }
                    UUID rootTraceId = ((SpanRecord) ((TraceSpan) spans.get(0))).rootTraceId;
                    if (rootTraceId == null) {
                        Logger2.error("Null rootTraceId");
                        // Without a root id the throwable gets no trace, though it is already
                        // marked in recordedThrowables.
                        return;
                    }
                    ((TraceSpan) spans.get(0)).getClass();
                    ed4 extras = jd4.s(spans.size());
                    ed4 spanNames = jd4.s(spans.size());
                    // Names and extras are appended in the same pass, so their lists stay aligned
                    // index by index.
                    for (TraceSpan traceSpan : (List<TraceSpan>) yr3.c(spans)) {
                        spanNames.a(((SpanRecord) traceSpan).name);
                        extras.a(traceSpan.extra());
                    }
                    WeakHashMap weakHashMap3 = throwableTraces;
                    synchronized (weakHashMap3) {
                        dg7 spanNameList = spanNames.g();
                        if (spanNameList == null) {
                            throw new NullPointerException("Null spansNames");
                        }
                        dg7 extraList = extras.g();
                        if (extraList == null) {
                            throw new NullPointerException("Null extras");
                        }
                        weakHashMap3.put(throwable, new WorkSpecKey(spanNameList, extraList, rootTraceId));
                    }
                }
            }
        }
    }
}
