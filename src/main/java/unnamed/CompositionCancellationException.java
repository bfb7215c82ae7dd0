/*
 * Cancellation raised when a coroutine scope leaves composition; kind 1 selects the generic scope
 * message, and any other value selects the rememberCoroutineScope one.
 */
package unnamed;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

public final class CompositionCancellationException extends PlatformOptimizedCancellationException {
   public CompositionCancellationException(int kind) {
      super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition");
   }
}
