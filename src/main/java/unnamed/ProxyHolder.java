package unnamed;

import java.util.function.Supplier;

/**
 * A lazily made value: the supplier runs on the first get() (once, under the holder's lock) and
 * its answer is kept for later calls. ContextRegistry keeps its default instance in one.
 */
public final class ProxyHolder {
    private Supplier<?> supplier;
    private volatile Object value;
    private volatile boolean initialized;

    public ProxyHolder(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = supplier.get();
                    initialized = true;
                    // The supplier is not needed any more.
                    supplier = null;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
