/*
 * Observable that fans RecyclerView adapter change events out to every registered
 * AdapterDataObserver, with one method per kind of event, and reports whether any observer is
 * registered. Every entry in mObservers must be an AdapterDataObserver, or the casts fail.
 */
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchingObservable extends Observable {
    public final boolean isObserving() {
        return !this.mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Walking from the last index down means an observer that unregisters itself during its
        // callback only shifts entries already visited, so none is skipped; the other dispatch
        // methods use the same order.
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((RecyclerView.AdapterDataObserver) this.mObservers.get(size)).onChanged();
        }
    }

    /**
     * The item count is fixed at 1: i is the from-position and i2 the to-position of a single
     * moved item.
     */
    public final void dispatchItemRangeMoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((RecyclerView.AdapterDataObserver) this.mObservers.get(size)).onItemRangeMoved(i, i2, 1);
        }
    }

    public final void dispatchItemRangeChanged(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((RecyclerView.AdapterDataObserver) this.mObservers.get(size)).onItemRangeChanged(i, i2, obj);
        }
    }

    public final void dispatchItemRangeInserted(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((RecyclerView.AdapterDataObserver) this.mObservers.get(size)).onItemRangeInserted(i, i2);
        }
    }

    public final void dispatchItemRangeRemoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((RecyclerView.AdapterDataObserver) this.mObservers.get(size)).onItemRangeRemoved(i, i2);
        }
    }

    public final void dispatchStateRestorationPolicyChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((RecyclerView.AdapterDataObserver) this.mObservers.get(size)).onStateRestorationPolicyChanged();
        }
    }
}
