/*
 * Modifier node that receives pointer events, resumes suspended handlers waiting for a given pass,
 * and supplies density conversions to those handlers. onPointerEvent records the event, launches a
 * coroutine into resetJob if none is running, and calls dispatchPointerEvent. That method moves
 * the runs registered by runInPointerScope into awaitingRuns and resumes each run waiting on the
 * current pass: in forward order for ordinals 0 and 2, and in reverse order for ordinal 1. The
 * latest event whose changes are not all released is kept, so onCancelPointerInput can replay it
 * as released. Detaching, or a density or view-configuration change, cancels the coroutine; the
 * next event then launches a fresh one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputResetException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PointerInputNode extends ModifierNodeBase implements ChannelScope, UnitConverter, TimerListener
{
    /**
     * Holds the runs for the dispatch in progress: copied from pointerRunQueue at its start and
     * cleared at its end.
     */
    public final RunQueue awaitingRuns;
    /**
     * pointerRunQueue and queueLock are the same object, so the queue of registered runs is also
     * the monitor that guards it.
     */
    public final RunQueue pointerRunQueue;
    public final RunQueue queueLock;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    /**
     * Non-null while a launched coroutine is active; null means the next pointer event launches
     * one.
     */
    public CoroutineJob resetJob;
    /**
     * The last event that still had an unreleased change, or null once all of its changes were
     * released.
     */
    public InputEvent2 pendingEvent;
    /**
     * Starts as InputEventDefaults.INITIAL; replaced by each Initial-pass event and by a synthetic
     * cancel event.
     */
    public InputEvent2 previousEvent;
    /**
     * Holds the third argument of the most recent onPointerEvent call.
     */
    public long lastTimestamp;
    
    public PointerInputNode(final Object key1, final Object key2, final PointerInputEventHandler pointerInputHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = pointerInputHandler;
        this.previousEvent = InputEventDefaults.INITIAL;
        // Each queue starts with a 16-slot backing array.
        final RunQueue queueLock = new RunQueue(new PointerRun[16]);
        this.pointerRunQueue = queueLock;
        this.queueLock = queueLock;
        this.awaitingRuns = new RunQueue(new PointerRun[16]);
        this.lastTimestamp = 0L;
    }
    
    @Override
    public final long toSize(final long n) {
        return AppLog.toSize(n, this);
    }

    @Override
    public final void onPointerEvent(InputEvent2 pointerEvent, final InputSource pass, final long bounds) {
        this.lastTimestamp = bounds;
        if (pass == InputSource.Initial) {
            this.previousEvent = pointerEvent;
        }
        // The coroutine is launched lazily on the first event, and again after cancelResetJob has
        // cleared it.
        if (this.resetJob == null) {
            CoroutineScope coroutineScope = this.getCoroutineScope();
            NodeCoroutineBlock block = new NodeCoroutineBlock(this, null, 24);
            this.resetJob = CoroutineLauncher.launch(coroutineScope, null, LaunchMode.UNDISPATCHED, block, 1);
        }

        // Handlers receive the event before pendingEvent is recomputed from its changes.
        this.dispatchPointerEvent(pointerEvent, pass);
        List list = pointerEvent.changes;
        int size = list.size();
        int i = 0;

        // The event is kept only while some change has not been released.
        while (true) {
            // For changes [released, pressed], the loop stops at i = 1 and the event is kept; if
            // every change is released, i reaches size and the stored event becomes null.
            if (i >= size) {
                pointerEvent = null;
                break;
            }
            if (!PointerUtils.isReleased((SensorSample)list.get(i))) {
                break;
            }
            i++;
        }

        this.pendingEvent = pointerEvent;
    }

    @Override
    public final int roundToPx(float var1) {
        return AppLog.roundToPx(this, var1);
    }

    @Override
    public final float toPx(long var1) {
        return AppLog.toPx(var1, this);
    }

    @Override
    public final float dpToPx(float var1) {
        // Pixels are density times dp: with density 2.0, 5 dp gives 10 px.
        return this.getDensity() * var1;
    }

    @Override
    public final boolean sharesPointerInput() {
        return false;
    }

    @Override
    public final void onDetach() {
        this.cancelResetJob();
    }

    @Override
    public final float getDensity() {
        return ImagePainterUtils.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return ImagePainterUtils.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final long toDpSize(long var1) {
        return AppLog.toDpSize(var1, this);
    }

    @Override
    public final float textUnitToDp(long var1) {
        return SizeConverter.toDp(var1, this);
    }

    @Override
    public final long floatToSp(float var1) {
        // The value is converted from pixels to dp first, then passed to SizeConverter to produce
        // sp.
        return SizeConverter.toSp(this, this.floatToDp(var1));
    }

    @Override
    public final void onDensityChange() {
        // Cancelling here means the next event starts the handler again, under the new density.
        this.cancelResetJob();
    }

    @Override
    public final void onPlaced() {
    }

    @Override
    public final void onViewConfigurationChange() {
        this.cancelResetJob();
    }

    @Override
    public final long boundsExpansion() {
        return TimerDefaults.NONE;
    }

    /**
     * Wraps the caller's continuation in a cancellable one, registers a PointerRun for it, and
     * starts block as a coroutine whose receiver and completion are both the run. It returns that
     * continuation's getResult.
     */
    public final Object runInPointerScope(Function2 block, Continuation frame) {
        CancellableContinuation2 continuation = new CancellableContinuation2(1, SynchronizerBase.intercept(frame));
        continuation.initCancellability();
        PointerRun pointerRun = new PointerRun(this, continuation);
        // Because adding the run and starting its block both happen under queueLock, a concurrent
        // dispatch copies the queue either before the run exists or after its block has suspended
        // or finished.
        synchronized (this.queueLock) {
            this.pointerRunQueue.add(pointerRun);
            Continuation probeCoroutineCreated = SynchronizerBase.createCoroutine(pointerRun, pointerRun, block);
            Continuation safeContinuation = SynchronizerBase.intercept(probeCoroutineCreated);

            ContinuationRunner continuationRunner = new ContinuationRunner(safeContinuation, CoroutineMarkers.COROUTINE_SUSPENDED);
            continuationRunner.resumeWith(Unit.INSTANCE);
        }

        // If the caller's coroutine is cancelled, a CancelHandler holding the run is invoked.
        continuation.invokeOnCancellation(new CancelHandler(pointerRun, 17));
        return continuation.getResult();
    }

    public final void dispatchPointerEvent(InputEvent2 pointerEvent, InputSource pass) {
        // Working on a copy lets handlers resumed below register new runs without altering the
        // list being iterated.
        synchronized (this.queueLock) {
            RunQueue runQueue = this.awaitingRuns;
            runQueue.addAll(runQueue.size, this.pointerRunQueue);
        }

        try {
            int ordinal = pass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    RunQueue runQueue = this.awaitingRuns;
                    int index = runQueue.size - 1;
                    Object[] items = runQueue.content;
                    // The reverse walk runs only when its starting index lies inside the backing
                    // array.
                    if (index < items.length) {
                        for (; index >= 0; --index) {
                            PointerRun pointerRun = (PointerRun)items[index];
                            if (pass == pointerRun.awaitPass) {
                                CancellableContinuation2 continuation = pointerRun.continuation;
                                if (continuation != null) {
                                    // Clearing the continuation before resuming means one event
                                    // resumes a run at most once, and a re-entrant dispatch skips
                                    // it.
                                    pointerRun.continuation = null;
                                    continuation.resumeWith(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                // Any ordinal other than 0, 1 or 2 resumes nothing, but the finally block still
                // clears the copy.
                if (ordinal != 2) {
                    return;
                }
            }

            RunQueue runQueue = this.awaitingRuns;
            Object[] items = runQueue.content;
            int size = runQueue.size;

            for (int i = 0; i < size; ++i) {
                PointerRun pointerRun = (PointerRun)items[i];
                if (pass == pointerRun.awaitPass) {
                    CancellableContinuation2 continuation = pointerRun.continuation;
                    if (continuation != null) {
                        pointerRun.continuation = null;
                        continuation.resumeWith(pointerEvent);
                    }
                }
            }
        } finally {
            // Clearing in finally means a handler that throws cannot leave stale runs for the next
            // dispatch.
            this.awaitingRuns.clear();
        }
    }

    @Override
    public final void onCancelPointerInput() {
        // Nothing happens unless the pending event has at least one pressed change.
        InputEvent2 event = this.pendingEvent;
        if (event != null) {
            List list = event.changes;
            int size = list.size();

            for (int i = 0; i < size; ++i) {
                if (((SensorSample)list.get(i)).pressed) {
                    // Replay every change as released so that waiting handlers see a cancellation.
                    ArrayList<SensorSample> list1 = new ArrayList<>(list.size());
                    int size1 = list.size();

                    for (int i1 = 0; i1 < size1; ++i1) {
                        SensorSample pointerInputChange = (SensorSample)list.get(i1);
                        long id = pointerInputChange.id;
                        long uptimeMillis = pointerInputChange.uptimeMillis;
                        long position = pointerInputChange.position;
                        float pressure = pointerInputChange.pressure;
                        boolean isDown = pointerInputChange.pressed;
                        int type = pointerInputChange.type;
                        // Each copy keeps the id, pressure and type; it passes position and time
                        // twice, false in the fourth slot, and the original pressed flag in two
                        // later slots.
                        list1.add(new SensorSample(id, position, uptimeMillis, false, pressure, position, uptimeMillis, isDown, isDown, type, 0L));
                    }

                    InputEvent2 cancelEvent = new InputEvent2(list1, null);
                    this.previousEvent = cancelEvent;
                    // Sending the cancel event through Initial, Main and Final in turn reaches
                    // every waiting run, whichever pass it awaits.
                    this.dispatchPointerEvent(cancelEvent, InputSource.Initial);
                    this.dispatchPointerEvent(cancelEvent, InputSource.Main);
                    this.dispatchPointerEvent(cancelEvent, InputSource.Final);
                    // Clearing pendingEvent makes a repeated cancel a no-op until a new pressed
                    // event arrives.
                    this.pendingEvent = null;
                    return;
                }
            }
        }
    }

    /**
     * Does nothing when no coroutine is active. Otherwise it cancels the coroutine with
     * PointerInputResetException and clears the field so the next event relaunches it.
     */
    public final void cancelResetJob() {
        AwaitableResult job = this.resetJob;
        if (job != null) {
            job.cancelWith(new PointerInputResetException());
            this.resetJob = null;
        }
    }

    @Override
    public final float intToDp(int var1) {
        return var1 / this.getDensity();
    }

    @Override
    public final float floatToDp(float var1) {
        // Dp is pixels divided by density: with density 2.0, 10 px gives 5 dp.
        return var1 / this.getDensity();
    }
}
