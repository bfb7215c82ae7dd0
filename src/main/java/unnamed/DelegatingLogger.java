/*
 * Forwards every Logger operation to whatever delegate() returns. It calls delegate() again on
 * each operation, so a subclass can change the target between calls. Only log is left overridable.
 */
package unnamed;

public abstract class DelegatingLogger extends Logger {
    public abstract Logger delegate();

    @Override
    public final void close() {
        delegate().close();
    }

    @Override
    public final void flush() {
        delegate().flush();
    }

    @Override
    public void log(String str, Throwable th) {
        delegate().log(str, th);
    }

    @Override
    public final void write(Object obj) {
        delegate().write(obj);
    }

    @Override
    public final String toString() {
        // Lists the current delegate under the name delegate.
        ToStringHelper helper = ToStringHelpers.of(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
