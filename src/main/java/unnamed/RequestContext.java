/*
 * Groups a request's config, transport and response listener, all fixed at construction; pending
 * starts null and is the only field that can change.
 */
package unnamed;

public final class RequestContext {
    public final RequestConfig config;
    public final DispatcherHolder2 transport;
    public final ResponseListener listener;
    public PendingRequest pending;

    public RequestContext(RequestConfig config, DispatcherHolder2 transport, ResponseListener listener) {
        this.pending = null;
        this.config = config;
        this.transport = transport;
        this.listener = listener;
    }
}
