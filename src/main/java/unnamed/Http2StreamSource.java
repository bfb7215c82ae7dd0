/*
 * Reads one HTTP/2 stream's incoming data from receiveBuffer, guarding closed and the buffer with
 * the stream's monitor. read blocks in wait until data, end of stream, an error or a local close
 * arrives, then returns the number of bytes moved into the sink, or -1. Each read also counts the
 * consumed bytes and sends a window update once the unacknowledged total reaches half the initial
 * window. close discards buffered bytes, wakes blocked readers, credits the discarded bytes back
 * to the connection's flow control and asks the stream to cancel if needed.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.internal.http2.StreamResetException;

public final class Http2StreamSource implements Source2 {
    public boolean closed;
    public final Http2Stream connection;
    public boolean endStream;
    public final long streamId;
    public final Buffer2 readBuffer;
    public final Buffer2 receiveBuffer;

    public Http2StreamSource(Http2Stream connection, long streamId, boolean endStream) {
        this.connection = connection;
        this.streamId = streamId;
        this.endStream = endStream;
        this.readBuffer = new Buffer2();
        this.receiveBuffer = new Buffer2();
    }

    @Override
    public final void close() {
        Http2Stream stream = connection;
        long totalBytesRead;

        // These updates happen under the stream's lock, so a reader blocked in wait sees closed on
        // waking and throws "stream closed".
        synchronized (stream) {
            this.closed = true;
            Buffer2 buffer = this.receiveBuffer;
            totalBytesRead = buffer.size;
            buffer.clear();
            stream.notifyAll();
        }

        // Runs outside the lock, and only when bytes were discarded. For example, 300 unread bytes
        // lead to updateFlowControl(300), so the connection window does not shrink for data nobody
        // will read.
        if (totalBytesRead > 0) {
            Http2Stream stream2 = connection;
            TimeZone timeZone = TimeZoneDefaults.UTC;
            stream2.connection.updateFlowControl(totalBytesRead);
        }

        connection.cancelIfNecessary();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // Throws NullPointerException for a null sink before any state is touched.
            sink.getClass();
            if (byteCount >= 0L) {
                long bytesRead;
                boolean proceed;
                IOException errorException;

                do {
                    Http2Stream stream = connection;
                    synchronized (stream) {
                        stream.connection.getClass();
                        StreamInputState inputState = stream.state;
                        // The comparison with false reduces to inputState.closed. The read timeout
                        // is entered only when closed or finished is set, and the finally block
                        // exits it under the same flag, so enter and exit stay paired.
                        boolean hasError = false != inputState.closed || inputState.finished;
                        if (hasError) {
                            stream.readTimeout.enter();
                        }
                        try {
                            // A reset code counts only while endStream is false. It prefers the
                            // stored exception and otherwise builds a StreamResetException from
                            // the code.
                            if (stream.getErrorCode() != null && !endStream) {
                                errorException = stream.errorException;
                                if (errorException == null) {
                                    errorException = new StreamResetException(Objects.requireNonNull(stream.getErrorCode()));
                                }
                            } else {
                                errorException = null;
                            }
                            // A local close wins over any pending error or buffered data.
                            if (closed) {
                                throw new IOException("stream closed");
                            }
                            Buffer2 src = receiveBuffer;
                            long srcBytes = src.size;
                            if (srcBytes > 0) {
                                // Moves at most the smaller of the request and the buffered
                                // amount. For example, a request of 8192 with 100 bytes buffered
                                // returns 100.
                                bytesRead = src.read(sink, Math.min(byteCount, srcBytes));
                                WindowUpdater window = stream.windowCounter;
                                // After counting the read bytes, the unacknowledged total is
                                // compared with half the initial window size. With a 1000-byte
                                // window, 500 or more unacknowledged bytes trigger
                                // sendWindowUpdate, and those bytes are then recorded as
                                // acknowledged.
                                WindowUpdater.update(window, bytesRead, 0L, 2);
                                long unacknowledged = window.getUnacknowledged();
                                // No window update is sent while an error is pending.
                                if (errorException == null &&
                                        unacknowledged >= stream.connection.settings.getInitialWindowSize() / 2) {
                                    stream.connection.sendWindowUpdate(stream.id, unacknowledged);
                                    WindowUpdater.update(stream.windowCounter, 0L, unacknowledged, 1);
                                }
                                proceed = false;
                            } else if (endStream || errorException != null) {
                                bytesRead = -1L;
                                proceed = false;
                            } else {
                                try {
                                    // wait releases the monitor until a notify, such as the one in
                                    // close, then the loop re-checks every condition. An interrupt
                                    // restores the thread's interrupt flag and surfaces as
                                    // InterruptedIOException.
                                    stream.wait();
                                } catch (InterruptedException ie) {
                                    Thread.currentThread().interrupt();
                                    throw new InterruptedIOException();
                                }
                                bytesRead = -1L;
                                proceed = true;
                            }
                        } finally {
                            if (hasError) {
                                stream.readTimeout.exitAndCheck();
                            }
                        }
                    }
                    Http2StreamSource.this.connection.connection.listener.getClass();
                } while (proceed);

                // Buffered bytes are returned even while an error is pending. The error is thrown
                // only once the buffer is empty.
                if (bytesRead != -1L) {
                    return bytesRead;
                }
                if (errorException != null) {
                    throw errorException;
                }
                return -1L;
            }
            CoroutineErrors.throwIllegalArgument(DialogFactory.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            // Every Throwable, including the IOException for a closed stream, leaves unchanged.
            // This throw is never reached because sneakyThrow throws first.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final gy8 timeout() {
        // The same readTimeout object that read enters and exits around blocking.
        return connection.readTimeout;
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, without
        // wrapping.
        throw (T) thrown;
    }
}
