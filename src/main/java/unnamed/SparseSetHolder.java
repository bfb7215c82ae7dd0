/*
 * Pairs a given SparseArray with a fresh set of active ids whose calls are synchronized.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;

import java.util.HashSet;
import java.util.Set;

public final class SparseSetHolder {
    /**
     * Single calls on the set are synchronized, but iterating over it still needs a lock held on
     * the set.
     */
    public final Set activeIds = Collections.synchronizedSet(new HashSet<>());
    public final SparseArray sparseArray;

    public SparseSetHolder(SparseArray sparseArray) {
        this.sparseArray = sparseArray;
    }
}
