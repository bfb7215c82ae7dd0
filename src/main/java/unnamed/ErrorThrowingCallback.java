/*
 * A single shared callback whose error handler never returns, because it throws whatever
 * ErrorFactory.create builds from the result. INSTANCE is declared before the static block, so
 * loading the class creates it first and then runs the registration.
 */
package unnamed;

public final class ErrorThrowingCallback implements ExtendedCallback {
  public static final ErrorThrowingCallback INSTANCE = new ErrorThrowingCallback();

  // Builds and registers a nested chain of tagged type entries on class load.
  static {
    TagBuilder.register(TypeWrapper.wrap(TaggedType.class,
        TagBuilder.tag(TypeWrapper.wrap(TaggedType.class,
        TagBuilder.tag(TypeWrapper.wrap(TaggedType.class,
        TagBuilder.tag(TypeWrapper.wrap(TaggedType.class,
        TagBuilder.tag(TypeWrapper.wrap(TaggedType.class,
        TagBuilder.tag(TypeWrapper.wrap(TaggedType.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override public final void handleError(Object result, Object trace) {
    // Only the result reaches the factory, and the thrown value propagates to whoever reported the
    // error.
    throw ErrorFactory.create(result);
  }
}
