/*
 * Marker interface extending kotlinx Deferred with no members of its own.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

public interface DeferredResult extends Deferred {
}
