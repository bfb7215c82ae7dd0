/*
 * Routes one MRAID bridge command, fixed at construction by commandId, to a callback on
 * MraidJsMethods, reading its arguments from the parameter map. For codes 1, 2, 3 and 5, local
 * decides the route: when true the command goes to one of the consumers b, d, c or e, and when
 * false it goes to h through a small lambda. Code 4 calls both g and h, and a null consumer is
 * skipped, which turns that command into a no-op.
 */
package unnamed;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;

import java.util.Map;

public final class MraidCommandDispatcher implements MraidCommandHandler {
    public final int commandId;
    public final MraidJsMethods methods;

    public MraidCommandDispatcher(MraidJsMethods methods, int commandId) {
        this.commandId = commandId;
        this.methods = methods;
    }

    @Override
    public final void handle(Map map, boolean local) {
        int commandId = this.commandId;
        MraidJsMethods methods = this.methods;
        switch (commandId) {
            case 0:
                // Code 0 passes the event entry, which is null when the map lacks it.
                Consumer consumer = methods.a;
                if (consumer != null) {
                    consumer.accept((String) map.get("event"));
                }
                return;
            case 1:
                // Codes 1 and 2 both read url. They differ in the local consumer they call (b or
                // d) and the lambda code passed to h (6 or 5).
                String url = (String) map.get("url");
                if (!local) {
                    Objects.onNotNull(methods.h, new StringLambda(url, 6));
                    return;
                } else {
                    Consumer consumer2 = methods.b;
                    if (consumer2 != null) {
                        consumer2.accept(url);
                        return;
                    }
                    return;
                }
            case 2:
                String uri = (String) map.get("url");
                if (!local) {
                    Objects.onNotNull(methods.h, new StringLambda(uri, 5));
                    return;
                } else {
                    Consumer consumer3 = methods.d;
                    if (consumer3 != null) {
                        consumer3.accept(uri);
                        return;
                    }
                    return;
                }
            case 3:
                // Code 3 reads uri. The local path reads it from the map again, which gives the
                // same value.
                String uriValue = (String) map.get("uri");
                if (!local) {
                    Objects.onNotNull(methods.h, new StringLambda(uriValue, 7));
                    return;
                } else {
                    Consumer consumer4 = methods.c;
                    if (consumer4 != null) {
                        consumer4.accept((String) map.get("uri"));
                        return;
                    }
                    return;
                }
            case 4:
                // Code 4 ignores local: it calls consumer g if it is set, then h through
                // IndexedLambda 19.
                Consumer consumer5 = methods.g;
                if (consumer5 != null) {
                    consumer5.accept(Whatever.INSTANCE);
                }
                Objects.onNotNull(methods.h, new IndexedLambda(19));
                return;
            case 5:
                // Code 5 carries no arguments, and local alone picks between consumer e and h.
                if (!local) {
                    Objects.onNotNull(methods.h, new IndexedLambda(18));
                    return;
                } else {
                    Consumer consumer6 = methods.e;
                    if (consumer6 != null) {
                        consumer6.accept(Whatever.INSTANCE);
                        return;
                    }
                    return;
                }
            case 6:
                // Code 6 ignores local and calls only consumer f.
                Consumer consumer7 = methods.f;
                if (consumer7 != null) {
                    consumer7.accept(Whatever.INSTANCE);
                    return;
                }
                return;
            default:
                // Every code above 6, and any negative code, lands here.
                if (methods.i != null) {
                    String customCloseValue = (String) map.get("shouldUseCustomClose");
                    // Only the text true, in any letter case, turns custom close on. A missing
                    // value, or anything else such as yes or 1, gives false.
                    boolean useCustomClose = customCloseValue != null && customCloseValue.toLowerCase().equals("true");
                    methods.i.accept(useCustomClose);
                    return;
                }
                return;
        }
    }
}
