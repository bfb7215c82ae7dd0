/*
 * Dynamic-proxy handler that answers a protocol-negotiation interface by method name. It reports
 * support, records an "unsupported" call, returns its protocol list, chooses a protocol, and
 * records a protocol chosen elsewhere. Any other call is forwarded by reflection, with this
 * handler as the target.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolSelectorHandler implements InvocationHandler
{
    public final ArrayList protocols;
    public boolean unsupported;
    /**
     * Set both when this handler chooses a protocol and when protocolSelected or selected is
     * called with one argument.
     */
    public String selectedProtocol;
    
    public ProtocolSelectorHandler(final ArrayList protocols) {
        this.protocols = protocols;
    }
    
    @Override
    public final Object invoke(final Object o, final Method method, final Object[] args) throws IllegalAccessException, InvocationTargetException {
        final String name = method.getName();
        final Class<?> returnType = method.getReturnType();
        Object[] arguments = args;
        // A proxy passes null for a call with no arguments, so null becomes an empty array and the
        // length checks below still work.
        if (args == null) {
            arguments = new Object[0];
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        }
        if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        }
        if (name.equals("protocols") && arguments.length == 0) {
            return this.protocols;
        }
        if (name.equals("selectProtocol") || name.equals("select")) {
            if (String.class == returnType && arguments.length == 1) {
                final Object o2 = arguments[0];
                if (o2 instanceof List) {
                    final List list = (List)o2;
                    // Picks the first offered entry that this handler also holds, in the offered
                    // list's order. Given [h2, http/1.1] and protocols [http/1.1], it picks
                    // http/1.1; if nothing matches, it falls back to the first element of
                    // protocols.
                    for (int i = 0, size = list.size(); i < size; ++i) {
                        if (this.protocols.contains(list.get(i))) {
                            return this.selectedProtocol = (String)list.get(i);
                        }
                    }
                    return this.selectedProtocol = (String)this.protocols.get(0);
                }
            }
        }
        // Only protocolSelected or selected with exactly one argument is recorded here; every
        // other unmatched call is invoked on this handler.
        if (!name.equals("protocolSelected") && !name.equals("selected") || arguments.length != 1) {
            return method.invoke(this, arguments);
        }
        this.selectedProtocol = (String)arguments[0];
        return null;
    }
}
