/*
 * Implements one async step whose behaviour is picked by the integer type and fed by two untyped
 * inputs. Type 0 dispatches an inner task, type 1 builds a chain of futures, type 2 writes a value
 * and records pending state, and type 3 schedules a function. Any other type runs a delegate
 * function inside a trace frame. Type 1 wraps its handlers and builds a type-3 instance, so its
 * chain runs through the other cases. Every future stage is chained on DirectExecutor, so each
 * stage runs on the thread that completes the stage before it.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The meaning of input1 and input2 depends on type, and each case casts them to the types it
 * expects, so a wrong pairing fails with ClassCastException only when apply runs.
 */
public final class ChainedAsyncFunction implements AsyncFunction {
    public final int type;
    public final Object input1;
    public final Object input2;

    public ChainedAsyncFunction(int type, Object input1, Object input2) {
        this.type = type;
        this.input1 = input1;
        this.input2 = input2;
    }

    @Override
    public final ListenableFuture apply(final Object token) throws IOException, ExecutionException {
        switch (type) {
            case 0: {
                TaskContext config = (TaskContext) input1;
                TaskDirectiveBase task = (TaskDirectiveBase) input2;

                // The task is handed to the dispatcher from the context's supplier, and the
                // dispatcher's future is returned unchanged.
                ListenableFuture workState = ((Dispatcher) config.supplier.get()).dispatch(new InnerTask(config, task));

                return workState;
            }
            case 1: {
                List workTasks = (List) input1;
                // In this case the token, not a field, supplies the processor whose store and
                // scheduler drive the chain.
                TaskProcessor taskProcessor = (TaskProcessor) token;
                int taskCount = workTasks.size();

                final ArrayList taskWrappers = new ArrayList(taskCount);
                Iterator taskIter = workTasks.iterator();
                if (taskIter.hasNext()) {
                    throw ElementErrors.unexpected(taskIter);
                }

                final ChainedAsyncFunction errorHandler = LogConfig.wrap(new Collector(this, taskWrappers, taskCount));

                DirectExecutor directExecutor = DirectExecutor.INSTANCE;

                // The chain runs in order: store snapshot, then the type-3 step that schedules
                // errorHandler, then Unwrapper, then successHandler. Cancelling the returned
                // future does not cancel the snapshot, because the snapshot is wrapped as
                // non-cancellation-propagating.
                ListenableFuture durationFuture = taskProcessor.service.store.snapshot();
                ListenableFuture filteredFuture = FutureUtils2.nonCancellationPropagating(durationFuture);
                final ChainedAsyncFunction executeHandler = LogConfig.wrap(new ChainedAsyncFunction(3, taskProcessor, errorHandler));
                ListenableFuture resultFuture = FutureUtils2.transformAsync(filteredFuture, executeHandler, directExecutor);
                ListenableFuture innerFuture = FutureUtils2.transform(resultFuture, new Unwrapper(), directExecutor);

                final ChainedAsyncFunction successHandler = LogConfig.wrap(new Collector(this, taskCount, taskWrappers));
                ListenableFuture finalFuture = FutureUtils2.transformAsync(innerFuture, successHandler, directExecutor);

                return finalFuture;
            }
            case 2: {
                AppPickerBinding binding = (AppPickerBinding) this.input1;
                PendingState state = (PendingState) this.input2;

                // getDone expects the slots future to have finished already; the Uri it holds is
                // where the token is written.
                Uri outputUri = (Uri) FutureUtils2.getDone((ListenableFuture) binding.slots);
                binding.writeAtomically(outputUri, token);

                // pendingFuture is set while holding the sortKeys monitor, so other code that
                // locks the same object sees a consistent value.
                synchronized (binding.sortKeys) {
                    binding.pendingFuture = state;
                }

                // The token is passed through as an already-completed future, so later stages get
                // the value that was just written.
                return FutureUtils2.immediateValueFuture(token);
            }
            case 3: {
                TaskProcessor taskProcessor = (TaskProcessor) this.input1;
                ChainedAsyncFunction function = (ChainedAsyncFunction) this.input2;

                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                // input2 is scheduled on the processor's scheduler and the scheduler's future is
                // returned as it is.
                ListenableFuture resultFuture = taskProcessor.service.scheduler.schedule(function, directExecutor);

                return resultFuture;
            }
            default: {
                TraceFrame frame = (TraceFrame) this.input1;
                ResultHolder holder = Traces.createHolder();
                // swap installs the given frame and returns the one it replaced, so the finally
                // block can put that frame back.
                TraceFrame previousFrame = Traces.swap(holder, frame);

                ListenableFuture result;
                AsyncFunction asyncFunction = (AsyncFunction) this.input2;
                try {
                    result = asyncFunction.apply(token);
                    // A null from the delegate is turned into IllegalStateException, which the
                    // catch below records and rethrows like any other failure.
                    if (result == null) {
                        throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
                    }
                } catch (final Throwable e) {
                    // The throwable is recorded while the frame is still installed and is then
                    // rethrown unchanged.
                    ThrowableTraceRecorder.recordThrowable(e);
                    throw e;
                } finally {
                    // This runs on success and on failure alike, so the caller's frame is always
                    // restored.
                    Traces.swap(holder, previousFrame);
                }

                return result;
            }
        }

    }

    @Override
    public String toString() {
        switch (type) {
            case 4: {
                AsyncFunction delegate = (AsyncFunction) this.input2;
                int delegateLength = delegate.toString().length();

                // The extra 14 covers the 13 characters of "propagating=[" and the closing
                // bracket.
                StringBuilder builder = new StringBuilder(delegateLength + 14);
                builder.append("propagating=[");

                builder.append(delegate);
                builder.append("]");

                String resultString = builder.toString();

                return resultString;
            }
            default: {
                String res = super.toString();
                return res;
            }
        }
    }
}
