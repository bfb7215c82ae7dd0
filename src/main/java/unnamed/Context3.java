/*
 * Keeps a per-thread current context in a ThreadLocal, reading an empty slot as ROOT. attach makes
 * this context current and returns the one it replaced, which the caller later passes to detach on
 * the same context to restore it.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Context3 {
    public static final Logger LOG = Logger.getLogger(Context3.class.getName());
    public static final Context3 ROOT = new Context3();

    public static Context3 current() {
        Context3 context = (Context3) ThreadLocalContextStorage.localContext.get();
        Context3 context3 = ROOT;
        return context == null ? context3 : context;
    }

    public final Context3 attach() {
        ThreadLocal threadLocal = ThreadLocalContextStorage.localContext;
        Context3 context = (Context3) threadLocal.get();
        Context3 context3 = ROOT;
        Context3 context2 = context == null ? context3 : context;
        threadLocal.set(this);
        return context2;
    }

    public final void detach(Context3 context) {
        if (context != null) {
            ThreadLocal threadLocal = ThreadLocalContextStorage.localContext;
            Context3 context2 = (Context3) threadLocal.get();
            Context3 context3 = ROOT;
            // A mismatch is only logged; the passed context is still restored below.
            if ((context2 == null ? context3 : context2) != this) {
                ThreadLocalContextStorage.logger.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
            }
            if (context != context3) {
                threadLocal.set(context);
            } else {
                // Restoring ROOT empties the slot, since an empty slot already reads as ROOT.
                threadLocal.set(null);
            }
        } else {
            NullChecks.reportNull("toAttach");
        }
    }
}
