package unnamed;

/** A gauge label split for drawing: the text without a trailing degree sign, and whether it had one. */
public final class DegreeLabel {
    public final String text;
    public final boolean hasDegree;

    public DegreeLabel(String text, boolean hasDegree) {
        this.text = text;
        this.hasDegree = hasDegree;
    }
}
