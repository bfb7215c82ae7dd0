package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that camera capture callbacks are delivered on.
 */
public interface CaptureDispatcher extends Executor {
}
