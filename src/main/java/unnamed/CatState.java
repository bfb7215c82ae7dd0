package unnamed;

/**
 * The animated cat's states (AnimatedCatView). The order matters: setState picks each state's
 * movement and follow-up timer by its ordinal (0 sleep, 1/2 walk, 3 play, 4/5 climb, 6 held by
 * the user, 7 falling, 8 landed).
 */
public enum CatState {
    SLEEP,
    WALK_LEFT,
    WALK_RIGHT,
    PLAY,
    CLIMB_LEFT,
    CLIMB_RIGHT,
    GRAB,
    FALL,
    LAND
}
