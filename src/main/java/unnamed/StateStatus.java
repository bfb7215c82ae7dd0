/*
 * Holds a State paired with a non-null Status.
 */
package unnamed;

public final class StateStatus {

    public final State state;

    public final Status status;

    public StateStatus(State state, Status status) {
        this.state = state;
        // Only the status is null-checked. A null state passes the constructor and fails later in
        // hashCode, equals or toString.
        Preconditions4.checkNotNull(status, "status is null");
        this.status = status;
    }

    public static StateStatus ofState(State state) {
        // TRANSIENT_FAILURE is rejected here, and every other state is paired with Status.OK.
        Preconditions4.checkArgument("state is TRANSIENT_ERROR. Use forError() instead", state != State.TRANSIENT_FAILURE);
        return new StateStatus(state, Status.OK);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StateStatus)) {
            return false;
        }
        StateStatus other = (StateStatus) obj;
        return this.state.equals(other.state) && this.status == other.status;
    }

    @Override
    public final String toString() {
        // For an OK status only the state is printed. Otherwise the status follows it in
        // parentheses.
        if (this.status.isOk()) {
            return this.state.toString();
        }
        return this.state + "(" + this.status + ")";
    }
}
