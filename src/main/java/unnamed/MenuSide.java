package unnamed;

/** The screen side an edge slide menu opens from. */
public enum MenuSide {
    LEFT,
    RIGHT
}
