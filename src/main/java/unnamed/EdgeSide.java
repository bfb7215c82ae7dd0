package unnamed;

/** The screen edge an edge trigger or panel sits on; stored by name (EdgeTriggerConfig). */
public enum EdgeSide {
    LEFT,
    RIGHT
}
