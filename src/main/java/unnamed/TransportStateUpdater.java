/*
 * Runnable that applies one of two updates, chosen by kind, to the transport held by owner for
 * owner's subchannel. Kind 0 clears the pending transport. It then attaches the active transport
 * to the subchannel, or promotes the current subchannel to connecting and sets the state to READY.
 * Other kinds remove the subchannel. Once the transport is SHUTDOWN with no subchannels left, they
 * queue a TransportShutdownTask on its executor.
 */
package unnamed;

public final class TransportStateUpdater implements Runnable {

    public final MessagingInitializer owner;
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final MessagingInitializer subch = owner;
                ((ChannelTransport) subch.transport).pendingTransport = null;
                if (((ChannelTransport) subch.transport).activeTransport != null) {
                    // An active transport is expected only while no subchannel is connecting, and
                    // checkState is given that condition along with its message.
                    Preconditions4.checkState("Unexpected non-null activeTransport",
                        ((ChannelTransport) subch.transport).connectingSubchannel == null);
                    ((TransportHandle) owner.subchannel).attachTransport(((ChannelTransport) owner.transport).activeTransport);
                } else if (((ChannelTransport) subch.transport).currentSubchannel == (TransportHandle) subch.subchannel) {
                    ((ChannelTransport) subch.transport).connectingSubchannel = (TransportHandle) subch.subchannel;
                    ((ChannelTransport) subch.transport).currentSubchannel = null;
                    // Reached only while this subchannel is still the current one; a replaced
                    // subchannel leaves the state untouched.
                    ChannelTransport.setState((ChannelTransport) subch.transport, State.READY);
                }
                return;
            }
            default: {
                final MessagingInitializer subch = owner;
                ((ChannelTransport) subch.transport).subchannels.remove((TransportHandle) subch.subchannel);
                // Shutdown waits for the last subchannel, so the task is queued by whichever
                // removal empties the set while the state is already SHUTDOWN.
                if (((ChannelTransport) subch.transport).state.value == State.SHUTDOWN
                    && ((ChannelTransport) subch.transport).subchannels.isEmpty()) {
                    final ChannelTransport ct = ((ChannelTransport) subch.transport);
                    ct.executor.execute(new TransportShutdownTask(ct, 2));
                }
            }
        }
    }
    
    public TransportStateUpdater(MessagingInitializer owner, int kind) {
        this.kind = kind;
        this.owner = owner;        
    }
}
