/*
 * Adapts one StreamingOwner to two callback interfaces: apply starts the owner's session and
 * returns its future, and applyStreaming sets the owner's mode to STREAMING and returns null. Both
 * ignore their argument.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class StreamingStarter implements FutureFunction, ValueFunction {
    public final StreamingOwner owner;

    public StreamingStarter(StreamingOwner owner) {
        this.owner = owner;
    }

    @Override
    public ListenableFuture apply(Object unused) {
        return ((StreamingSession) owner.session).start();
    }

    @Override
    public Object applyStreaming(Object unused) {
        StreamingMode mode = StreamingMode.STREAMING;
        owner.setMode(mode);
        return null;
    }
}
