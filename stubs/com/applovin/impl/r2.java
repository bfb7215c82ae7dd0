// Stand-in for the AppLovin SDK (not served here): an ad view state; d() sets its visibility code,
// as unnamed/DispatchRunnable5 (kind 19) calls it.
package com.applovin.impl;

public class r2 {
    protected int visibility;

    public static void d(r2 view, int visibility) {
        view.visibility = visibility;
    }
}
