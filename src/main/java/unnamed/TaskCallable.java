/*
 * Marker interface over the raw Callable type that declares no methods of its own.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable {
}
