/*
 * Wraps a single ContainingDeclaration as a StateHolderBase subclass.
 */
package unnamed;

public final class StateHolder2 extends StateHolderBase {
  public final ContainingDeclaration delegate;

  public StateHolder2(ContainingDeclaration delegate) {
    this.delegate = delegate;
  }
}
