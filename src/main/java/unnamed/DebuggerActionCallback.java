/*
 * Routes a debugger activity callback from the ad SDK to one of two handlers chosen by type. Type
 * 0 casts the activity to the ad-unit detail screen, and any other type casts it to the waterfalls
 * list screen. An activity that does not match its type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActionCallback implements com.applovin.impl.d.b {
    public final int type;
    public final com.applovin.impl.n debugger;
    public final com.applovin.impl.sdk.l sdk;

    public DebuggerActionCallback(com.applovin.impl.n debugger, com.applovin.impl.sdk.l sdk, int type) {
        this.type = type;
        this.debugger = debugger;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        switch (type) {
            case 0:
                com.applovin.impl.q.c(debugger, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.q.b(debugger, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                return;
        }
    }
}
