// Stand-in for the Sentry SDK (not served here): a scope value that x() sets, as
// unnamed/SwitchCallback.e calls it.
package io.sentry;

public class y0 {
    // The value last set.
    protected String value;

    public void x(String value) {
        this.value = value;
    }
}
