/*
 * Wraps a single WrappedState in an immutable holder.
 */
package unnamed;

public final class StateHolder4 {
    public final WrappedState wrappedState;

    public StateHolder4(WrappedState state) {
        this.wrappedState = state;
    }
}
