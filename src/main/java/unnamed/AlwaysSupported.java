/*
 * A SupportCheck whose isSupported returns true unconditionally, keeping no state.
 */
package unnamed;

public final class AlwaysSupported implements SupportCheck {
    @Override
    public final boolean isSupported() {
        return true;
    }
}
