// Stand-in for the BidMachine SDK (not served here): its ad session; d() starts a session for a
// context, as unnamed/ActionRunnable (kind 27) calls it.
package io.bidmachine;

import android.content.Context;

public class SessionManager {
    protected long sessionStart;

    public static void d(SessionManager manager, Context context) {
        manager.sessionStart = System.currentTimeMillis();
    }
}
