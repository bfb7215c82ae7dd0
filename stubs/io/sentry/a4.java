// Stand-in for the Sentry SDK (not served here): a callback given a scope to fill.
package io.sentry;

public interface a4 {
    void e(y0 scope);
}
