/*
 * Runnable that acts on the picker session held by a PendingBroadcast, with kind choosing the
 * action. Kind 0 marks the session started and binds the context's item, options and request. Any
 * other kind refreshes the callbacks only while the session has not yet started.
 */
package unnamed;

public final class StateRunnable implements Runnable {
    public final PendingBroadcast owner;
    public final int kind;

    public StateRunnable(int i, PendingBroadcast pendingBroadcast) {
        this.kind = i;
        this.owner = pendingBroadcast;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PendingBroadcast pendingBroadcast = this.owner;
        switch (i) {
            case 0:
                {
                    PickerSession session = (PickerSession) pendingBroadcast.target;
                    // Set before binding so that a refresh runnable that runs afterwards sees the
                    // flag and skips.
                    session.started = true;
                    PickerCallbacks callbacks = session.callbacks;
                    CallContext context = session.context;
                    callbacks.bindItem((PickerItem) context.item, (PickerOptions) context.options, (ResolveRequest) context.request);
                    return;
                }
            default:
                {
                    PickerSession session = (PickerSession) pendingBroadcast.target;
                    if (!session.started) {
                        session.callbacks.refresh();
                    }
                    return;
                }
        }
    }
}
