// Stand-in for the myTarget ad SDK (not served here): f() initialises the SDK with its
// configuration, as unnamed/ActionRunnable (kind 3) calls it. Nothing is loaded here; it only
// records that it was initialised.
package com.my.target.common;

import android.content.Context;

import com.my.target.jg;

public final class MyTargetManager {
    private static volatile boolean initialized;

    private MyTargetManager() {
    }

    public static void f(jg config, Context context) {
        initialized = true;
    }
}
