package unnamed;

import androidx.core.util.Pools;

/**
 * A thread-safe pool of reusable objects made by a factory (Glide's FactoryPools.threadSafe over
 * androidx's SynchronizedPool): acquire hands out a pooled object, or a new one from the factory
 * when the pool is empty; release (SynchronizedPool's) puts one back unless the pool already holds
 * maxSize. DeviceHelper's digest role keeps up to 10 SHA-256 DigestHolders here.
 */
public final class ObjectPool extends Pools.SynchronizedPool<Object> {
    private final ValueProvider2 factory;

    public ObjectPool(int maxSize, ValueProvider2 factory) {
        super(maxSize);
        this.factory = factory;
    }

    @Override
    public Object acquire() {
        Object item = super.acquire();
        return item != null ? item : this.factory.provide();
    }
}
