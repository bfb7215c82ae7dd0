package unnamed;

/** Which way the animated cat moves while it plays: not at all, to the left or to the right. */
public enum MoveDirection {
    NONE,
    LEFT,
    RIGHT
}
