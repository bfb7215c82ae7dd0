package unnamed;

/**
 * One point of the floating ball's drag trail: the window position and the icon's padding at
 * that moment.
 */
public final class TouchSample {
    public int x;
    public int y;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
}
