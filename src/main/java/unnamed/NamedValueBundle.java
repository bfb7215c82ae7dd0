package unnamed;

/**
 * Plain mutable holder; position is boxed, so it may be null.
 */
public final class NamedValueBundle {
  public Integer position;

  public String title;

  public String subtitle;
}
