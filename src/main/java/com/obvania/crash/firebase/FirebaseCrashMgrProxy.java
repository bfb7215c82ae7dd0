package com.obvania.crash.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash reporter over Firebase Crashlytics: init turns collection on, and custom keys
 * (package, language, payment) go with every report.
 */
public class FirebaseCrashMgrProxy {
    private FirebaseCrashlytics crashlytics;

    public void init(Context context, Bundle params) {
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }

    public void setCustomKey(String key, String value) {
        if (crashlytics != null) {
            crashlytics.setCustomKey(key, value);
        }
    }

    public void recordException(Throwable throwable) {
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        }
    }
}
