/*
 * Thread-safe lazy value that runs its initializer at most once after a success and caches the
 * result. The volatile cachedValue holds a sentinel until it is set, and later reads skip the
 * lock. If the initializer throws, the sentinel and initializer stay in place, so the next
 * getValue tries again.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SafeLazy(final Function0 initializer) {
        // Throws NullPointerException at once for a null initializer instead of failing on first
        // access.
        initializer.getClass();
        this.initializer = initializer;
        this.cachedValue = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // The lazy object locks on itself, so outside code that synchronizes on it contends with
        // initialization.
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object value = this.cachedValue;
        final Object uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // The first check avoids the lock once a value exists; the second check inside the lock
        // keeps two racing threads from both running the initializer.
        if (value == uninitialized) {
            final Object lock = this.lock;
            synchronized (lock) {
                final Object action = this.cachedValue;
                if (action == uninitialized) {
                    final Function0 initializer = this.initializer;
                    initializer.getClass();
                    value = initializer.invoke();
                    // The volatile write makes the value visible to threads that read it without
                    // the lock.
                    this.cachedValue = value;
                    // The initializer is dropped after a successful run so that whatever it
                    // captured can be garbage-collected.
                    this.initializer = null;
                } else {
                    value = action;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return this.cachedValue != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        final boolean initialized = isInitialized();
        final String value;
        if (initialized) {
            // A value that has been set is shown through String.valueOf, so a null value prints as
            // "null".
            value = String.valueOf(getValue());
        } else {
            value = "Lazy value not initialized yet.";
        }
        return value;
    }
}
