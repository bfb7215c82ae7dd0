package unnamed;

/** The screen or service that opened a floating menu; the menu keeps it for its lifetime. */
public interface OwnerListener {
}
