package unnamed;

/**
 * The restore swap-state file's two fields ("state|1" or "state|0"): the restore state before the
 * swap, and whether a staging directory existed then (FutureUtils.cleanupRestoreStaging).
 */
public final class RestoreSwapState {
    public final int state;
    public final boolean flag;

    public RestoreSwapState(int state, boolean flag) {
        this.state = state;
        this.flag = flag;
    }
}
