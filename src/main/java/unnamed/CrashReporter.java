package unnamed;

import com.obvania.crash.firebase.FirebaseCrashMgrProxy;

/** Holds the app's crash reporter once it is set up; keys set before that are dropped. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public volatile FirebaseCrashMgrProxy proxy;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        FirebaseCrashMgrProxy current = proxy;
        if (current != null) {
            current.setCustomKey(key, value);
        }
    }
}
