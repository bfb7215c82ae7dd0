/*
 * Runs updates one after another. update queues a step on the current state future, then an
 * UpdateTask that combines that state, the wrapped request and the context; both go on serialQueue
 * with an inline executor. The outcome is mapped through ResultMapper and recorded in a trace
 * span. Listeners are kept in a list guarded by lock, and the constructor registers the first one.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class UpdateCoordinator {
    public final AdConfigStore stateStore = new AdConfigStore(new ServiceTaskHolder(this));
    public final Object lock = new Object();
    public List listeners = new ArrayList<>();
    public final AppPickerBinding binding;
    public final UpdateFunction updateFunction;
    public final String name;
    public final AdConfigStore configStore;
    public final DrmErrorHandler serialQueue;
    public final Tracer tracer;

    public UpdateCoordinator(AppPickerBinding binding, UpdateFunction updateFunction) {
        this.binding = binding;
        this.updateFunction = updateFunction;
        // The name is binding.rootView cast to String; any other type throws ClassCastException.
        this.name = (String) binding.rootView;
        this.configStore = new AdConfigStore(new ConsentRequestData(binding));
        this.serialQueue = new DrmErrorHandler(13);
        this.tracer = new Tracer();
        this.addListener(new ChainedAsyncFunction(this, 4));
    }

    public final void addListener(UpdateListener listener) {
        // Adds hold lock so concurrent callers cannot corrupt the ArrayList; code that reads
        // listeners must hold the same lock.
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    public final TransformedFuture update(UpdateRequest request, UpdateContext context) {
        TracedFunction task = LogConfig.wrapCallable(new ChainedAsyncFunction(request, 3));
        TimeSource ticker = Tickers.SYSTEM;
        NullChecks.checkNotNull(ticker, "ticker");
        ticker.read();
        // String.valueOf keeps concat safe for a null name, in which case the span is called
        // "Update null".
        String label = String.valueOf(this.name);
        TraceSpan span = this.tracer.beginSpan("Update ".concat(label));
        TransformedFuture result;
        try {
            SettableResult current = this.stateStore.currentFuture();
            DrmErrorHandler queue = this.serialQueue;
            FutureStep step = new FutureStep(current, 13);
            InlineExecutor executor = InlineExecutor.INSTANCE;
            // The state step is enqueued ahead of the UpdateTask on the same queue.
            queue.enqueue(step, executor);
            ListenableFuture future = queue.enqueue(LogConfig.wrapAsync(new UpdateTask(this, current, task, context, 29)), executor);
            FutureUtils2.propagateCancellation(future, current);
            FutureUtils2.validate(this.updateFunction);
            result = FutureUtils2.transform(future, new ResultMapper(), executor);
            span.attachFuture(result);
        }
        catch (Throwable e) {
            try {
                span.close();
            }
            catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        span.close();
        return result;
    }
}
