/*
 * Holds a connectivity state, starting at IDLE. setState also keeps a ready flag: READY and
 * TRANSIENT_FAILURE set it, IDLE clears it, and any other state leaves it as it was.
 */
package unnamed;

public final class ConnectivityStateHolder {
    public final Response2 helper;
    public final StateListener listener;
    public State state;
    public boolean ready = false;

    public ConnectivityStateHolder(Response2 helper, StateListener listener) {
        this.helper = helper;
        this.state = State.IDLE;
        this.listener = listener;
    }

    public static void setState(ConnectivityStateHolder holder, State newState) {
        holder.state = newState;
        // A transient failure counts as ready, just as READY does.
        if (newState == State.READY || newState == State.TRANSIENT_FAILURE) {
            holder.ready = true;
        } else if (newState == State.IDLE) {
            holder.ready = false;
        }

    }
}
