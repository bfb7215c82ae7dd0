/*
 * Wraps an optional cancellation cause. The two shared instances are created, each with a null
 * cause, only when RuntimeFlags.ENABLED is false; otherwise both stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationMarker {

    public static CancellationMarker CANCELLED = null;
    public static CancellationMarker CANCELLED_FAST = null;

    public final Throwable cause;

    static {
        // Callers must cope with null markers when the flag is enabled.
        if (!RuntimeFlags.ENABLED) {
            CANCELLED = new CancellationMarker(null);
            CANCELLED_FAST = new CancellationMarker(null);
        }
    }

    public CancellationMarker(CancellationException cause) {
        this.cause = cause;
    }

}
