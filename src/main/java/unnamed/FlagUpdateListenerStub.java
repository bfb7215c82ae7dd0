/*
 * Binder stub for the phenotype IFlagUpdateListener interface that keeps a ListenerHolder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class FlagUpdateListenerStub extends BinderStub {
  public final ListenerHolder listenerHolder;

  public FlagUpdateListenerStub(FlagClient functionHolder, ListenerHolder listenerHolder) {
    // The descriptor string names the interface that incoming binder calls are matched against.
    super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");

    this.listenerHolder = listenerHolder;
  }
}
