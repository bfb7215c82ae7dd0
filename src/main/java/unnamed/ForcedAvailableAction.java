/*
 * Lifecycle callback handle whose needsUpdate always answers true; the constructor only forwards
 * its node and context.
 */
package unnamed;

public final class ForcedAvailableAction extends LifecycleCallbackHandle {
  @Override
  public final boolean needsUpdate() {
    return true;
  }

  public ForcedAvailableAction(Parent dependencyNode, Context2 context) {
    super(dependencyNode, context);
  }
}
