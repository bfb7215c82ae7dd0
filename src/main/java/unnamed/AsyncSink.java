/*
 * Buffers outgoing bytes under a shared lock and moves the real work onto a TaskExecutor: write
 * appends to the buffer and schedules at most one write task at a time, flush schedules at most
 * one flush task, and close schedules a closing task once. becomeConnected must run first, because
 * write closes the stored socket once the counted bytes pass the limit. The writing and flushing
 * flags let later calls only append while a task is still pending.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/** A {@link DataSink} that hands writes, flushes and closes over to an executor. */
public final class AsyncSink implements DataSink {
    /**
     * Guards buffer, the writing and flushing flags and the byte counters; the scheduled tasks
     * receive this sink, so they can take the same lock.
     */
    public final Object lock = new Object();
    public final Buffer2 buffer = new Buffer2();
    public final int bufferLimit;
    public final TaskExecutor executor;
    public final FailureHandler failureHandler;

    public ConnectionSink connection;
    public Socket socket;
    /**
     * While writing or flushing is set, write only appends to the buffer and schedules no task.
     */
    public boolean writing = false;
    public boolean flushing = false;
    public boolean closed = false;

    /** Bytes counted so far against {@link #bufferLimit}. */
    public int totalBytes;

    /** Bytes added to {@link #totalBytes} on the next write. */
    public int pendingBytes;

    /** Set once {@link #totalBytes} went over {@link #bufferLimit}; the socket is then closed. */
    public boolean overLimit;

    public AsyncSink(TaskExecutor executor, FailureHandler failureHandler) {
        Preconditions4.checkNotNull(executor, "executor");
        this.executor = executor;
        this.failureHandler = failureHandler;
        // Fixed at 10000 counted bytes; going past it closes the socket in write.
        this.bufferLimit = 10000;
    }

    /**
     * Fails its state check on a second call, so the connection and socket are bound once.
     */
    public final void becomeConnected(ConnectionSink connection, Socket socket) {
        Preconditions4.checkState(
                "AsyncSink's becomeConnected should only be called once.",
                this.connection == null);

        this.connection = connection;
        this.socket = socket;
    }

    @Override public final void write(Buffer2 source, long byteCount) {
        Preconditions4.checkNotNull(source, "source");
        if (closed) {
            ProxyDispatcher.illegalState("closed");
            return;
        }

        TimeoutPool.enter();
        try {
            boolean closeSocket;
            synchronized (lock) {
                this.buffer.write(source, byteCount);

                // pendingBytes is folded into totalBytes and reset on each write, so each pending
                // amount is counted once.
                this.totalBytes += this.pendingBytes;
                this.pendingBytes = 0;

                closeSocket = true;
                // Closes the socket only on the first call that crosses the limit. For example,
                // 9000 counted plus 1500 pending gives 10500, which is above 10000, so overLimit
                // is set and the socket closed. Later calls fall through to normal scheduling.
                if (!overLimit && totalBytes > bufferLimit) {
                    overLimit = true;
                } else {
                    // Skips scheduling when a task is already in flight or there is nothing to
                    // send.
                    if (writing || flushing || buffer.size() <= 0) {
                        return;
                    }
                    writing = true;
                    closeSocket = false;
                }
            }

            // The close happens outside the lock, so the lock is not held during socket I/O. An
            // IOException goes to the failure handler instead of reaching the caller.
            if (closeSocket) {
                try {
                    socket.close();
                } catch (IOException e) {
                    failureHandler.onException(e);
                }
                return;
            }

            // Task code 0 is the write task. It is submitted only after writing was set under the
            // lock.
            executor.execute(new SinkTask(this, 0));
        } finally {
            // Ends the trace scope
            TimeoutPool.SCOPE.getClass();
        }
    }

    @Override public final void flush() {
        if (closed) {
            ProxyDispatcher.illegalState("closed");
            return;
        }

        TimeoutPool.enter();
        try {
            synchronized (lock) {
                // A second flush while one is pending returns at once, so at most one flush task
                // is queued.
                if (flushing) return;
                flushing = true;
            }
            executor.execute(new SinkTask(this, 1));
        } finally {
            // Ends the trace scope
            TimeoutPool.SCOPE.getClass();
        }
    }

    @Override public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override public final void close() {
        // Repeated closes do nothing; the first close queues DispatchRunnable with code 3 on the
        // executor.
        if (closed) return;
        closed = true;
        DispatchRunnable task = new DispatchRunnable(this, 3);
        executor.execute(task);
    }
}
