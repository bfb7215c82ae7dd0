/*
 * Atomically updates the waiter, listener and value fields of future state objects through
 * sun.misc.Unsafe compare-and-swap at offsets found once in the static initializer. The gas
 * methods swap in a TOMBSTONE and return the previous head. putNext and putThread write Waiter
 * fields directly. If Unsafe or any field cannot be obtained, UNSAFE is left null.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final Unsafe UNSAFE;
    public static final long STATE_OFFSET;
    public static final long NEXT_OFFSET;
    public static final long THREAD_OFFSET;
    public static final long WAITERS_OFFSET;
    public static final long VALUE_OFFSET;

    @Override
    public final boolean casWaiters(FutureState owner, Waiter pre, Waiter next) {
        // Waiters live in FutureState's field "d".
        return UnsafeCas.compareAndSwapObject(UNSAFE, owner, WAITERS_OFFSET, pre, next);
    }

    @Override
    public final boolean casListeners(TrackedFuture node, Listener pre, Listener next) {
        // Listeners live in field "c", whose offset is the one named STATE_OFFSET.
        return UnsafeCas.compareAndSwapObject(UNSAFE, node, STATE_OFFSET, pre, next);
    }

    @Override
    public final Listener gasListeners(TrackedFuture node) {
        Listener s;
        do {
            // Re-reads the head until it is already TOMBSTONE or the swap to TOMBSTONE succeeds; a
            // caller losing a race re-reads and gets TOMBSTONE rather than the same list.
            s = node.c;
        } while (Listener.TOMBSTONE != s && !casListeners(node, s, Listener.TOMBSTONE));
        return s;
    }

    @Override
    public final Waiter gasWaiters(TrackedFuture node) {
        Waiter w;
        do {
            w = node.d;
        } while (Waiter.TOMBSTONE != w && !casWaiters(node, w, Waiter.TOMBSTONE));
        return w;
    }

    @Override
    public final void putNext(Waiter o, Waiter n) { UNSAFE.putObject(o, NEXT_OFFSET, n); }

    @Override
    public final void putThread(Waiter o, Thread n) { UNSAFE.putObject(o, THREAD_OFFSET, n); }

    @Override
    public final boolean casValue(FutureState lf, Object pre, Object next) {
        return UnsafeCas.compareAndSwapObject(UNSAFE, lf, VALUE_OFFSET, pre, next);
    }

    static {
        // The fields keep their default values when the intrinsics cannot be set up.
        Unsafe unsafe = null;
        long waitersOffset = 0L;
        long stateOffset = 0L;
        long valueOffset = 0L;
        long threadOffset = 0L;
        long nextOffset = 0L;
        init:
        {
            Unsafe reflect;
            try {
                // Unsafe.getUnsafe throws SecurityException for callers outside the boot class
                // path, so the privileged lookup is tried next.
                reflect = Unsafe.getUnsafe();
            } catch (SecurityException t) {
                try {
                    reflect = (Unsafe) AccessController
                            .doPrivileged(new UnsafeLookupAction());
                } catch (PrivilegedActionException e) {
                    FailureHelper.report("Could not initialize intrinsics",
                            e.getCause());
                    // Leaving the block skips every offset lookup, so all values keep their
                    // initial settings.
                    break init;
                }
            }
            try {
                waitersOffset = reflect
                        .objectFieldOffset(FutureState.class.getDeclaredField("d"));
                stateOffset = reflect
                        .objectFieldOffset(FutureState.class.getDeclaredField("c"));
                valueOffset = reflect
                        .objectFieldOffset(FutureState.class.getDeclaredField("b"));
                threadOffset = reflect
                        .objectFieldOffset(Waiter.class.getDeclaredField("a"));
                nextOffset = reflect
                        .objectFieldOffset(Waiter.class.getDeclaredField("b"));
                // unsafe is assigned only after all five offsets are found, so a missing field
                // leaves UNSAFE null even if earlier offsets were already set.
                unsafe = reflect;
            } catch (NoSuchFieldException ex) {
                ExceptionHelper.handle(ex);
            }
        }
        WAITERS_OFFSET = waitersOffset;
        STATE_OFFSET = stateOffset;
        VALUE_OFFSET = valueOffset;
        THREAD_OFFSET = threadOffset;
        NEXT_OFFSET = nextOffset;
        UNSAFE = unsafe;
    }
}
