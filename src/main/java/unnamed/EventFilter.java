package unnamed;

/**
 * Stateless match rule; subclasses decide per event.
 */
public abstract class EventFilter {

  /** Returns whether the given event matches this filter. */
  public abstract boolean matches(Collector event);

}
