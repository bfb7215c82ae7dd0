// Stand-in for the myTracker SDK (not served here): a tracker task; d() gives it a result code, as
// unnamed/DispatchRunnable5 (kind 17) calls it.
package com.my.tracker.obfuscated;

public class i2 {
    protected int code;

    public static void d(i2 task, int code) {
        task.code = code;
    }
}
