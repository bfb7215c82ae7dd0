package unnamed;

/** Life of an ad slot: IDLE (nothing shown), LOADING, SHOWN, DESTROYED (torn down for good). */
public enum AdSlotState {
    IDLE,
    LOADING,
    SHOWN,
    DESTROYED
}
