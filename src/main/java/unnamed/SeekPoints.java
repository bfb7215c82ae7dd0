package unnamed;

/**
 * The seek points around a requested time: first at or before it, second after it (the same point
 * when the time falls exactly on one).
 */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
