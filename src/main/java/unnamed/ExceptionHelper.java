/*
 * Collects throwables into a shared AtomicReference without locks, and can close it with the
 * TERMINATED marker, after which nothing more is added.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {

    public static final TerminatedException TERMINATED;

    static {
        TerminatedException terminated = new TerminatedException("No further exceptions", 0);
        TERMINATED = terminated;
    }

    /**
     * Returns false once terminated. Otherwise the first throwable is stored as it is and later
     * ones are combined, e.g. A then B gives CompositeException(A, B).
     */
    public static boolean addThrowable(AtomicReference field, Throwable exception) {
        Throwable next;
        while (true) {
            Throwable current = (Throwable) field.get();
            if (current == TERMINATED) {
                return false;
            }
            if (current == null) {
                next = exception;
            } else {
                next = new CompositeException(current, exception);
            }
            // Retries the same swap while the field still holds current; if another thread changed
            // it, the outer loop rebuilds next.
            do {
                if (field.compareAndSet(current, next)) {
                    return true;
                }
            } while (field.get() == current);
        }
    }

    /**
     * Returns the previous value: null if nothing was added, or TERMINATED if already closed.
     */
    public static Throwable terminate(AtomicReference atomicThrowable) {
        Throwable current = (Throwable) atomicThrowable.get();
        Throwable obj = TERMINATED;
        if (current != obj) {
            current = (Throwable) atomicThrowable.getAndSet(obj);
        }
        return current;
    }

    /**
     * Errors are thrown, unchecked exceptions returned unchanged, checked ones wrapped.
     */
    public static RuntimeException wrapOrThrow(Throwable ex) {
        if (!(ex instanceof Error)) {
            if (ex instanceof RuntimeException) {
                return (RuntimeException) ex;
            }
            return new RuntimeException(ex);
        }
        throw (Error) ex;
    }

}
