package unnamed;

/**
 * Runs one key-event callback on the target. The window index and period id are read when run()
 * executes, not when the runnable is built.
 */
public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final DrmSessionListener args;
    public final ViewState target;

    public DispatchRunnable4(DrmSessionListener args, ViewState target, int kind) {
        this.kind = kind;
        this.args = args;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewState viewState = this.target;
        DrmSessionListener drmSessionListener = this.args;
        // Kind 0 reports loaded keys and 1 restored keys. Any other value reports removed keys.
        switch (this.kind) {
            case 0:
                viewState.onKeysLoaded(drmSessionListener.windowIndex, drmSessionListener.mediaPeriodId);
                return;
            case 1:
                viewState.onKeysRestored(drmSessionListener.windowIndex, drmSessionListener.mediaPeriodId);
                return;
            default:
                viewState.onKeysRemoved(drmSessionListener.windowIndex, drmSessionListener.mediaPeriodId);
                return;
        }
    }
}
