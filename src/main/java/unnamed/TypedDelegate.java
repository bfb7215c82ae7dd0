/*
 * Pipe stage whose behavior depends on kind. Kind 0 treats the delegate as the Output itself and
 * wraps intercepted responses with the call's options. Other kinds treat the delegate as a Holder
 * and take the output from its group. Kind 1 also tracks the holder's connection state. Cases a
 * kind does not specialize defer to the superclass.
 */
package unnamed;

public final class TypedDelegate extends AbstractDescriptorPipe {

    public final int kind;
    public final Object delegate;



    public TypedDelegate(Object delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }


    @Override
    public final Output getOutput() {
        switch (kind) {
            case 0:
                return (Output)delegate;
            default:
                // Any kind other than 0 needs a Holder delegate, or the cast fails.
                return ((Holder)delegate).group.output;
        }
    }

    @Override
    public Response2 intercept(CallContext chain) {
        switch (kind) {
            case 0:
                Options options = (Options)chain.getOptions();
                // The chain always runs first; the response is wrapped only when options exist and
                // it has no value under the wrapper key, so it is not wrapped twice.
                Response2 response = super.intercept(chain);
                if (options != null) {
                    AttributeMap attributes = response.getAttributes();
                    AttributeKey key = Keys.WRAPPER_KEY;
                    if (attributes.values.get(key) == null) {
                        response = new WrappedResponse(response, options);
                    }
                }
                return response;
            default:
                return super.intercept(chain);
        }
    }

    @Override
    public void onStateChange(State state, Transition2 transaction) {
        switch (kind) {
            case 1:
                Holder holder = (Holder)delegate;
                Group group = holder.group;
                // Updates from a holder that is no longer among its group's children are ignored.
                if (group.children.containsKey(holder.key)) {
                    holder.state = state;
                    holder.transition = transaction;
                    // State is recorded even during shutdown or a group update, but the reconnect
                    // and the group refresh are skipped then.
                    if (!holder.shutdown && !group.updating) {
                        // An IDLE state requests a new connection before the group recomputes its
                        // state.
                        if (state == State.IDLE) {
                            holder.channel.requestConnection();
                        }
                        group.updateState();
                    }
                }
                return;
            default:
                super.onStateChange(state, transaction);
                return;
        }
    }
}
