package unnamed;

public final class SynchronizedPool extends BasePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override // unnamed.BasePool
    public final boolean release(Object element) {
        boolean released;
        element.getClass();
        synchronized (this.lock) {
            released = super.release(element);
        }
        return released;
    }

    @Override // unnamed.BasePool
    public final Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }
}
