// Stand-in for the Sentry SDK (not served here): a lazily computed value.
package io.sentry.util;

public interface d {
    Object h();
}
