/*
 * A MutableValueState that also exposes a ValueDescriptor.
 */
package unnamed;

public interface ValueProvider
extends MutableValueState {
    public ValueDescriptor getDescriptor();
}
