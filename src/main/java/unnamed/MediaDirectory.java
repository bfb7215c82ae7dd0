package unnamed;

/** The public folder a screenshot watcher of MediaScanner looks at: Pictures or DCIM. */
public enum MediaDirectory {
    PICTURES,
    DCIM
}
