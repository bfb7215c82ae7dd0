package unnamed;

/**
 * One alignment or edge value given as an int: the edge treatment of a shape (0, a plain edge)
 * or the gap a menu keeps to its anchor.
 */
public final class AlignmentValue {
    public final int value;

    public AlignmentValue(int value) {
        this.value = value;
    }
}
