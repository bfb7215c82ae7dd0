/*
 * Timeout node that closes its socket when the timer fires, which makes any read or write blocked
 * on it fail. It also wraps an I/O failure as a SocketTimeoutException with the message timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeout extends TimeoutNode {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            Logger logger = Logger.getLogger(SocketTimeout.class.getName());
            // An AssertionError is swallowed only when it has a cause and its message contains
            // getsockname failed; in that case it is logged as a warning, and any other
            // AssertionError is rethrown.
            if (e.getCause() == null || e.getMessage() == null || !kotlin.text.StringsKt.contains(e.getMessage(), "getsockname failed", false)) {
                throw e;
            }
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket, e);
        } catch (Exception e2) {
            // Any other exception from close is logged as a warning and not rethrown, so timedOut
            // does not pass it on.
            Logger logger2 = Logger.getLogger(SocketTimeout.class.getName());
            Level level2 = Level.WARNING;
            logger2.log(level2, "Failed to close timed out socket " + socket, e2);
        }
    }

    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A given exception becomes the cause; null yields a timeout exception with no cause.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
