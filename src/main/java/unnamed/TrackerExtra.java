package unnamed;

/**
 * A shared constant of one kind (RestoreStaging keeps one of kind 6).
 */
public final class TrackerExtra {
    public final int kind;

    public TrackerExtra(int kind) {
        this.kind = kind;
    }
}
