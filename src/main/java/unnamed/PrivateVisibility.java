/*
 * The single shared visibility level named "private", flagged as not part of the public API.
 */
package unnamed;

public final class PrivateVisibility extends AccessLevelBase {

  public static final PrivateVisibility PRIVATE = new PrivateVisibility("private", false);

  public PrivateVisibility(String name, boolean isPublicApi) {
    super(name, isPublicApi);
  }
}
