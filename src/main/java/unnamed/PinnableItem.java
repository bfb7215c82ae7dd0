/*
 * Counts pins on an item that is registered with its PinnableOwner. The first pin adds the item to
 * the owner's pinnedItems, pins whatever parent parentState holds at that moment and remembers it
 * in pinnedParent. The release that brings the count back to zero removes the item and releases
 * that remembered parent, so a parent change in between does not unbalance the parent's count.
 */
package unnamed;

public final class PinnableItem {
    public int refCount;
    public PinnableItem pinnedParent;
    public boolean isDisposed;
    public final Object key;
    public final PinnableOwner owner;
    public int index;
    public final MutableValue parentState;

    public PinnableItem(Object key, PinnableOwner owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
        this.parentState = androidx.compose.runtime.d.i(null);
    }

    public final PinnableItem pin() {
        if (this.isDisposed) {
            // This only logs a warning; pinning a disposed item still goes ahead.
            DebugLog.warn("Pin should not be called on an already disposed item ");
        }
        if (this.refCount == 0) {
            this.owner.pinnedItems.add(this);
            PinnableItem pinnableItem = (PinnableItem) ((MutableCell) this.parentState).getValue();
            if (pinnableItem != null) {
                pinnableItem.pin();
            } else {
                pinnableItem = null;
            }
            this.pinnedParent = pinnableItem;
        }
        this.refCount++;
        return this;
    }

    public final void release() {
        if (this.isDisposed) {
            // Releasing a disposed item returns at once and leaves the count untouched.
            return;
        }
        if (this.refCount <= 0) {
            DebugLog.warn("Release should only be called once");
        }
        int remaining = this.refCount - 1;
        this.refCount = remaining;
        if (remaining == 0) {
            this.owner.pinnedItems.remove(this);
            PinnableItem parent = this.pinnedParent;
            if (parent != null) {
                parent.release();
            }
            this.pinnedParent = null;
        }
    }
}
