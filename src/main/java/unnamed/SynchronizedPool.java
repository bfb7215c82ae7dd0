/*
 * Wraps SimplePool so that acquire and release each run while holding one private lock, letting
 * several threads share the pool.
 */
package unnamed;

public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override // androidx.core.util.Pools.SimplePool
    public final boolean release(Object element) {
        boolean released;
        // Calling getClass() throws NullPointerException for a null element before the lock is
        // taken.
        element.getClass();
        synchronized (this.lock) {
            released = super.release(element);
        }
        return released;
    }

    @Override // androidx.core.util.Pools.SimplePool
    public final Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }
}
