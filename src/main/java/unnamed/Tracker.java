package unnamed;

/**
 * A shared constant of one kind (RestoreStaging keeps one of kind 2); a plain instance is kind 0.
 */
public final class Tracker {
    public final int kind;

    public Tracker() {
        this(0);
    }

    public Tracker(int kind) {
        this.kind = kind;
    }
}
