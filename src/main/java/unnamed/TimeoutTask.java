/*
 * A Callable with two behaviours chosen by kind. Kind 0 submits a HostTask built from the host,
 * key and timeout to the host's serial executor and returns what submit returns. Kind 1 fails the
 * completer with a TimeoutException that names the future and the timeout.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutTask
        implements Callable {

    public final int kind;
    public final long timeoutMillis;
    /**
     * Holds the String key for kind 0 or the ListenableFuture for kind 1; call casts it to match.
     */
    public final Object future;
    public final Object owner;

    public TimeoutTask(CallbackCompleter callbackCompleter, ListenableFuture listenableFuture, long timeoutMillis) {
        kind = 1;
        owner = callbackCompleter;
        future = listenableFuture;
        this.timeoutMillis = timeoutMillis;
    }

    public TimeoutTask(TimeoutHost host, long timeoutMillis, String key) {
        kind = 0;
        this.owner = host;
        this.timeoutMillis = timeoutMillis;
        this.future = key;
    }

    @Override
    public final Object call() {
        int i = kind;
        Object obj = future;
        switch (i) {
            case 0:
                TimeoutHost host = (TimeoutHost) owner;
                return ((SerialTaskExecutor) host.executorHolder.executor).submit(new HostTask(host, timeoutMillis, (String) obj, 0));
            // Any kind other than 0 takes the timeout path.
            default:
                ListenableFuture listenableFuture = (ListenableFuture) obj;
                CallbackCompleter callbackCompleter = (CallbackCompleter) this.owner;
                // For example, with timeoutMillis 500 the message ends "is not done within 500
                // ms."
                TimeoutException exception = new TimeoutException("Future[" + listenableFuture + "] is not done within " + timeoutMillis + " ms.");
                return callbackCompleter.setException(exception);
        }
    }

}
