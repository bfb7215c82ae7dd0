// Stand-in for the Mintegral SDK's metrics settings (not served here): whether an event is reported; with no
// Mintegral service here nothing is.
package com.mbridge.msdk.config.component.common.metrics;

import com.mbridge.msdk.tracker.e;

public final class a {
    private a() {
    }

    public static boolean b(e event) {
        return false;
    }
}
