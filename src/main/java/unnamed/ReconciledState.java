/*
 * Immutable value combining a requested state with three flags: a pending hide transition, a
 * pending show transition and a persisted hidden flag. Equality, hashing and the text form all
 * cover exactly these four fields.
 */
package unnamed;

public final class ReconciledState {
    public final RequestedState requestedState;
    public final boolean hideTransitionPending;
    public final boolean showTransitionPending;
    public final boolean persistedHidden;

    public ReconciledState(
            RequestedState requestedState,
            boolean hideTransitionPending,
            boolean showTransitionPending,
            boolean persistedHidden
    ) {
        this.requestedState = requestedState;
        this.hideTransitionPending = hideTransitionPending;
        this.showTransitionPending = showTransitionPending;
        this.persistedHidden = persistedHidden;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReconciledState)) {
            return false;
        }
        ReconciledState state = (ReconciledState) object;
        // requestedState is compared by reference, so two instances are equal only when they hold
        // the same RequestedState object and all three flags match.
        return requestedState == state.requestedState
                && hideTransitionPending == state.hideTransitionPending
                && showTransitionPending == state.showTransitionPending
                && persistedHidden == state.persistedHidden;
    }

    @Override
    public int hashCode() {
        // requestedState must be non-null here or hashing throws. Each flag adds 1231 or 1237, the
        // Boolean.hashCode values, so with every flag false the result is
        // ((h*31+1237)*31+1237)*31+1237, where h is requestedState.hashCode().
        int hash = requestedState.hashCode();
        hash = 31 * hash + (hideTransitionPending ? 1231 : 1237);
        hash = 31 * hash + (showTransitionPending ? 1231 : 1237);
        hash = 31 * hash + (persistedHidden ? 1231 : 1237);
        return hash;
    }

    public String toString() {
        return "ReconciledState(requestedState=" + requestedState
                + ", hideTransitionPending=" + hideTransitionPending
                + ", showTransitionPending=" + showTransitionPending
                + ", persistedHidden=" + persistedHidden + ")";
    }
}
