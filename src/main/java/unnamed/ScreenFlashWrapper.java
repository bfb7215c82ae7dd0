/*
 * Wraps a Visitor so that clear acts only when a clear is pending, with pendingClear read and
 * reset under lock.
 */
package unnamed;

public final class ScreenFlashWrapper implements Visitor {
    public boolean pendingClear;
    public final Visitor screenFlash;
    public final Object lock;

    public ScreenFlashWrapper(Visitor visitor) {
        this.screenFlash = visitor;
        this.lock = new Object();
    }

    public final void completePendingClear() {
        synchronized (this.lock) {
            if (this.pendingClear) {
                Visitor visitor = this.screenFlash;
                if (visitor != null) {
                    visitor.clear();
                } else {
                    LogWrapper.e("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
            } else {
                LogWrapper.w("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            // Reset whether or not a clear ran, so one pending request leads to at most one clear.
            this.pendingClear = false;
        }
    }

    public final void awaitLock() {
        // Empty block: returns once any thread holding the lock has released it.
        synchronized (this.lock) {
        }
    }

    @Override
    public final void clear() {
        completePendingClear();
    }
}
