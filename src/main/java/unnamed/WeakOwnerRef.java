/*
 * Weakly references an owner while holding a strong reference to a payload.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakOwnerRef extends WeakReference {
  public final Object payload;

  public WeakOwnerRef(Cancellable owner, Object payload) {
    super(owner);
    this.payload = payload;
  }
}
