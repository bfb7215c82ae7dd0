/*
 * Adapts a streaming call listener to a single-result future: onMessage keeps the one expected
 * message, and onClose completes the delegate with it on OK status. Any other closing status fails
 * the delegate with that status and the trailers. A second message throws an INTERNAL status
 * exception from onMessage.
 */
package unnamed;

import io.grpc.StatusRuntimeException;

public final class UnaryCallListener extends CallListener {
    public final UnaryResultFuture delegate;
    public Object value;
    /**
     * hasValue tells a null message apart from no message at all.
     */
    public boolean hasValue = false;

    public UnaryCallListener(UnaryResultFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onMessage(Object message) {
        if (this.hasValue) {
            throw CallStatus.INTERNAL.withDescription("More than one value received for unary call").asException();
        } else {
            this.value = message;
            this.hasValue = true;
        }
    }

    @Override
    public final void onHeaders(CallMetadata headers) { }

    @Override
    public final void onClose(CallStatus status, CallMetadata trailers) {
        if (status.isOk()) {
            if (!this.hasValue) {
                CallStatus noValueStatus = CallStatus.INTERNAL.withDescription("No value received for unary call");
                this.delegate.fail(new StatusRuntimeException(noValueStatus, trailers));
            }

            this.delegate.complete(this.value);
        } else {
            this.delegate.fail(new StatusRuntimeException(status, trailers));
        }

    }
}
