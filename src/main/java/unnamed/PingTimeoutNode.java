/*
 * Timeout hook for an Http2Stream: on firing, it closes the stream later with CANCEL and schedules
 * a ping unless one is still unanswered; throwIfTimedOut turns a true exit() into
 * SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTimeoutNode extends TimeoutNode {
    public final Http2Stream connection;

    public PingTimeoutNode(Http2Stream http2Stream) {
        this.connection = http2Stream;
    }

    @Override
    public final void timedOut() {
        this.connection.closeLater(ErrorCode.CANCEL);
        ButtonRegistry buttonRegistry = this.connection.registry;
        // The check and the update happen under the registry's lock, so concurrent timeouts cannot
        // both count a new ping.
        synchronized (buttonRegistry) {
            long pongs = buttonRegistry.pongsReceived;
            long pings = buttonRegistry.pingsSent;
            // A ping is already awaiting its pong.
            if (pongs < pings) {
                return;
            }
            buttonRegistry.pingsSent = pings + 1;
            // The pong is expected within one second (1,000,000,000 ns) of sending.
            buttonRegistry.pongDeadlineNanos = System.nanoTime() + 1000000000L;
        }
        TaskRunner.schedule(buttonRegistry.queue, ErrorFactory.concat(new StringBuilder(), buttonRegistry.name, " ping"), new SwitchFunction0(buttonRegistry, 15));
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
