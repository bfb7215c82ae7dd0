/*
 * Bundles a ReferenceQueue with a HashSet wrapped by Collections.synchronizedSet; single set
 * operations lock, but iterating the set needs a synchronized block on it.
 */
package unnamed;

import java.util.Collections;

import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set trackedRefs = Collections.synchronizedSet(new HashSet());
}
